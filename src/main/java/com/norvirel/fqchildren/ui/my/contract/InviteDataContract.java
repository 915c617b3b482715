/*
 * Declares the presenter and view for the invite-user list: the presenter takes an invite-user
 * query, and the view is called back with the resulting user list response.
 */
package com.norvirel.fqchildren.ui.my.contract;

import com.norvirel.fqchildren.request.ReqInviteUserData;
import com.norvirel.fqchildren.response.InviteUserListResponse;
import com.norvirel.fqchildren.ui.base.BaseContract;

public interface InviteDataContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void requestInviteUserData(ReqInviteUserData reqInviteUserData);

    }

    interface View extends BaseContract.BaseView {

        void returnInviteUserData(InviteUserListResponse inviteUserListResponse);

    }

}
