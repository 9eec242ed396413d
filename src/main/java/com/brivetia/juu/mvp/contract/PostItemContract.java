/*
 * Pairs a request for the user's related group items, returned as CircleMyModle, with View
 * callbacks for likes, note actions and collecting notes.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.mvp.modle.CircleMyModle;
import com.brivetia.juu.mvp.modle.TieZiDetailBean;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.List;

import okhttp3.RequestBody;

public class PostItemContract {
    //view层的接口定义
    public interface View {
        void showProgress();

        void hideProgress();

        void juu_Group_Related_MySuccess(HttpResult<List<CircleMyModle>> httpResult);

        void juu_Group_Related_MyFail(int code, String message);

        /**
         * flag comes back with the result so the View knows which state the action set.
         */
        void juu_GreatSuccess(HttpResult httpResult, int flag);

        void juu_GreatFail(int code, String message);

        /**
         * Both type and flag come back with the result so the View can match it.
         */
        void juu_Group_NoteSuccess(HttpResult httpResult, int type, int flag);

        void juu_Group_NoteFail(int code, String message);

        /**
         * Collecting a note returns TieZiDetailBean.
         */
        void juu_Group_Note_CollectSuccess(HttpResult<TieZiDetailBean> httpResult);

        void juu_Group_Note_CollectFail(int code, String message);
    }

    //持有一个view ，connect对象
    public interface Presenter {
        void juu_Group_Related_My(RequestBody requestBody);
    }
}
