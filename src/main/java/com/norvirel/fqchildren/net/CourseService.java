/*
 * Declares the app's course, parenting-expert, search and program endpoints as a Retrofit
 * interface, and every method sends its request object as a JSON POST body. Each @POST holds an
 * absolute URL, which Retrofit uses in place of any base URL the client was built with, so
 * changing the host means editing every annotation. Each call returns an RxJava Observable that
 * runs the request when subscribed and emits the parsed response. Several endpoints share ReqList
 * or ReqByAccount as their body, so the request class alone does not identify the endpoint.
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

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation at run time and the interface holds no state, so one instance
 * can be shared; each subscription issues its own HTTP request.
 */
public interface CourseService {

    //获取首页导航接口
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://app-server.example/course/queryNav")
    Observable<NavigationResponse> queryNavigation(@Body ReqList request);

    //获取首页轮播图片接口
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://app-server.example/course/queryCarouselMap")
    Observable<CourseBannerResponse> queryCourseBanner(@Body ReqList request);

    //推荐课程
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://app-server.example/course/queryIndex")
    Observable<IndexCourseResponse> getIndexCourseList(@Body ReqList request);

    //课程列表接口（首页）
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://app-server.example/course/list")
    Observable<CourseResponse> getCourseList(@Body ReqCourseList request);

    //课程详情接口
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://app-server.example/course/info")
    Observable<CourseResponse> getCourseInfo(@Body ReqCourseInfo request);

    //课程申请
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://app-server.example/course/apply")
    Observable<ApplyCourseResponse> applyCourse(@Body ReqApplyCourse request);

    //已申请课程列表（包含排队 已收藏 已入群）
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://app-server.example/course/applyList")
    Observable<MyCourseResponse> getMyCourseList(@Body ReqList request);

    //精选地域接口
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://app-server.example/course/queryArea")
    Observable<FAAreaResponse> getFAArea(@Body ReqList request);

    /**
     * Posts a ReqFAList body to course/queryFa and parses the reply as FAResponse; it is the only
     * call in this group whose body is not ReqList.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://app-server.example/course/queryFa")
    Observable<FAResponse> getFAList(@Body ReqFAList request);

    /**
     * Posts a ReqList to course/queryFaWm and parses the reply as FAMomentResponse.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://app-server.example/course/queryFaWm")
    Observable<FAMomentResponse> getFAMomentList(@Body ReqList request);

    /**
     * Reuses CourseResponse for course/faCourse, so the same parsing applies here as for the home
     * course list and the course detail.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://app-server.example/course/faCourse")
    Observable<CourseResponse> getFACourseList(@Body ReqList request);

    //养育专家的基本信息
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://app-server.example/app/queryFaDepict")
    Observable<TutorDepictResponse> getTutorDepict(@Body ReqByAccount request);

    //检查是否是导师检查往期预约检查
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://app-server.example/app/checkFaEnvoy")
    Observable<BooleanResponse> checkFaEnvoy(@Body ReqByAccount request);

    //编辑导师自我描述、获取导师自我描述
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://app-server.example/app/faDepict.do")
    Observable<TutorDepictResponse> editTutorDepict(@Body ReqEditTutorDepict request);

    //获取导师风格列表
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://app-server.example/app/faStyleList")
    Observable<FAMienResponse> getFAStyleList(@Body ReqList request);

    //增加导师风格
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://app-server.example/app/faStyleAdd.do")
    Observable<FAMienResponse> addFAStyle(@Body ReqByID request);

    //删除导师风格
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://app-server.example/app/faStyleDel.do")
    Observable<FAMienResponse> deleteFAStyle(@Body ReqByID request);

    //获取邀请通知列表
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://app-server.example/diary/inviteMsg.do")
    Observable<FAMienResponse> getInviteMsgList(@Body ReqList request);

    //搜索
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://app-server.example/search/index")
    Observable<SearchResponse> searchIndex(@Body ReqByText request);

    //举报
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://app-server.example/search/report")
    Observable<StringResponse> searchReport(@Body ReqReportSearch request);

    //热搜
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://app-server.example/search/hot")
    Observable<StringResponse> searchHot(@Body ReqByTime request);

    //项目列表
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://app-server.example/program/list")
    Observable<ProgramResponse> getProgramList(@Body ReqList request);


}
