/*
 * A single call with no arguments, getWalletData, whose WalletResponse comes back to the view
 * through returnWalletData; no request object is passed.
 */
package com.norvirel.fqchildren.ui.wallet.contract;

import com.norvirel.fqchildren.ui.base.BaseContract;
import com.norvirel.fqchildren.ui.wallet.bean.WalletResponse;

public interface SiGuanContract {
    interface View extends BaseContract.BaseView{
        void returnWalletData(WalletResponse response);
    }
    interface Presenter extends BaseContract.BasePresenter<View>{
        void getWalletData();
    }
}
