/*
 * Sends a request to add to a wallet and reports the outcome. addWallet() passes the caller's
 * ReqAddWallet to WalletApi.addWallet; the reply is sent to the view only when the server code
 * marks success, and any other code becomes a short toast.
 */
package com.norvirel.fqchildren.ui.wallet.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.net.WalletApi;
import com.norvirel.fqchildren.request.ReqAddWallet;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.base.BasePresenter;
import com.norvirel.fqchildren.ui.wallet.contract.WalletAddContract;

import javax.inject.Inject;

public class WalletAddPresenter extends BasePresenter<WalletAddContract.View> implements WalletAddContract.Presenter {
    WalletApi mApi;

    @Inject
    public WalletAddPresenter(WalletApi api) {
        this.mApi = api;
    }

    @Override
    public void addWallet(ReqAddWallet reqAddWallet) {
        // The request object is sent as given; this presenter neither fills nor checks its fields.
        mApi.addWallet(reqAddWallet)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse result) {

                        // Code 0 is the only value treated as success; for example a reply with
                        // code 1 never reaches addWalletData.
                        if (result.getCode() == 0) {
                            mView.addWalletData(result);

                        } else {
                            // Concatenating with "" turns a null message into the text "null"
                            // rather than throwing.
                            ToastUtils.showShort("" + result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }
}
