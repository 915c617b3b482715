/*
 * Runs the course list requests behind TutorCourseContract. Both methods send the ReqList to
 * CourseApi.getFACourseList, pass it through the shared scheduler and the view's bindToLife
 * transformers, and hand the CourseResponse to the view's matching callback. mView is read when
 * each call runs, so a view must be attached first.
 */
package com.norvirel.fqchildren.ui.tutor.presenter;

import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.CourseApi;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.response.CourseResponse;
import com.norvirel.fqchildren.ui.base.BasePresenter;
import com.norvirel.fqchildren.ui.tutor.contract.TutorCourseContract;

import javax.inject.Inject;

public class TutorCoursePresenter extends BasePresenter<TutorCourseContract.View> implements TutorCourseContract.Presenter{
    CourseApi mApi;
    @Inject
    public TutorCoursePresenter(CourseApi api) {
        mApi = api;
    }

    @Override
    public void refresh(ReqList data) {
        // Refresh and loadMore call the same endpoint, so anything that differs between the two
        // requests comes only from the ReqList passed in.
        mApi.getFACourseList(data)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<CourseResponse>() {
                    @Override
                    public void onSuccess(CourseResponse response) {
                        mView.returnRefreshData(response);
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });

    }

    @Override
    public void loadMore(ReqList data) {
        mApi.getFACourseList(data)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<CourseResponse>() {
                    @Override
                    public void onSuccess(CourseResponse response) {
                        mView.returnLoadMoreData(response);
                    }

                    // A load-more failure becomes a CourseResponse with code -1 and the error
                    // text, so returnLoadMoreData also runs on error; String.valueOf turns a null
                    // message into "null".
                    @Override
                    public void onFail(Throwable e) {
                        CourseResponse failed = new CourseResponse();
                        failed.setCode(-1);
                        failed.setMsg(String.valueOf(e.getMessage()));
                        mView.returnLoadMoreData(failed);
                    }
                });
    }
}
