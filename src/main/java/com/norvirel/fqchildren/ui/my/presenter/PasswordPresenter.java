/*
 * Presenter for two password operations that both go through the injected Api.
 * requestSettingPassword sends a ReqByPhone to Api.retrieve and gets back a StringResponse.
 * requestChangePassword sends a ReqChangePassword to Api.changePassword and gets back a
 * ChangePswResponse. Each chain is composed with RxSchedulers.applySchedulers() and then the
 * view's bindToLife(), and each success goes to its own view method. The two requests are
 * independent and share only mApi and the view.
 */
package com.norvirel.fqchildren.ui.my.presenter;

import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqByPhone;
import com.norvirel.fqchildren.request.ReqChangePassword;
import com.norvirel.fqchildren.response.ChangePswResponse;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.base.BasePresenter;
import com.norvirel.fqchildren.ui.my.contract.PasswordContract;

import javax.inject.Inject;

public class PasswordPresenter extends BasePresenter<PasswordContract.View>
        implements PasswordContract.Presenter {

    Api mApi;

    @Inject
    public PasswordPresenter(Api api) {
        mApi = api;
    }

    @Override
    public void requestSettingPassword(ReqByPhone reqByPhone) {
        mApi.retrieve(reqByPhone)
                .compose(RxSchedulers.<StringResponse>applySchedulers())
                .compose(mView.<StringResponse>bindToLife())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse response) {
                        mView.returnSettingPasswordData(response);
                    }

                    // Errors stop here, and the view gets no call.
                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    @Override
    public void requestChangePassword(ReqChangePassword reqChangePassword) {
        mApi.changePassword(reqChangePassword)
                .compose(RxSchedulers.<ChangePswResponse>applySchedulers())
                .compose(mView.<ChangePswResponse>bindToLife())
                .subscribe(new BaseObserver<ChangePswResponse>() {
                    @Override
                    public void onSuccess(ChangePswResponse response) {
                        mView.returnChangePasswordData(response);
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }
}
