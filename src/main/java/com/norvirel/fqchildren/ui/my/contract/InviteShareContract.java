/*
 * Declares two request and callback pairs between presenter and view: one fetches an invite
 * registration URL from a time-based request and returns a string response, and one checks an
 * account and returns a boolean response.
 */
package com.norvirel.fqchildren.ui.my.contract;

import com.norvirel.fqchildren.request.ReqByAccount;
import com.norvirel.fqchildren.request.ReqByTime;
import com.norvirel.fqchildren.response.BooleanResponse;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.base.BaseContract;

public interface InviteShareContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void requestInviteRegUrlData(ReqByTime reqByTime);

        void checkFaEnvoy(ReqByAccount reqByAccount);

    }

    interface View extends BaseContract.BaseView {

        void returnInviteRegUrlData(StringResponse response);

        void returnFaEnvoyData(BooleanResponse booleanResponse);

    }

}
