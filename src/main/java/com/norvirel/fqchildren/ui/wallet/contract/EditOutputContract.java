/*
 * Two request-and-callback pairs: getWalletData(ReqByID) answers through returnWalletData with a
 * WalletResponse, and editOutput(ReqAddWallet) answers through returnEditOutputData with a
 * StringResponse. Results never come back as return values.
 */
package com.norvirel.fqchildren.ui.wallet.contract;

import com.norvirel.fqchildren.request.ReqAddWallet;
import com.norvirel.fqchildren.request.ReqByID;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.base.BaseContract;
import com.norvirel.fqchildren.ui.wallet.bean.WalletResponse;

public interface EditOutputContract {
    interface View extends BaseContract.BaseView{
        void returnWalletData(WalletResponse response);
        void returnEditOutputData(StringResponse response);
    }
    interface Presenter extends BaseContract.BasePresenter<View>{
        void getWalletData(ReqByID reqByID);
        void editOutput(ReqAddWallet reqAddWallet);
    }
}
