/*
 * Four queries that all take a ReqWalletRecord. queryGrow returns a WalletRecordResponse through
 * returnInputGrowData, and queryOutput returns one through returnOutputData. queryInputTotal and
 * queryOutputTotal each return a DoubleResponse, through returnInputTotal and returnOutputTotal,
 * so one request object can drive every query.
 */
package com.norvirel.fqchildren.ui.wallet.contract;

import com.norvirel.fqchildren.request.ReqWalletRecord;
import com.norvirel.fqchildren.response.DoubleResponse;
import com.norvirel.fqchildren.ui.base.BaseContract;
import com.norvirel.fqchildren.ui.wallet.bean.WalletRecordResponse;

public interface OutputRecordContract {
    interface View extends BaseContract.BaseView{
        void returnInputGrowData(WalletRecordResponse response);
        void returnInputTotal(DoubleResponse response);
        void returnOutputData(WalletRecordResponse response);
        void returnOutputTotal(DoubleResponse response);
    }
    interface Presenter extends BaseContract.BasePresenter<View>{
        void queryGrow(ReqWalletRecord reqWalletRecord);
        void queryInputTotal(ReqWalletRecord reqWalletRecord);
        void queryOutput(ReqWalletRecord reqWalletRecord);
        void queryOutputTotal(ReqWalletRecord reqWalletRecord);
    }
}
