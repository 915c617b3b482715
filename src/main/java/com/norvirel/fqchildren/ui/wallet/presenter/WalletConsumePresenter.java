/*
 * Handles the consume screen's two server calls. getWalletData() queries a wallet by the caller's
 * ReqByID and forwards the reply to the view unconditionally; addOutput() records an outgoing
 * amount and forwards the reply only when its code is 0, otherwise toasting the server message.
 */
package com.norvirel.fqchildren.ui.wallet.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.net.WalletApi;
import com.norvirel.fqchildren.request.ReqAddWallet;
import com.norvirel.fqchildren.request.ReqByID;
import com.norvirel.fqchildren.ui.base.BasePresenter;
import com.norvirel.fqchildren.ui.wallet.bean.WalletResponse;
import com.norvirel.fqchildren.ui.wallet.contract.WalletConsumeContract;

import javax.inject.Inject;

public class WalletConsumePresenter extends BasePresenter<WalletConsumeContract.View> implements WalletConsumeContract.Presenter {
    WalletApi mApi;

    @Inject
    public WalletConsumePresenter(WalletApi api) {
        this.mApi = api;
    }

    @Override
    public void getWalletData(ReqByID reqByID) {
        // Unlike SiGuanPresenter, the child id comes from the caller's ReqByID instead of
        // preferences.
        mApi.queryWallet(reqByID)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<WalletResponse>() {
                    @Override
                    public void onSuccess(WalletResponse result) {
                        mView.returnWalletData(result);
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    @Override
    public void addOutput(ReqAddWallet reqAddWallet) {
        // The ReqAddWallet type is reused for outputs, and the reply is read as a WalletResponse
        // rather than a StringResponse.
        mApi.addOutput(reqAddWallet)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<WalletResponse>() {
                    @Override
                    public void onSuccess(WalletResponse result) {

                        // Only code 0 reaches returnOutputData; any other code, say 500, is shown
                        // as a toast and the view is not called, and "" + a null message shows
                        // "null".
                        if (result.getCode() == 0) {
                            mView.returnOutputData(result);

                        } else {
                            ToastUtils.showShort("" + result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }}
