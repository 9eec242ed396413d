/*
 * Declares a group home page exchange. The presenter exposes only group info and a user info
 * update, yet the view also declares callbacks for note lists, likes, note status and following.
 * Each of those callbacks has a success and failure pair.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.mvp.modle.CircleAddBottomModle;
import com.brivetia.juu.mvp.modle.GroupInfoBean;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.List;

import okhttp3.RequestBody;

public class CircleHomePageContract {
    public interface View {
        void showProgress();

        void hideProgress();

        void juu_Group_InfoSuccess(HttpResult<GroupInfoBean> event);

        void juu_Group_InfoFail(int code, String msg);


        /**
         * type is carried in the note list success, the like success and the note success, so
         * results can be routed to the list they came from.
         */
        void juu_Group_Note_ListSuccess(HttpResult<List<CircleAddBottomModle>> event, int type);

        void juu_Group_Note_ListFail(int code, String msg);

        void juu_GreatSuccess(HttpResult event, int type, int position);

        void juu_GreatFail(int code, String msg);

        void juu_Group_NoteSuccess(HttpResult event, int type, int status);

        void juu_Group_NoteFail(int code, String msg);


        /**
         * The msg string given to user_Info_Update is carried again in this success callback, next
         * to the result.
         */
        void user_Info_UpdateSuccess(HttpResult event, String msg);

        void user_Info_UpdateFail(int code, String msg);

        void juu_Group_FollowSuccess(HttpResult event);

        void juu_Group_FollowFail(int code, String msg);


    }

    public interface Presenter {
        void juu_Group_Info(String group_id);

        void user_Info_Update(RequestBody body, String msg);
    }
}
