/*
 * Declares two presenter requests, each with its own view callback: a password change that answers
 * with a change response, and a password setting request keyed by phone that answers with a string
 * response.
 */
package com.norvirel.fqchildren.ui.my.contract;

import com.norvirel.fqchildren.request.ReqByPhone;
import com.norvirel.fqchildren.request.ReqChangePassword;
import com.norvirel.fqchildren.response.ChangePswResponse;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.base.BaseContract;

public interface PasswordContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void requestChangePassword(ReqChangePassword reqChangePassword);

        void requestSettingPassword(ReqByPhone reqByPhone);

    }

    interface View extends BaseContract.BaseView {

        void returnChangePasswordData(ChangePswResponse changePswResponse);

        void returnSettingPasswordData(StringResponse stringResponse);

    }

}
