/*
 * Declares the contract for the FA list screen. Each presenter method takes a ReqFAList, and its
 * result is delivered to one of three view callbacks: initial list, refresh or load more.
 */
package com.norvirel.fqchildren.ui.course.contract;

import com.norvirel.fqchildren.request.ReqFAList;
import com.norvirel.fqchildren.response.FAResponse;
import com.norvirel.fqchildren.ui.base.BaseContract;

public interface FAContract {
    interface View extends BaseContract.BaseView {
        void returnFAListData(FAResponse response);

        void returnRefreshData(FAResponse response);

        void returnLoadMoreData(FAResponse response);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        public void getFAList(ReqFAList req);

        public void refresh(ReqFAList req);

        public void loadMore(ReqFAList req);

    }
}
