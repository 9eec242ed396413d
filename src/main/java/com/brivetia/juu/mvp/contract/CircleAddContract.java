/*
 * Declares the exchange for a screen that lists groups and followed notes and handles likes, note
 * status changes and a count. Several requests pass an extra value to the presenter, and a
 * matching value reappears in the success callback.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.mvp.modle.CircleAddBottomModle;
import com.brivetia.juu.mvp.modle.CircleAddTopModle;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.List;

import okhttp3.RequestBody;

public class CircleAddContract {
    public interface View {
        void showProgress();

        void hideProgress();


        void juu_Group_ListSuccess(HttpResult<List<CircleAddTopModle>> event);

        void juu_Group_ListFail(int code, String msg);

        /**
         * The int here sits alongside the position given to juu_Great, so the view can update the
         * item that was liked.
         */
        void juu_GreatSuccess(HttpResult event, int i);

        void juu_GreatFail(int code, String msg);

        void juu_Group_Follow_NoteSuccess(HttpResult<List<CircleAddBottomModle>> event);

        void juu_Group_Follow_NoteFail(int code, String msg);


        /**
         * fasong arrives as an int next to the status int that juu_Group_Note takes, so the view
         * can react to the requested status.
         */
        void juu_Group_NoteSuccess(HttpResult event, int fasong);

        void juu_Group_NoteFail(int code, String msg);

        /**
         * isActiviChange is the same boolean taken by juu_Group_Count, so one count request can
         * drive two different view updates.
         */
        void juu_Group_CountSuccess(HttpResult<Integer> event, boolean isActiviChange);

        void juu_Group_CountFail(int code, String msg);
    }

    public interface Presenter {
        void juu_Group_List(RequestBody body);

        void juu_Great(RequestBody body, int position);

        void juu_Group_Follow_Note(RequestBody body);

        /**
         * This takes a plain note id and status rather than a request body, unlike the other
         * requests here.
         */
        void juu_Group_Note(String note_id, int status);

        void juu_Group_Count(boolean isActiviChange);
    }
}
