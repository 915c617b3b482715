/*
 * Loads and saves the tutor description through CourseApi. getTutorDepict sends a ReqByAccount and
 * editTutorDepict sends a ReqEditTutorDepict, each through the shared scheduler and the view's
 * bindToLife transformers. Each success goes to its own view callback, though both carry a
 * TutorDepictResponse. mView is read when each call runs, so the view must be attached before
 * either method is called.
 */
package com.norvirel.fqchildren.ui.tutor.presenter;

import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.CourseApi;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqByAccount;
import com.norvirel.fqchildren.request.ReqEditTutorDepict;
import com.norvirel.fqchildren.response.TutorDepictResponse;
import com.norvirel.fqchildren.ui.base.BasePresenter;
import com.norvirel.fqchildren.ui.tutor.contract.TutorDepictContract;

import javax.inject.Inject;

public class TutorDepictPresenter extends BasePresenter<TutorDepictContract.View> implements TutorDepictContract.Presenter{
    CourseApi mApi;
    @Inject
    public TutorDepictPresenter(CourseApi api) {
        mApi = api;
    }

    @Override
    public void getTutorDepict(ReqByAccount reqByAccount) {
        mApi.getTutorDepict(reqByAccount)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<TutorDepictResponse>() {
                    @Override
                    public void onSuccess(TutorDepictResponse response) {
                        mView.returnTutorDepict(response);
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    @Override
    public void editTutorDepict(ReqEditTutorDepict reqEditTutorDepict) {
        // The edit reply has the same TutorDepictResponse type as the load, but it goes to
        // returnEditTutorInfoResult rather than returnTutorDepict.
        mApi.editTutorDepict(reqEditTutorDepict)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<TutorDepictResponse>() {
                    @Override
                    public void onSuccess(TutorDepictResponse response) {
                        mView.returnEditTutorInfoResult(response);
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }
}
