/*
 * Four ReqWalletRecord queries, each with its own callback. queryGrow and queryOutput return a
 * WalletRecordResponse through returnGrowData and returnOutputData, and queryGrowTotal and
 * queryOutputTotal return a DoubleResponse through returnGrowTotal and returnOutputTotal. Records
 * and totals are separate calls, so a screen showing both issues two requests.
 */
package com.norvirel.fqchildren.ui.wallet.contract;

import com.norvirel.fqchildren.request.ReqWalletRecord;
import com.norvirel.fqchildren.response.DoubleResponse;
import com.norvirel.fqchildren.ui.base.BaseContract;
import com.norvirel.fqchildren.ui.wallet.bean.WalletRecordResponse;

public interface WalletRecordContract {
    interface View extends BaseContract.BaseView{
        void returnGrowData(WalletRecordResponse response);
        void returnGrowTotal(DoubleResponse response);
        void returnOutputData(WalletRecordResponse response);
        void returnOutputTotal(DoubleResponse response);
    }
    interface Presenter extends BaseContract.BasePresenter<View>{
        void queryGrow(ReqWalletRecord reqWalletRecord);
        void queryGrowTotal(ReqWalletRecord reqWalletRecord);
        void queryOutput(ReqWalletRecord reqWalletRecord);
        void queryOutputTotal(ReqWalletRecord reqWalletRecord);
    }
}
