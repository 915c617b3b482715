/*
 * Presenter that requests invite statistics for a ReqByTime through
 * Api.requestInviteStatisticsData and passes the InviteStatisticsListResponse to the view's
 * returnInviteStatisticsData. The observable goes through RxSchedulers.applySchedulers() and then
 * the view's bindToLife() before subscription.
 */
package com.norvirel.fqchildren.ui.my.presenter;

import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqByTime;
import com.norvirel.fqchildren.response.InviteStatisticsListResponse;
import com.norvirel.fqchildren.ui.base.BasePresenter;
import com.norvirel.fqchildren.ui.my.contract.InviteStatisticsContract;

import javax.inject.Inject;

public class InviteStatisticsPresenter extends BasePresenter<InviteStatisticsContract.View>
        implements InviteStatisticsContract.Presenter {

    Api mApi;

    @Inject
    public InviteStatisticsPresenter(Api api) {
        mApi = api;
    }

    @Override
    public void requestInviteStatisticsrData(ReqByTime time) {
        mApi.requestInviteStatisticsData(time)
                .compose(RxSchedulers.<InviteStatisticsListResponse>applySchedulers())
                .compose(mView.<InviteStatisticsListResponse>bindToLife())
                .subscribe(new BaseObserver<InviteStatisticsListResponse>() {
                    @Override
                    public void onSuccess(InviteStatisticsListResponse response) {
                        mView.returnInviteStatisticsData(response);

                    }

                    // A failed request is absorbed here, and the view receives no callback.
                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }
}
