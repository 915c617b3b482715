/*
 * Declares the presenter and view for child data: the presenter fetches child information from a
 * list request, and the view receives the child list response.
 */
package com.norvirel.fqchildren.ui.my.contract;

import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.response.ChildListResponse;
import com.norvirel.fqchildren.ui.base.BaseContract;

public interface MyContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getChildInfo(ReqList reqList);
    }

    interface View extends BaseContract.BaseView {
        //加载子女数据
        void loadChildInfos(ChildListResponse childListResponse);
    }
}
