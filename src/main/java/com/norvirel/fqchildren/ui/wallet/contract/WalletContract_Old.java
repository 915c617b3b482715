/*
 * Eleven presenter calls, each paired with one of eleven view callbacks. They cover child info,
 * automatic and customised distribution, wallet data, a summed amount, first output, output
 * records, deleting an output, and output and grow totals. The calls take ReqList, ReqByID,
 * ReqDistributeMoney or ReqWalletRecord, or nothing for getWalletData and querySumMoney.
 */
package com.norvirel.fqchildren.ui.wallet.contract;

import com.norvirel.fqchildren.request.ReqByID;
import com.norvirel.fqchildren.request.ReqDistributeMoney;
import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.request.ReqWalletRecord;
import com.norvirel.fqchildren.response.ChildListResponse;
import com.norvirel.fqchildren.response.DoubleResponse;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.base.BaseContract;
import com.norvirel.fqchildren.ui.wallet.bean.WalletRecordResponse;
import com.norvirel.fqchildren.ui.wallet.bean.WalletResponse;

public interface WalletContract_Old {
    interface View extends BaseContract.BaseView{
        void returnChildInfos(ChildListResponse response);
        void returnSingleChildInfo(ChildListResponse response);
        void returnAutoDistributeData(WalletResponse response);
        void returnCustomizeDistributeData(WalletResponse response);
        void returnWalletData(WalletResponse response);
        void returnSumMoney(DoubleResponse response);
        void returnFirstOutput(WalletRecordResponse response);
        /**
         * returnFirstOutput and returnOutputData both take a WalletRecordResponse, so the
         * queryFirstOutput result is told apart from the queryOutputData result only by which
         * callback fires.
         */
        void returnOutputData(WalletRecordResponse response);
        void returnDeleteOutputData(StringResponse response);
        void returnOutputTotal(DoubleResponse response);
        void returnGrowTotal(DoubleResponse response);
    }
    interface Presenter extends BaseContract.BasePresenter<View>{
        void getChildInfoList(ReqList reqList);
        void getChildInfoById(ReqByID reqByID);
        void autoDistribute(ReqByID reqByID);
        void customizeDistribute(ReqDistributeMoney reqDistributeMoney);
        void getWalletData();
        void querySumMoney();
        void queryFirstOutput(ReqByID reqByID);
        void queryOutputData(ReqWalletRecord reqWalletRecord);
        /**
         * Deletion is keyed by a ReqByID and reports through returnDeleteOutputData with a
         * StringResponse, not with records.
         */
        void requestDeleteOutput(ReqByID reqByID);
        void queryOutputTotal(ReqWalletRecord reqWalletRecord);
        void queryGrowTotal(ReqWalletRecord reqWalletRecord);
    }
}
