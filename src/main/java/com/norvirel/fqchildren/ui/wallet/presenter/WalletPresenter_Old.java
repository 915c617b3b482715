/*
 * Turns each wallet request from its view into one WalletApi call and hands the response, whatever
 * its code, to the matching view callback. Every onFail body is empty, so a failed call reaches no
 * callback. Only the two child-info queries are bound to the view's lifecycle through bindToLife,
 * and only the two distribute calls check that mView is still set before calling back.
 * getWalletData and querySumMoney build their own request from the child id stored under
 * CURRENT_CHILD_ID, while the other methods take their request from the caller.
 */
package com.norvirel.fqchildren.ui.wallet.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.net.WalletApi;
import com.norvirel.fqchildren.request.ReqByID;
import com.norvirel.fqchildren.request.ReqDistributeMoney;
import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.request.ReqWalletRecord;
import com.norvirel.fqchildren.response.ChildListResponse;
import com.norvirel.fqchildren.response.DoubleResponse;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.base.BasePresenter;
import com.norvirel.fqchildren.ui.wallet.bean.WalletRecordResponse;
import com.norvirel.fqchildren.ui.wallet.bean.WalletResponse;
import com.norvirel.fqchildren.ui.wallet.contract.WalletContract_Old;

import javax.inject.Inject;

/**
 * Presenter for the old wallet card (FlipCardFragment). Each method fires one WalletApi call and
 * forwards the result to the matching view callback; the view checks the response code.
 */
public class WalletPresenter_Old extends BasePresenter<WalletContract_Old.View> implements WalletContract_Old.Presenter {
    /**
     * Set once in the constructor and shared by every request method.
     */
    WalletApi mApi;

    @Inject
    public WalletPresenter_Old(WalletApi api) {
        this.mApi = api;
    }

    @Override
    public void getChildInfoList(ReqList reqList) {
        // Bound to the view's lifecycle, unlike the wallet and record calls below.
        mApi.queryChildList(reqList)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())//自动取消订阅
                .subscribe(new BaseObserver<ChildListResponse>() {
                    @Override
                    public void onSuccess(ChildListResponse response) {
                        mView.returnChildInfos(response);
                    }

                    // This and every other onFail in the class is empty, so the view never hears
                    // of a failure.
                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    @Override
    public void getChildInfoById(ReqByID reqByID) {
        // Returns the same ChildListResponse type as the list query, but reports through
        // returnSingleChildInfo so the view can tell the two replies apart.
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
     * autoDistribute and customizeDistribute each return a WalletResponse, delivered to separate
     * callbacks.
     */
    @Override
    public void autoDistribute(ReqByID reqByID) {
        mApi.autoDistribute(reqByID)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<WalletResponse>() {
                    @Override
                    public void onSuccess(WalletResponse result) {
                        // This call is not lifecycle-bound, so the reply may arrive late; the
                        // check skips the callback if mView is null by then.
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
        mApi.customizeDistribute(reqDistributeMoney)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<WalletResponse>() {
                    @Override
                    public void onSuccess(WalletResponse result) {
                        // Same mView check as autoDistribute, for the same reason.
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
    public void getWalletData() {
        ReqByID reqByID = new ReqByID();
        // The child id is read from CURRENT_CHILD_ID at call time. InitChildInfoActivity writes
        // that key after adding a child, so these queries follow whichever child was stored last.
        reqByID.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");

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
    public void querySumMoney() {
        ReqByID reqByID = new ReqByID();
        // Uses the same stored child id as getWalletData. The two calls are separate subscriptions
        // and their replies may arrive in either order.
        reqByID.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");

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
    public void queryFirstOutput(ReqByID reqByID) {
        // queryFirstOutput and queryOutputData both deliver a WalletRecordResponse, to
        // returnFirstOutput and returnOutputData respectively.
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

    @Override
    public void queryOutputData(ReqWalletRecord reqWalletRecord) {
        mApi.queryOutput(reqWalletRecord)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<WalletRecordResponse>() {
                    @Override
                    public void onSuccess(WalletRecordResponse result) {
                        mView.returnOutputData(result);
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    @Override
    public void requestDeleteOutput(ReqByID reqByID) {
        // Only the delete response is passed back; this presenter does not query the records again
        // after a delete.
        mApi.deleteOutput(reqByID)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse result) {
                        mView.returnDeleteOutputData(result);
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    @Override
    public void queryOutputTotal(ReqWalletRecord reqWalletRecord) {
        // queryOutputTotal and queryGrowTotal take the same ReqWalletRecord type as
        // queryOutputData, and each returns a single DoubleResponse.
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
        mApi.queryGrowTotal(reqWalletRecord)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<DoubleResponse>() {
                    @Override
                    public void onSuccess(DoubleResponse result) {
                        mView.returnGrowTotal(result);
                    }

                    // As in every other call here, a failure is dropped without a callback.
                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }
}
