/*
 * Drives two WalletApi calls for one view. queryWallet fetches a wallet by ReqByID, and editOutput
 * submits a ReqAddWallet. Each call is composed with RxSchedulers.applySchedulers() and subscribed
 * through its own BaseObserver, whose onSuccess routes the response to the view in the inherited
 * mView. The wallet result is forwarded as received, while the edit result is checked by status
 * code first.
 */
package com.norvirel.fqchildren.ui.wallet.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.net.WalletApi;
import com.norvirel.fqchildren.request.ReqAddWallet;
import com.norvirel.fqchildren.request.ReqByID;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.base.BasePresenter;
import com.norvirel.fqchildren.ui.wallet.bean.WalletResponse;
import com.norvirel.fqchildren.ui.wallet.contract.EditOutputContract;

import javax.inject.Inject;

public class EditOutputPresenter extends BasePresenter<EditOutputContract.View> implements EditOutputContract.Presenter {
    /**
     * Supplied by the injected constructor and used by both requests.
     */
    WalletApi mApi;

    @Inject
    public EditOutputPresenter(WalletApi api) {
        mApi = api;
    }

    @Override
    public void getWalletData(ReqByID reqByID) {
        mApi.queryWallet(reqByID)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<WalletResponse>() {
                    @Override
                    public void onSuccess(WalletResponse response) {
                        // Every successful WalletResponse is passed on unchanged.
                        mView.returnWalletData(response);
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    @Override
    public void editOutput(ReqAddWallet reqAddWallet) {
        mApi.editOutput(reqAddWallet)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse response) {
                        // A code of 0 is the only case that reaches returnEditOutputData. Any
                        // other code, for example 3, skips the view and shows the server message
                        // instead, so the view gets no callback for that edit.
                        if(response.getCode()==0){
                            mView.returnEditOutputData(response);
                        }else {
                            // The string concatenation always yields text for the toast; a null
                            // message would show as the word null.
                            ToastUtils.showShort(""+response.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }
}
