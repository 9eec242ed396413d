/*
 * Declares a feeling detail exchange. The presenter fetches one feeling by id and sends likes with
 * a position. The view also declares callbacks for root comments and comment posting.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.mvp.modle.FeelingModle;
import com.brivetia.juu.mvp.modle.TieZiCommentModle;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.List;

import okhttp3.RequestBody;

public class HotFeelingDetailContract {
    public interface View {
        void showProgress();

        void hideProgress();

        void juu_Activity_FeelingSuccess(HttpResult<FeelingModle> event);

        void juu_Activity_FeelingFail(int code, String msg);

        void juu_Comment_RootSuccess(HttpResult<List<TieZiCommentModle>> event);

        void juu_Comment_RootFail(int code, String msg);

        /**
         * comment_id and clickedPosition come back with the comment result so the reply can be
         * shown under the tapped comment.
         */
        void juu_CommentSuccess(HttpResult event, String comment_id, int clickedPosition);

        void juu_CommentFail(int code, String msg);

        void juu_GreatSuccess(HttpResult event, int position);

        void juu_GreatFail(int code, String msg);
    }

    public interface Presenter {
        void juu_Activity_Feeling(String id);

        /**
         * position is not part of the request body. It travels beside it and reappears in
         * juu_GreatSuccess.
         */
        void juu_Great(RequestBody body, int position);
    }
}
