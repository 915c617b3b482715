/*
 * Runs four independent WalletApi queries, all taking a ReqWalletRecord: two fetch input and
 * output record responses and two fetch totals as DoubleResponse. Each query is composed with
 * RxSchedulers.applySchedulers() and subscribed through its own BaseObserver, and nothing in this
 * class orders them. On success every observer checks the response code. A code of 0 forwards the
 * response to the matching view callback, and any other code shows the server message as a short
 * toast instead.
 */
package com.norvirel.fqchildren.ui.wallet.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.net.WalletApi;
import com.norvirel.fqchildren.request.ReqWalletRecord;
import com.norvirel.fqchildren.response.DoubleResponse;
import com.norvirel.fqchildren.ui.base.BasePresenter;
import com.norvirel.fqchildren.ui.wallet.bean.WalletRecordResponse;
import com.norvirel.fqchildren.ui.wallet.contract.MoneyBoxContract;

import javax.inject.Inject;

public class MoneyBoxPresenter extends BasePresenter<MoneyBoxContract.View> implements MoneyBoxContract.Presenter {
    /**
     * Set by the injected constructor and shared by all four queries.
     */
    WalletApi mApi;

    @Inject
    public MoneyBoxPresenter(WalletApi api) {
        mApi = api;
    }

    @Override
    public void queryInput(ReqWalletRecord reqWalletRecord) {
        // Each call creates its own subscription, so calling queryInput twice sends two requests
        // and may produce two returnInputData callbacks.
        mApi.queryInput(reqWalletRecord)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<WalletRecordResponse>() {
                    @Override
                    public void onSuccess(WalletRecordResponse response) {
                        // Code 0 is the only success value. With code 0 the records go to
                        // returnInputData; with code 2, for example, the view is not called and
                        // getMsg() is toasted.
                        if(response.getCode()==0){
                            mView.returnInputData(response);
                        }else {
                            // The concatenation gives the toast text even if getMsg returns null,
                            // which then shows as the word null.
                            ToastUtils.showShort(""+response.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    @Override
    public void queryInputTotal(ReqWalletRecord reqWalletRecord) {
        // Totals arrive as a DoubleResponse and follow the same rule, reaching returnInputTotal
        // only when the code is 0.
        mApi.queryInputTotal(reqWalletRecord)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<DoubleResponse>() {
                    @Override
                    public void onSuccess(DoubleResponse response) {
                        if(response.getCode()==0){
                            mView.returnInputTotal(response);
                        }else {
                            ToastUtils.showShort(""+response.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    @Override
    public void queryOutput(ReqWalletRecord reqWalletRecord) {
        // Output records use a separate API call from input records but go through the same
        // scheduler composition and observer pattern.
        mApi.queryOutput(reqWalletRecord)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<WalletRecordResponse>() {
                    @Override
                    public void onSuccess(WalletRecordResponse response) {
                        // With a non-zero code returnOutputData is never called for this request,
                        // so the view only ever sees output records that came with code 0.
                        if(response.getCode()==0){
                            mView.returnOutputData(response);
                        }else {
                            ToastUtils.showShort(""+response.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    @Override
    public void queryOutputTotal(ReqWalletRecord reqWalletRecord) {
        // The output total is requested on its own, independent of queryOutput; a screen needing
        // both must call both.
        mApi.queryOutputTotal(reqWalletRecord)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<DoubleResponse>() {
                    @Override
                    public void onSuccess(DoubleResponse response) {
                        // Code 0 sends the DoubleResponse to returnOutputTotal; any other code
                        // leaves the view untouched and toasts the message.
                        if(response.getCode()==0){
                            mView.returnOutputTotal(response);
                        }else {
                            ToastUtils.showShort(""+response.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }
}
