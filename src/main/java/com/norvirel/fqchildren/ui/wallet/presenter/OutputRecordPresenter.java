/*
 * Issues four separate WalletApi queries from a ReqWalletRecord: queryGrow and queryOutput fetch
 * record responses, and queryInputTotal and queryOutputTotal fetch DoubleResponse totals. Each
 * query is composed with RxSchedulers.applySchedulers() and subscribed through a new BaseObserver.
 * On success a code of 0 sends the data to the matching view callback, and any other code shows
 * the server's message in a short toast. Nothing links the calls, so the view must handle each
 * result arriving on its own.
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
import com.norvirel.fqchildren.ui.wallet.contract.OutputRecordContract;

import javax.inject.Inject;

public class OutputRecordPresenter extends BasePresenter<OutputRecordContract.View> implements OutputRecordContract.Presenter {
    /**
     * Assigned once by the injected constructor and shared by every query below.
     */
    WalletApi mApi;
    @Inject
    public OutputRecordPresenter(WalletApi api) {
        mApi = api;
    }

    @Override
    public void queryGrow(ReqWalletRecord reqWalletRecord) {
        // The API's queryGrow result is routed to returnInputGrowData; the names differ, so the
        // link exists only here.
        mApi.queryGrow(reqWalletRecord)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<WalletRecordResponse>() {
                    @Override
                    public void onSuccess(WalletRecordResponse response) {
                        // For example, code 0 calls returnInputGrowData, while code 1 skips the
                        // view and toasts getMsg(), so that request gets no view callback.
                        if(response.getCode()==0){
                            mView.returnInputGrowData(response);
                        }else {
                            // Concatenating makes the toast text non-null; a null message appears
                            // as the word null.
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
        // The input total comes from its own API call rather than from the grow records, so the
        // two can disagree if issued at different times.
        mApi.queryInputTotal(reqWalletRecord)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<DoubleResponse>() {
                    @Override
                    public void onSuccess(DoubleResponse response) {
                        // Only code 0 reaches returnInputTotal; any other value ends in a toast
                        // and leaves the view's total unchanged by this call.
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
        // Each call builds a new subscription, so repeated calls each produce their own request
        // and possibly their own callback.
        mApi.queryOutput(reqWalletRecord)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<WalletRecordResponse>() {
                    @Override
                    public void onSuccess(WalletRecordResponse response) {
                        // Output records reach returnOutputData only with code 0; otherwise the
                        // server message is toasted.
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
        // Requested separately from queryOutput; a screen showing both records and total issues
        // two calls.
        mApi.queryOutputTotal(reqWalletRecord)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<DoubleResponse>() {
                    @Override
                    public void onSuccess(DoubleResponse response) {
                        // With code 0 the DoubleResponse goes to returnOutputTotal; with any other
                        // code, for example 5, the view is not called.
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
