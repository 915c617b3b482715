/*
 * Declares the presenter and view for invite statistics: the presenter sends a time-based request,
 * and the view is called back with the statistics list response.
 */
package com.norvirel.fqchildren.ui.my.contract;

import com.norvirel.fqchildren.request.ReqByTime;
import com.norvirel.fqchildren.response.InviteStatisticsListResponse;
import com.norvirel.fqchildren.ui.base.BaseContract;

public interface InviteStatisticsContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void requestInviteStatisticsrData(ReqByTime reqByTime);

    }

    interface View extends BaseContract.BaseView {

        void returnInviteStatisticsData(InviteStatisticsListResponse inviteStatisticsListResponse);

    }

}
