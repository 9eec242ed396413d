/*
 * Pairs a Presenter that loads a note, collects it, loads root and leaf comments, comments and
 * likes with a View receiving each result. Failures carry a code and message. Root comments arrive
 * as TieZiCommentModle items and leaf comments as its nested Bean type, so the two levels use
 * different models.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.mvp.modle.TieZiCommentModle;
import com.brivetia.juu.mvp.modle.TieZiDetailBean;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.List;

import okhttp3.RequestBody;

public class TiziContract {
    //view层的接口定义
    public interface View {
        void showProgress();

        void hideProgress();

        /**
         * position is handed back with the like result, so the View knows which list item to
         * update.
         */
        void juu_GreatSuccess(HttpResult httpResult, int position);

        void juu_GreatFail(int code, String message);

        void juu_Group_Note_Comment_RootSuccess(HttpResult<List<TieZiCommentModle>> httpResult);

        void juu_Group_Note_Comment_RootFail(int code, String message);

        /**
         * Leaf comments use TieZiCommentModle.Bean rather than the outer type.
         */
        void juu_Group_Note_Comment_LeafSuccess(HttpResult<List<TieZiCommentModle.Bean>> httpResult);

        void juu_Group_Note_Comment_LeafFail(int code, String message);

        void juu_Group_Note_CollectSuccess(HttpResult<TieZiDetailBean> httpResult);

        void juu_Group_Note_CollectFail(int code, String message);

        void juu_Group_Note_InfoSuccess(HttpResult<TieZiDetailBean> httpResult);

        void juu_Group_Note_InfoFail(int code, String message);

        /**
         * id and position come back with the result, matching those passed to juu_Comment.
         */
        void juu_CommentSuccess(HttpResult httpResult, String id, int position);

        void juu_CommentFail(int code, String message);
    }

    //持有一个view ，connect对象
    public interface Presenter {
        /**
         * Takes the note identifier as a String.
         */
        void juu_Group_Note_Info(String object);

        void juu_Group_Note_Collect(String object);

        void juu_Group_Note_Comment_Root(RequestBody requestBody);

        void juu_Group_Note_Comment_Leaf(RequestBody requestBody);

        void juu_Comment(RequestBody requestBody, String id, int position);

        /**
         * The position given here reappears in juu_GreatSuccess.
         */
        void juu_Great(RequestBody requestBody, int position);
    }
}
