/*
 * Loads FA list pages through the injected CourseApi and routes each result to one of three view
 * callbacks. getFAList, refresh and loadMore all call the same getFAList endpoint with the
 * caller's request. They differ only in which callback receives the response, so paging and
 * refresh meaning live in the request the view builds. Each call dereferences mView, so a view
 * must be attached first. Only loadMore turns a failure into a response the view sees.
 */
package com.norvirel.fqchildren.ui.course.presenter;

import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.CourseApi;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqFAList;
import com.norvirel.fqchildren.response.FAResponse;
import com.norvirel.fqchildren.ui.base.BasePresenter;
import com.norvirel.fqchildren.ui.course.contract.FAContract;

import javax.inject.Inject;

public class FAPresenter extends BasePresenter<FAContract.View>
        implements FAContract.Presenter {

    CourseApi mApi;

    private boolean isRefresh = true;
    private int mCurrentPage = 1;

    @Inject
    public FAPresenter(CourseApi api) {
        mApi = api;
    }

    @Override
    public void getFAList(ReqFAList req) {
        // Initial load: the result goes to returnFAListData.
        mApi.getFAList(req)
                .compose(RxSchedulers.<FAResponse>applySchedulers())
                .compose(mView.<FAResponse>bindToLife())
                .subscribe(new BaseObserver<FAResponse>() {
                    @Override
                    public void onSuccess(FAResponse response) {
                        mView.returnFAListData(response);
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    @Override
    public void refresh(ReqFAList req) {
        // Same endpoint and pipeline as getFAList. Only the target callback differs, so the view
        // can replace its list instead of appending to it.
        mApi.getFAList(req)
                .compose(RxSchedulers.<FAResponse>applySchedulers())
                .compose(mView.<FAResponse>bindToLife())
                .subscribe(new BaseObserver<FAResponse>() {
                    @Override
                    public void onSuccess(FAResponse response) {
                        mView.returnRefreshData(response);
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    @Override
    public void loadMore(ReqFAList req) {
        // Results are appended by the view through returnLoadMoreData, which receives both
        // successes and failures.
        mApi.getFAList(req)
                .compose(RxSchedulers.<FAResponse>applySchedulers())
                .compose(mView.<FAResponse>bindToLife())
                .subscribe(new BaseObserver<FAResponse>() {
                    @Override
                    public void onSuccess(FAResponse response) {
                        mView.returnLoadMoreData(response);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // A failure is reported as a synthetic response with code -1, so the view
                        // can end its load-more state and check the code. String.valueOf makes a
                        // null exception message the text "null" rather than a null message.
                        FAResponse failed = new FAResponse();
                        failed.setCode(-1);
                        failed.setMsg(String.valueOf(e.getMessage()));
                        mView.returnLoadMoreData(failed);
                    }
                });
    }
}
