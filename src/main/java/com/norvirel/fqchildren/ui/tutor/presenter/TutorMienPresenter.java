/*
 * Fetches mien data for TutorMienContract. requestTutorMien sends the ReqList to
 * CourseApi.getFAStyleList, applies the shared scheduler and the view's bindToLife transformers,
 * and passes each FAMienResponse to returnTutorMienData. The CourseApi comes from the injected
 * constructor, and mView is read when the call runs, so a view must be attached first.
 */
package com.norvirel.fqchildren.ui.tutor.presenter;

import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.CourseApi;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.response.FAMienResponse;
import com.norvirel.fqchildren.ui.base.BasePresenter;
import com.norvirel.fqchildren.ui.tutor.contract.TutorMienContract;

import javax.inject.Inject;

public class TutorMienPresenter extends BasePresenter<TutorMienContract.View> implements TutorMienContract.Presenter{
    CourseApi mApi;
    @Inject
    public TutorMienPresenter(CourseApi api) {
        mApi = api;
    }

    @Override
    public void requestTutorMien(ReqList data) {
        mApi.getFAStyleList(data)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<FAMienResponse>() {
                    @Override
                    public void onSuccess(FAMienResponse response) {
                        mView.returnTutorMienData(response);
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }
}
