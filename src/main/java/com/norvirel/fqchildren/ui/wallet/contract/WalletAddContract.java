/*
 * One round trip: addWallet takes a ReqAddWallet, and its StringResponse outcome reaches the
 * view's addWalletData callback instead of being returned.
 */
package com.norvirel.fqchildren.ui.wallet.contract;

import com.norvirel.fqchildren.request.ReqAddWallet;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.base.BaseContract;

public interface WalletAddContract {
    interface View extends BaseContract.BaseView{
        void addWalletData(StringResponse response);
    }
    interface Presenter extends BaseContract.BasePresenter<View>{
        void addWallet(ReqAddWallet reqAddWallet);
    }
}
