/*
 * Loads the course screen's three data sets through the injected CourseApi and passes each result
 * to the attached view. Every request runs the same pipeline: the API call, then the shared
 * scheduler transformer, then the view's bindToLife transformer, then a BaseObserver whose success
 * branch calls the matching view callback. The three loads share no state, so they can be called
 * in any order. Each one dereferences mView before subscribing, so a view must already be attached
 * to this presenter.
 */
package com.norvirel.fqchildren.ui.course.presenter;

import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.CourseApi;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.response.CourseBannerResponse;
import com.norvirel.fqchildren.response.IndexCourseResponse;
import com.norvirel.fqchildren.response.NavigationResponse;
import com.norvirel.fqchildren.ui.base.BasePresenter;
import com.norvirel.fqchildren.ui.course.contract.CourseContract;

import javax.inject.Inject;

public class CoursePresenter extends BasePresenter<CourseContract.View>
        implements CourseContract.Presenter {

    /**
     * Set once by the injecting constructor and used by all three loads.
     */
    CourseApi mApi;

    private boolean isRefresh = true;
    private int mCurrentPage = 1;

    @Inject
    public CoursePresenter(CourseApi api) {
        mApi = api;
    }

    @Override
    public void getCourseBanner(ReqList req) {
        // Scheduler transformer first, then the lifecycle binding, so both apply before the
        // subscription starts.
        mApi.getCoursebanner(req)
                .compose(RxSchedulers.<CourseBannerResponse>applySchedulers())
                .compose(mView.<CourseBannerResponse>bindToLife())
                .subscribe(new BaseObserver<CourseBannerResponse>() {
                    @Override
                    public void onSuccess(CourseBannerResponse response) {
                        // Hands the response to the view unchanged, and it is the same for every
                        // method here, so any check of the response's code must happen in the
                        // view.
                        mView.returnCourseBanner(response);
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    @Override
    public void getNavigation(ReqList req) {
        mApi.getNavigation(req)
                .compose(RxSchedulers.<NavigationResponse>applySchedulers())
                .compose(mView.<NavigationResponse>bindToLife())
                .subscribe(new BaseObserver<NavigationResponse>() {
                    @Override
                    public void onSuccess(NavigationResponse response) {
                        mView.returnNavigationData(response);
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    @Override
    public void getIndexCourseList(ReqList req) {
        mApi.getIndexCourseList(req)
                .compose(RxSchedulers.<IndexCourseResponse>applySchedulers())
                .compose(mView.<IndexCourseResponse>bindToLife())
                .subscribe(new BaseObserver<IndexCourseResponse>() {
                    @Override
                    public void onSuccess(IndexCourseResponse response) {
                        mView.returnIndexCourseList(response);
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }
}
