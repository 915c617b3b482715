/*
 * Pairs one request with one callback: the presenter takes a ReqEditConfig, and the view later
 * receives the resulting EditConfigResponse through returnEditConfigData.
 */
package com.norvirel.fqchildren.ui.wallet.contract;

import com.norvirel.fqchildren.request.ReqEditConfig;
import com.norvirel.fqchildren.response.EditConfigResponse;
import com.norvirel.fqchildren.ui.base.BaseContract;

public interface EditConfigContract {
    interface View extends BaseContract.BaseView{
        void returnEditConfigData(EditConfigResponse response);
    }
    interface Presenter extends BaseContract.BasePresenter<View>{
        void requestEditConfig(ReqEditConfig reqEditConfig);
    }
}
