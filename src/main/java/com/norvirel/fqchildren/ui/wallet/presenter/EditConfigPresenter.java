/*
 * Forwards an edit-config request to the injected WalletApi and hands the EditConfigResponse to
 * the view. The call is composed with RxSchedulers.applySchedulers() and subscribed through a
 * BaseObserver, whose onSuccess passes each response unchanged to the view held in the inherited
 * mView.
 */
package com.norvirel.fqchildren.ui.wallet.presenter;

import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.net.WalletApi;
import com.norvirel.fqchildren.request.ReqEditConfig;
import com.norvirel.fqchildren.response.EditConfigResponse;
import com.norvirel.fqchildren.ui.base.BasePresenter;
import com.norvirel.fqchildren.ui.wallet.contract.EditConfigContract;

import javax.inject.Inject;

public class EditConfigPresenter extends BasePresenter<EditConfigContract.View> implements EditConfigContract.Presenter {
    /**
     * Set once by the injected constructor; every request builds a new call from it.
     */
    WalletApi mApi;

    @Inject
    public EditConfigPresenter(WalletApi api) {
        mApi = api;
    }


    @Override
    public void requestEditConfig(ReqEditConfig reqEditConfig) {
        // Each call subscribes a fresh observer, so repeated calls run independently and each one
        // may reach the view.
        mApi.editConfig(reqEditConfig)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<EditConfigResponse>() {
                    @Override
                    public void onSuccess(EditConfigResponse response) {
                        mView.returnEditConfigData(response);
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

}
