/*
 * Ten presenter calls, each answered by one matching view callback. They cover child info lists,
 * automatic and customised distribution, wallet data, a summed amount, the first output record,
 * output and grow totals, and noting a wallet. The request type varies by call (ReqList, ReqByID,
 * ReqDistributeMoney, ReqWalletRecord, ReqNoteWallet), and getWalletData and querySumMoney take
 * none.
 */
package com.norvirel.fqchildren.ui.wallet.contract;

import com.norvirel.fqchildren.request.ReqByID;
import com.norvirel.fqchildren.request.ReqDistributeMoney;
import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.request.ReqNoteWallet;
import com.norvirel.fqchildren.request.ReqWalletRecord;
import com.norvirel.fqchildren.response.ChildListResponse;
import com.norvirel.fqchildren.response.DoubleResponse;
import com.norvirel.fqchildren.ui.base.BaseContract;
import com.norvirel.fqchildren.ui.wallet.bean.WalletRecordResponse;
import com.norvirel.fqchildren.ui.wallet.bean.WalletResponse;

public interface WalletContract {
    interface View extends BaseContract.BaseView{
        /**
         * Both child callbacks receive ChildListResponse, so the single-child result uses the list
         * type too. Four callbacks below share WalletResponse, and each must stay wired to its own
         * request.
         */
        void returnChildInfos(ChildListResponse response);
        void returnSingleChildInfo(ChildListResponse response);
        void returnAutoDistributeData(WalletResponse response);
        void returnCustomizeDistributeData(WalletResponse response);
        void returnWalletData(WalletResponse response);
        void returnSumMoney(DoubleResponse response);
        void returnFirstOutput(WalletRecordResponse response);
        void returnOutputTotal(DoubleResponse response);
        void returnGrowTotal(DoubleResponse response);
        void returnNoteWallet(WalletResponse response);
    }
    interface Presenter extends BaseContract.BasePresenter<View>{
        void getChildInfoList(ReqList reqList);
        void getChildInfoById(ReqByID reqByID);
        void autoDistribute(ReqByID reqByID);
        void customizeDistribute(ReqDistributeMoney reqDistributeMoney);
        void getWalletData();
        void querySumMoney();
        void queryFirstOutput(ReqByID reqByID);
        void queryOutputTotal(ReqWalletRecord reqWalletRecord);
        void queryGrowTotal(ReqWalletRecord reqWalletRecord);
        void noteWallet(ReqNoteWallet reqNoteWallet);
    }
}
