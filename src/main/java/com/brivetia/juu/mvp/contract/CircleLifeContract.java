/*
 * Declares a group browsing exchange. The presenter can follow a group, list group types and
 * update user info. The view also receives group list results.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.mvp.modle.CircleAddTopModle;
import com.brivetia.juu.mvp.modle.CircleLifeLeftModle;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.List;

import okhttp3.RequestBody;

public class CircleLifeContract {
    public interface View {
        void showProgress();

        void hideProgress();

        /**
         * The int appears on both the success and the failure of the group list, so either outcome
         * can be tied to the same tab or index.
         */
        void juu_Group_ListSuccess(HttpResult<List<CircleAddTopModle>> event, int i);

        void juu_Group_ListFail(int code, String msg, int i);

        void juu_Group_Type_ListSuccess(HttpResult<List<CircleLifeLeftModle>> event);

        void juu_Group_Type_ListFail(int code, String msg);


        /**
         * position given to juu_Group_Follow appears again here for updating that row. The failure
         * callback does not carry it.
         */
        void juu_Group_FollowSuccess(HttpResult event, int position);

        void juu_Group_FollowFail(int code, String msg);

        void user_Info_UpdateSuccess(HttpResult event, String msg);

        void user_Info_UpdateFail(int code, String msg);
    }

    public interface Presenter {
        void juu_Group_Follow(String group_id, int position);

        void juu_Group_Type_List();

        /**
         * As with the home page contract, the msg string passed in is delivered again with the
         * success.
         */
        void user_Info_Update(RequestBody body, String msg);
    }
}
