/*
 * Fetches notification messages through Api.queryMessage; refresh and loadMore send the same
 * request and differ only in which view callback gets the response. Both chains pass through
 * RxSchedulers.applySchedulers() before subscribing, and both write to mView, so a view must be
 * attached before either is called.
 */
package com.norvirel.fqchildren.ui.message.presenter;

import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqMessage;
import com.norvirel.fqchildren.response.NotifyResponse;
import com.norvirel.fqchildren.ui.base.BasePresenter;
import com.norvirel.fqchildren.ui.message.contract.NotifyContract;

import javax.inject.Inject;

public class NotifyPresenter extends BasePresenter<NotifyContract.View>
        implements NotifyContract.Presenter {

    /**
     * Injected through the constructor and used by both requests.
     */
    Api mApi;

    @Inject
    public NotifyPresenter(Api api) {
        this.mApi = api;
    }

    @Override
    public void refresh(ReqMessage reqMessage) {
        mApi.queryMessage(reqMessage)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<NotifyResponse>() {
                    @Override
                    public void onSuccess(NotifyResponse response) {
                        mView.returnRefreshData(response);
                    }

                    @Override
                    public void onFail(Throwable t) {

                    }
                });
    }

    @Override
    public void loadMore(ReqMessage reqMessage) {
        mApi.queryMessage(reqMessage)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<NotifyResponse>() {
                    @Override
                    public void onSuccess(NotifyResponse response) {
                        mView.returnMoreData(response);
                    }

                    @Override
                    public void onFail(Throwable t) {
                        // A failed page load is still reported through returnMoreData, as a
                        // response with code -1, so the view gets a reply either way and can tell
                        // failure by that code; String.valueOf turns a null exception message into
                        // the text "null".
                        NotifyResponse failed = new NotifyResponse();
                        failed.setCode(-1);
                        failed.setMsg(String.valueOf(t.getMessage()));
                        mView.returnMoreData(failed);
                    }
                });
    }
}
