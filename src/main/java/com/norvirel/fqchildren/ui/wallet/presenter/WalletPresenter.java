/*
 * Main wallet presenter: each public method sends one WalletApi request through the shared
 * RxSchedulers transformer and hands the typed reply to one matching WalletContract.View callback.
 * querySumMoney() and getWalletData() take the child id from the "CURRENT_CHILD_ID" preference,
 * while the other methods send the caller's request object as is. All onFail handlers are empty,
 * so failed requests produce no view call, and replies are passed on without checking their code.
 */
package com.norvirel.fqchildren.ui.wallet.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.net.WalletApi;
import com.norvirel.fqchildren.request.ReqByID;
import com.norvirel.fqchildren.request.ReqDistributeMoney;
import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.request.ReqNoteWallet;
import com.norvirel.fqchildren.request.ReqWalletRecord;
import com.norvirel.fqchildren.response.ChildListResponse;
import com.norvirel.fqchildren.response.DoubleResponse;
import com.norvirel.fqchildren.ui.base.BasePresenter;
import com.norvirel.fqchildren.ui.wallet.bean.WalletRecordResponse;
import com.norvirel.fqchildren.ui.wallet.bean.WalletResponse;
import com.norvirel.fqchildren.ui.wallet.contract.WalletContract;

import javax.inject.Inject;

public class WalletPresenter extends BasePresenter<WalletContract.View> implements WalletContract.Presenter {
    WalletApi mApi;

    @Inject
    public WalletPresenter(WalletApi api) {
        this.mApi = api;
    }

    @Override
    public void querySumMoney() {
        ReqByID reqByID = new ReqByID();
        // Read at call time, so switching the stored child before calling changes which child's
        // sum is requested.
        reqByID.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");

        // Only the two child queries are composed with bindToLife. Nothing in this chain or the
        // other wallet calls ties their callbacks to the view's lifecycle. The distribute replies
        // skip a detached view; the others use mView whenever a result arrives.
        mApi.querySumMoney(reqByID)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<DoubleResponse>() {
                    @Override
                    public void onSuccess(DoubleResponse result) {
                        mView.returnSumMoney(result);
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    @Override
    public void getWalletData() {

        ReqByID reqByID = new ReqByID();
        reqByID.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");

        // Same id source as querySumMoney, so both calls always target the same stored child.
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
    public void autoDistribute(ReqByID reqByID) {
        // The caller supplies the ReqByID here, so this child can differ from the one stored in
        // preferences.
        mApi.autoDistribute(reqByID)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<WalletResponse>() {
                    @Override
                    public void onSuccess(WalletResponse result) {
                        // The reply can arrive after the view has detached, and this check drops
                        // it in that case rather than calling a null view.
                        if (mView != null) {
                            mView.returnAutoDistributeData(result);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    @Override
    public void customizeDistribute(ReqDistributeMoney reqDistributeMoney) {
        // Same flow as autoDistribute, but with a caller-built ReqDistributeMoney and a separate
        // view callback.
        mApi.customizeDistribute(reqDistributeMoney)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<WalletResponse>() {
                    @Override
                    public void onSuccess(WalletResponse result) {
                        if (mView != null) {
                            mView.returnCustomizeDistributeData(result);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    @Override
    public void getChildInfoById(ReqByID reqByID) {
        // mView.bindToLife() is evaluated when this chain is built, so mView must be attached at
        // call time or the call throws before any request is sent.
        mApi.getChildInfoById(reqByID)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())//自动取消订阅
                .subscribe(new BaseObserver<ChildListResponse>() {
                    @Override
                    public void onSuccess(ChildListResponse result) {
                        mView.returnSingleChildInfo(result);
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    /**
     * Same precondition as getChildInfoById: the view has to be attached when this is called,
     * since bindToLife() is taken from it while building the chain.
     */
    @Override
    public void getChildInfoList(ReqList reqList) {
        mApi.queryChildList(reqList)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())//自动取消订阅
                .subscribe(new BaseObserver<ChildListResponse>() {
                    @Override
                    public void onSuccess(ChildListResponse response) {
                        mView.returnChildInfos(response);
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    @Override
    public void queryOutputTotal(ReqWalletRecord reqWalletRecord) {
        // The total arrives as a DoubleResponse and is passed to the view without any check on its
        // code.
        mApi.queryOutputTotal(reqWalletRecord)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<DoubleResponse>() {
                    @Override
                    public void onSuccess(DoubleResponse result) {

                        mView.returnOutputTotal(result);

                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    @Override
    public void queryGrowTotal(ReqWalletRecord reqWalletRecord) {
        // Mirrors queryOutputTotal with the grow endpoint and a separate view callback.
        mApi.queryGrowTotal(reqWalletRecord)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<DoubleResponse>() {
                    @Override
                    public void onSuccess(DoubleResponse result) {

                        mView.returnGrowTotal(result);

                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    @Override
    public void noteWallet(ReqNoteWallet reqNoteWallet) {
        // The reply is forwarded as a WalletResponse even though the request is a ReqNoteWallet.
        mApi.noteWallet(reqNoteWallet)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<WalletResponse>() {
                    @Override
                    public void onSuccess(WalletResponse result) {

                        mView.returnNoteWallet(result);

                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    @Override
    public void queryFirstOutput(ReqByID reqByID) {
        // The reply type is WalletRecordResponse, unlike the other ReqByID queries here that
        // return WalletResponse.
        mApi.queryFirstOutput(reqByID)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<WalletRecordResponse>() {
                    @Override
                    public void onSuccess(WalletRecordResponse result) {

                        mView.returnFirstOutput(result);

                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }


}
