/*
 * Two calls: getWalletData(ReqByID) and addOutput(ReqAddWallet). Both results are typed
 * WalletResponse and arrive through returnWalletData and returnOutputData, so a view tells them
 * apart only by which callback fires.
 */
package com.norvirel.fqchildren.ui.wallet.contract;

import com.norvirel.fqchildren.request.ReqAddWallet;
import com.norvirel.fqchildren.request.ReqByID;
import com.norvirel.fqchildren.ui.base.BaseContract;
import com.norvirel.fqchildren.ui.wallet.bean.WalletResponse;

public interface WalletConsumeContract {
    interface View extends BaseContract.BaseView {
        void returnWalletData(WalletResponse response);
        void returnOutputData(WalletResponse response);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getWalletData(ReqByID id);
        void addOutput(ReqAddWallet reqAddWallet);
    }

}
