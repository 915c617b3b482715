/*
 * Presenter that requests version data. requestVersionData builds its own ReqByToken, sends it
 * through Api.checkVersion, and passes the VersionDataResponse to the view's returnVersionData.
 * The chain applies RxSchedulers.applySchedulers() and then the view's bindToLife() before
 * subscribing.
 */
package com.norvirel.fqchildren.ui.my.presenter;

import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqByToken;
import com.norvirel.fqchildren.response.VersionDataResponse;
import com.norvirel.fqchildren.ui.base.BasePresenter;
import com.norvirel.fqchildren.ui.my.contract.VersionContract;

import javax.inject.Inject;

public class VersionPresenter extends BasePresenter<VersionContract.View>
        implements VersionContract.Presenter {

    Api mApi;

    @Inject
    public VersionPresenter(Api api) {
        mApi = api;
    }

    @Override
    public void requestVersionData() {
        // Built with the no-argument constructor and no fields set here, so callers supply no
        // parameters for this request.
        ReqByToken token = new ReqByToken();
        mApi.checkVersion(token)
                .compose(RxSchedulers.<VersionDataResponse>applySchedulers())
                .compose(mView.<VersionDataResponse>bindToLife())
                .subscribe(new BaseObserver<VersionDataResponse>() {
                    @Override
                    public void onSuccess(VersionDataResponse response) {
                        mView.returnVersionData(response);
                    }

                    // On failure, nothing reaches the view.
                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }
}
