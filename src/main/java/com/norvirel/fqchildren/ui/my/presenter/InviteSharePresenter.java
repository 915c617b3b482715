/*
 * Presenter with two independent requests. One fetches a StringResponse through
 * Api.reqInviteRegUrl, and the other fetches a BooleanResponse through CourseApi.checkFaEnvoy.
 * Both use the same chain of RxSchedulers.applySchedulers() followed by the view's bindToLife(),
 * and each success goes to its own view method. The two calls share nothing beyond the view, so
 * they can be issued in either order.
 */
package com.norvirel.fqchildren.ui.my.presenter;

import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.CourseApi;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqByAccount;
import com.norvirel.fqchildren.request.ReqByTime;
import com.norvirel.fqchildren.response.BooleanResponse;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.base.BasePresenter;
import com.norvirel.fqchildren.ui.my.contract.InviteShareContract;

import javax.inject.Inject;

public class InviteSharePresenter extends BasePresenter<InviteShareContract.View>
        implements InviteShareContract.Presenter {

    /**
     * Used only for the registration URL request; the envoy check goes through courseApi instead.
     */
    Api mApi;
    CourseApi courseApi;

    @Inject
    public InviteSharePresenter(Api api, CourseApi courseApi) {
        mApi = api;
        this.courseApi = courseApi;
    }

    @Override
    public void requestInviteRegUrlData(ReqByTime time) {
        // The ReqByTime argument is passed to the Api unchanged. mView must already be non-null,
        // because bindToLife() is called on it here.
        mApi.reqInviteRegUrl(time)
                .compose(RxSchedulers.<StringResponse>applySchedulers())
                .compose(mView.<StringResponse>bindToLife())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse response) {
                        mView.returnInviteRegUrlData(response);

                    }

                    // Failures are absorbed, so returnInviteRegUrlData is the only way the view
                    // learns about this request.
                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    @Override
    public void checkFaEnvoy(ReqByAccount account) {
        // This call goes through courseApi rather than mApi. The BooleanResponse is forwarded
        // untouched to returnFaEnvoyData, and a failure produces no view call.
        courseApi.checkFaEnvoy(account)
                .compose(RxSchedulers.<BooleanResponse>applySchedulers())
                .compose(mView.<BooleanResponse>bindToLife())
                .subscribe(new BaseObserver<BooleanResponse>() {
                    @Override
                    public void onSuccess(BooleanResponse response) {
                        mView.returnFaEnvoyData(response);
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }
}
