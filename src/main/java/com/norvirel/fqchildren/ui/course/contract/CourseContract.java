/*
 * Declares the contract between the course screen's view and its presenter. Each presenter method
 * takes a ReqList request, and its result reaches the view through the matching return callback:
 * banner, navigation data or the index course list.
 */
package com.norvirel.fqchildren.ui.course.contract;

import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.response.CourseBannerResponse;
import com.norvirel.fqchildren.response.IndexCourseResponse;
import com.norvirel.fqchildren.response.NavigationResponse;
import com.norvirel.fqchildren.ui.base.BaseContract;

public interface CourseContract {
    interface View extends BaseContract.BaseView {
        void returnCourseBanner(CourseBannerResponse response);

        void returnNavigationData(NavigationResponse response);

        void returnIndexCourseList(IndexCourseResponse response);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        public void getCourseBanner(ReqList req);

        public void getNavigation(ReqList req);

        public void getIndexCourseList(ReqList req);

    }
}
