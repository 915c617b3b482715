/*
 * Presenter that loads the child list. getChildInfo sends the ReqList to Api.queryChildList and
 * delivers the ChildListResponse to the view's loadChildInfos. The stream is composed with
 * RxSchedulers.applySchedulers() and then the view's bindToLife() before it is subscribed.
 */
package com.norvirel.fqchildren.ui.my.presenter;

import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.response.ChildListResponse;
import com.norvirel.fqchildren.ui.base.BasePresenter;
import com.norvirel.fqchildren.ui.my.contract.MyContract;

import javax.inject.Inject;

public class MyPresenter extends BasePresenter<MyContract.View> implements MyContract.Presenter {

    Api mApi;

    @Inject
    public MyPresenter(Api api) {
        mApi = api;
    }

    @Override
    public void getChildInfo(ReqList reqList) {
        mApi.queryChildList(reqList)
                .compose(RxSchedulers.<ChildListResponse>applySchedulers())
                .compose(mView.<ChildListResponse>bindToLife())
                .subscribe(new BaseObserver<ChildListResponse>() {
                    @Override
                    public void onSuccess(ChildListResponse response) {
                        mView.loadChildInfos(response);
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }
}
