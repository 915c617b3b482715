/*
 * Presenter that sends a ReqInviteUserData request through the injected Api and hands the
 * resulting InviteUserListResponse to its view. The request observable passes through
 * RxSchedulers.applySchedulers() and then the view's bindToLife() before it is subscribed, and the
 * view only ever hears back through returnInviteUserData in onSuccess.
 */
package com.norvirel.fqchildren.ui.my.presenter;

import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqInviteUserData;
import com.norvirel.fqchildren.response.InviteUserListResponse;
import com.norvirel.fqchildren.ui.base.BasePresenter;
import com.norvirel.fqchildren.ui.my.contract.InviteDataContract;

import javax.inject.Inject;

public class InviteDataPresenter extends BasePresenter<InviteDataContract.View>
        implements InviteDataContract.Presenter {

    /**
     * Api client set once by the injected constructor and used by requestInviteUserData.
     */
    Api mApi;

    @Inject
    public InviteDataPresenter(Api api) {
        mApi = api;
    }

    @Override
    public void requestInviteUserData(ReqInviteUserData data) {
        // mView must be non-null when this is called, because bindToLife() is invoked on it while
        // the chain is being built.
        mApi.requestInviteUserData(data)
                .compose(RxSchedulers.<InviteUserListResponse>applySchedulers())
                .compose(mView.<InviteUserListResponse>bindToLife())
                .subscribe(new BaseObserver<InviteUserListResponse>() {
                    @Override
                    public void onSuccess(InviteUserListResponse response) {
                        mView.returnInviteUserData(response);
                    }

                    // A failed request ends here with no view callback, so the view gets no signal
                    // that it failed.
                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }
}
