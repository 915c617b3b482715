/*
 * Declares a one-request contract in which the presenter fetches mien data for a ReqList and the
 * view receives the resulting FAMienResponse.
 */
package com.norvirel.fqchildren.ui.tutor.contract;

import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.response.FAMienResponse;
import com.norvirel.fqchildren.ui.base.BaseContract;

public interface TutorMienContract {
    interface Presenter extends BaseContract.BasePresenter<TutorMienContract.View> {
        void requestTutorMien(ReqList data);
    }

    interface View extends BaseContract.BaseView {
        void returnTutorMienData(FAMienResponse response);
    }
}
