/*
 * Declares the paged course list contract: the view asks its presenter to refresh or load more
 * with a ReqList, and each CourseResponse comes back through the matching view callback.
 */
package com.norvirel.fqchildren.ui.tutor.contract;

import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.response.CourseResponse;
import com.norvirel.fqchildren.ui.base.BaseContract;

public interface TutorCourseContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void refresh(ReqList data);
        void loadMore(ReqList data);
    }

    interface View extends BaseContract.BaseView {
        void returnRefreshData(CourseResponse response);
        void returnLoadMoreData(CourseResponse response);
    }
}
