/*
 * Declares an activity detail and list exchange. The presenter only fetches info by id and a list
 * by request body. The view also declares callbacks for root comments, posting comments and likes.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.mvp.modle.CircleSelectModle;
import com.brivetia.juu.mvp.modle.TieZiCommentModle;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.List;

import okhttp3.RequestBody;

public class CircleSelectContract {
    public interface View {
        void showProgress();

        void hideProgress();

        void juu_Activity_InfoSuccess(HttpResult<CircleSelectModle> event);

        void juu_Activity_InfoFail(int code, String msg);

        void juu_Activity_ListSuccess(HttpResult<List<CircleSelectModle>> event);

        void juu_Activity_ListFail(int code, String msg);

        void juu_Comment_RootSuccess(HttpResult<List<TieZiCommentModle>> event);

        void juu_Comment_RootFail(int code, String msg);

        /**
         * comment_id and clickedPosition come back with the comment result, letting the view place
         * the reply under the comment that was tapped.
         */
        void juu_CommentSuccess(HttpResult event, String comment_id, int clickedPosition);

        void juu_CommentFail(int code, String msg);

        /**
         * The liked position is delivered with the success only, so the failure path cannot tell
         * which item was tapped.
         */
        void juu_GreatSuccess(HttpResult event, int position);

        void juu_GreatFail(int code, String msg);
    }

    public interface Presenter {
        void juu_Activity_Info(String id);

        void juu_Activity_List(RequestBody body);
    }
}
