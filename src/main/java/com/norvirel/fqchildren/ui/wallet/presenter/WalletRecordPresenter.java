/*
 * Fetches wallet grow and output records and their two totals through WalletApi. The four query
 * methods are independent and can be called in any order. Each one applies
 * RxSchedulers.applySchedulers(), subscribes a BaseObserver and passes a successful response
 * straight to the matching method on mView, inherited from BasePresenter. A failure ends in an
 * empty onFail, so no view method is called.
 */
package com.norvirel.fqchildren.ui.wallet.presenter;

import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.net.WalletApi;
import com.norvirel.fqchildren.request.ReqWalletRecord;
import com.norvirel.fqchildren.response.DoubleResponse;
import com.norvirel.fqchildren.ui.base.BasePresenter;
import com.norvirel.fqchildren.ui.wallet.bean.WalletRecordResponse;
import com.norvirel.fqchildren.ui.wallet.contract.WalletRecordContract;

import javax.inject.Inject;

/**
 * Presenter for the wallet records page (WalletRecordFragment): grow (income) and output lists and
 * their totals. Results go to the view as they come; the view checks the response code.
 */
public class WalletRecordPresenter extends BasePresenter<WalletRecordContract.View> implements WalletRecordContract.Presenter {
    /**
     * The API service given to the constructor; each query method calls one endpoint of it.
     */
    WalletApi mApi;

    /**
     * WalletRecordPresenter_Factory builds each presenter with a WalletApi taken from its
     * provider.
     */
    @Inject
    public WalletRecordPresenter(WalletApi api) {
        mApi = api;
    }

    @Override
    public void queryGrow(ReqWalletRecord reqWalletRecord) {
        // The request starts only when subscribe is called; applying the schedulers transformer
        // first decides where the result is delivered.
        mApi.queryGrow(reqWalletRecord)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<WalletRecordResponse>() {
                    @Override
                    public void onSuccess(WalletRecordResponse response) {
                        // mView must still be set when the response arrives. The response is
                        // passed on as is, and the view checks its code.
                        mView.returnGrowData(response);
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    @Override
    public void queryGrowTotal(ReqWalletRecord reqWalletRecord) {
        // Same flow as queryGrow, but the total comes back as a DoubleResponse and goes to
        // returnGrowTotal.
        mApi.queryGrowTotal(reqWalletRecord)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<DoubleResponse>() {
                    @Override
                    public void onSuccess(DoubleResponse response) {
                        mView.returnGrowTotal(response);
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    @Override
    public void queryOutput(ReqWalletRecord reqWalletRecord) {
        mApi.queryOutput(reqWalletRecord)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<WalletRecordResponse>() {
                    @Override
                    public void onSuccess(WalletRecordResponse response) {
                        mView.returnOutputData(response);
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    @Override
    public void queryOutputTotal(ReqWalletRecord reqWalletRecord) {
        // Same flow again, for the output total, which goes to returnOutputTotal.
        mApi.queryOutputTotal(reqWalletRecord)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<DoubleResponse>() {
                    @Override
                    public void onSuccess(DoubleResponse response) {
                        mView.returnOutputTotal(response);
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }
}
