/*
 * Loads the wallet of the currently selected child and hands it to the attached
 * SiGuanContract.View. getWalletData() reads the child id from preferences, sends it through
 * WalletApi.queryWallet with the shared RxSchedulers transformer, and passes a successful
 * WalletResponse straight to the view.
 */
package com.norvirel.fqchildren.ui.wallet.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.net.WalletApi;
import com.norvirel.fqchildren.request.ReqByID;
import com.norvirel.fqchildren.ui.base.BasePresenter;
import com.norvirel.fqchildren.ui.wallet.bean.WalletResponse;
import com.norvirel.fqchildren.ui.wallet.contract.SiGuanContract;

import javax.inject.Inject;

public class SiGuanPresenter extends BasePresenter<SiGuanContract.View> implements SiGuanContract.Presenter {
    WalletApi mApi;

    @Inject
    public SiGuanPresenter(WalletApi api) {
        this.mApi = api;
    }

    @Override
    public void getWalletData() {
        ReqByID reqByID = new ReqByID();
        // The id is read from the "CURRENT_CHILD_ID" preference at call time, so the screen that
        // selects a child must store it before this runs.
        reqByID.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");

        mApi.queryWallet(reqByID)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<WalletResponse>() {
                    @Override
                    public void onSuccess(WalletResponse result) {
                        // mView is used without a null check, so the view must still be attached
                        // when the reply arrives; onFail is empty, so a failure leaves the view
                        // untouched.
                        mView.returnWalletData(result);
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }
}
