/*
 * Four queries that all take a ReqWalletRecord, each with its own view callback. queryInput and
 * queryOutput deliver a WalletRecordResponse through returnInputData and returnOutputData, while
 * queryInputTotal and queryOutputTotal deliver a DoubleResponse through returnInputTotal and
 * returnOutputTotal. Nothing ties the four calls together, so callers can issue them separately.
 */
package com.norvirel.fqchildren.ui.wallet.contract;

import com.norvirel.fqchildren.request.ReqWalletRecord;
import com.norvirel.fqchildren.response.DoubleResponse;
import com.norvirel.fqchildren.ui.base.BaseContract;
import com.norvirel.fqchildren.ui.wallet.bean.WalletRecordResponse;

public interface MoneyBoxContract {
    interface View extends BaseContract.BaseView{
        void returnInputData(WalletRecordResponse response);
        void returnInputTotal(DoubleResponse response);
        void returnOutputData(WalletRecordResponse response);
        void returnOutputTotal(DoubleResponse response);
    }
    interface Presenter extends BaseContract.BasePresenter<View>{
        void queryInput(ReqWalletRecord reqWalletRecord);
        void queryInputTotal(ReqWalletRecord reqWalletRecord);
        void queryOutput(ReqWalletRecord reqWalletRecord);
        void queryOutputTotal(ReqWalletRecord reqWalletRecord);
    }
}
