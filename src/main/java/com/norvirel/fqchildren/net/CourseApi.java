/*
 * Forwards course, tutor, search and envoy requests to a CourseService and returns the Observable
 * that the service produces, without changing the request or the result. A single shared instance
 * is created the first time getInstance is called and is reused after that. Every method depends
 * on the service passed at creation, so what a call sends and emits is decided entirely by
 * CourseService.
 */
package com.norvirel.fqchildren.net;

import com.norvirel.fqchildren.request.ReqApplyCourse;
import com.norvirel.fqchildren.request.ReqByAccount;
import com.norvirel.fqchildren.request.ReqByID;
import com.norvirel.fqchildren.request.ReqByText;
import com.norvirel.fqchildren.request.ReqByTime;
import com.norvirel.fqchildren.request.ReqCourseInfo;
import com.norvirel.fqchildren.request.ReqCourseList;
import com.norvirel.fqchildren.request.ReqEditTutorDepict;
import com.norvirel.fqchildren.request.ReqFAList;
import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.request.ReqReportSearch;
import com.norvirel.fqchildren.response.ApplyCourseResponse;
import com.norvirel.fqchildren.response.BooleanResponse;
import com.norvirel.fqchildren.response.CourseBannerResponse;
import com.norvirel.fqchildren.response.CourseResponse;
import com.norvirel.fqchildren.response.FAAreaResponse;
import com.norvirel.fqchildren.response.FAMienResponse;
import com.norvirel.fqchildren.response.FAMomentResponse;
import com.norvirel.fqchildren.response.FAResponse;
import com.norvirel.fqchildren.response.IndexCourseResponse;
import com.norvirel.fqchildren.response.MyCourseResponse;
import com.norvirel.fqchildren.response.NavigationResponse;
import com.norvirel.fqchildren.response.ProgramResponse;
import com.norvirel.fqchildren.response.SearchResponse;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.response.TutorDepictResponse;

import io.reactivex.Observable;

public class CourseApi {
    /**
     * Public and static, so any caller can read it or replace it. Within this class it is assigned
     * only by getInstance, and only while it is null.
     */
    public static CourseApi sInstance;
    /**
     * Set once by the constructor. Every forwarding method calls this service.
     */
    private CourseService mService;

    /**
     * Uses the service argument only on the first call, while sInstance is null. Later calls
     * return the existing instance and ignore the argument. For example, getInstance(a) followed
     * by getInstance(b) returns an object that still calls a.
     */
    public static CourseApi getInstance(CourseService service) {
        if (sInstance == null) {
            sInstance = new CourseApi(service);
        }
        return sInstance;
    }

    /**
     * Because the constructor is public, callers can build separate instances that bypass
     * sInstance and wrap a different service.
     */
    public CourseApi(CourseService service) {
        mService = service;
    }

    public Observable<CourseBannerResponse> getCoursebanner(ReqList req) {
        return mService.queryCourseBanner(req);
    }

    public Observable<NavigationResponse> getNavigation(ReqList req) {
        return mService.queryNavigation(req);
    }

    public Observable<CourseResponse> getCourseList(ReqCourseList req) {
        return mService.getCourseList(req);
    }

    public Observable<ProgramResponse> getProgramList(ReqList req) {
        return mService.getProgramList(req);
    }

    public Observable<IndexCourseResponse> getIndexCourseList(ReqList req) {
        return mService.getIndexCourseList(req);
    }

    /**
     * Returns the same CourseResponse type as getCourseList and getFACourseList, so callers read a
     * single course's details through the list-shaped response.
     */
    public Observable<CourseResponse> getCourseInfo(ReqCourseInfo req) {
        return mService.getCourseInfo(req);
    }

    public Observable<ApplyCourseResponse> applyCourse(ReqApplyCourse req) {
        return mService.applyCourse(req);
    }

    public Observable<MyCourseResponse> getMyCourseList(ReqList req) {
        return mService.getMyCourseList(req);
    }

    public Observable<TutorDepictResponse> getTutorDepict(ReqByAccount req) {
        return mService.getTutorDepict(req);
    }

    public Observable<TutorDepictResponse> editTutorDepict(ReqEditTutorDepict req) {
        return mService.editTutorDepict(req);
    }

    public Observable<FAAreaResponse> getFAArea(ReqList req) {
        return mService.getFAArea(req);
    }

    public Observable<FAResponse> getFAList(ReqFAList req) {
        return mService.getFAList(req);
    }

    public Observable<FAMomentResponse> getFAMomentList(ReqList req) {
        return mService.getFAMomentList(req);
    }

    public Observable<CourseResponse> getFACourseList(ReqList req) {
        return mService.getFACourseList(req);
    }

    public Observable<FAMienResponse> getFAStyleList(ReqList req) {
        return mService.getFAStyleList(req);
    }

    /**
     * Both deleteFAStyle and addFAStyle take only an ID and return the FAMienResponse from the
     * service, so callers receive the service's style data after either change.
     */
    public Observable<FAMienResponse> deleteFAStyle(ReqByID req) {
        return mService.deleteFAStyle(req);
    }

    public Observable<FAMienResponse> addFAStyle(ReqByID req) {
        return mService.addFAStyle(req);
    }

    public Observable<FAMienResponse> get(ReqByID req) {
        return mService.addFAStyle(req);
    }

    /**
     * Takes a ReqByTime rather than a query text and returns the hot-search data as a
     * StringResponse.
     */
    public Observable<StringResponse> searchHot(ReqByTime req) {
        return mService.searchHot(req);
    }

    public Observable<SearchResponse> searchIndex(ReqByText req) {
        return mService.searchIndex(req);
    }

    public Observable<StringResponse> searchReport(ReqReportSearch req) {
        return mService.searchReport(req);
    }

    /**
     * Returns the service's BooleanResponse for the account in ReqByAccount unchanged. No caching
     * is done here, so each call sends a fresh request.
     */
    public Observable<BooleanResponse> checkFaEnvoy(ReqByAccount req) {
        return mService.checkFaEnvoy(req);
    }

}
