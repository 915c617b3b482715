/*
 * Declares the tutor description contract: the presenter loads a description for a ReqByAccount or
 * submits a ReqEditTutorDepict edit, and the view gets each TutorDepictResponse through the
 * callback named for that request.
 */
package com.norvirel.fqchildren.ui.tutor.contract;

import com.norvirel.fqchildren.request.ReqByAccount;
import com.norvirel.fqchildren.request.ReqEditTutorDepict;
import com.norvirel.fqchildren.response.TutorDepictResponse;
import com.norvirel.fqchildren.ui.base.BaseContract;

public interface TutorDepictContract {
    interface Presenter extends BaseContract.BasePresenter<TutorDepictContract.View> {
        void getTutorDepict(ReqByAccount reqByAccount);
        void editTutorDepict(ReqEditTutorDepict reqEditTutorDepict);
    }

    interface View extends BaseContract.BaseView {
        void returnTutorDepict(TutorDepictResponse response);
        void returnEditTutorInfoResult(TutorDepictResponse response);
    }
}
