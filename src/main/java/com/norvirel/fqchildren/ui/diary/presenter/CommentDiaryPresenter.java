/*
 * Sends a new diary comment through the Api on the schedulers supplied by RxSchedulers and hands
 * the reply to the attached view. mView comes from BasePresenter, so a view must be attached
 * before commentDiary runs.
 */
package com.norvirel.fqchildren.ui.diary.presenter;

import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqAddComment;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.base.BasePresenter;
import com.norvirel.fqchildren.ui.diary.contract.CommentDiaryContract;

import javax.inject.Inject;

public class CommentDiaryPresenter extends BasePresenter<CommentDiaryContract.View> implements CommentDiaryContract.Presenter {
    Api mApi;

    @Inject
    public CommentDiaryPresenter(Api api) {
        this.mApi = api;
    }

    @Override
    public void commentDiary(ReqAddComment reqAddComment) {
        mApi.addComment(reqAddComment)
                .compose(RxSchedulers.applySchedulers())

                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse mStringResponse) {
                        // The reply is passed on whatever its code, so the view must inspect it. A
                        // failed request produces no callback at all.
                        mView.returnCommentDiary(mStringResponse);
                    }

                    @Override
                    public void onFail(Throwable ex) {

                    }
                });
    }
}
