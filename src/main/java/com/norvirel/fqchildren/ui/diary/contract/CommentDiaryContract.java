/*
 * Pairs a presenter that posts a comment on a diary with a view that receives the server's reply
 * as a StringResponse.
 */
package com.norvirel.fqchildren.ui.diary.contract;

import com.norvirel.fqchildren.request.ReqAddComment;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.base.BaseContract;

public interface CommentDiaryContract {

    interface Presenter extends BaseContract.BasePresenter<CommentDiaryContract.View> {
        //对指定日记发表评论
        void commentDiary(ReqAddComment reqAddComment);
    }

    interface View extends BaseContract.BaseView {
        void  returnCommentDiary(StringResponse mStringResponse);
    }
}
