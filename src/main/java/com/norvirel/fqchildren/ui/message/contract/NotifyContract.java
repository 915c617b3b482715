/*
 * Pairs the notification screen's view and presenter: the presenter's refresh and loadMore each
 * take a ReqMessage, and the view receives the resulting NotifyResponse through the matching
 * return callback.
 */
package com.norvirel.fqchildren.ui.message.contract;

import com.norvirel.fqchildren.request.ReqMessage;
import com.norvirel.fqchildren.response.NotifyResponse;
import com.norvirel.fqchildren.ui.base.BaseContract;

public interface NotifyContract {

    interface View extends BaseContract.BaseView {

        void returnRefreshData(NotifyResponse response);

        void returnMoreData(NotifyResponse response);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void refresh(ReqMessage reqMessage);

        void loadMore(ReqMessage reqMessage);
    }

}
