/*
 * Wraps an ApiService so the rest of the app reaches the server through one object. Each public
 * method forwards its request object, or a ready-made request body, to one service method and
 * returns that method's RxJava Observable unchanged. No threading, retries, mapping or error
 * handling are added here, so callers subscribe, pick schedulers and check the response
 * themselves. The service is set at construction and never replaced, and getInstance keeps the
 * first wrapper it builds in a static field that later calls return.
 */
package com.norvirel.fqchildren.net;

import com.norvirel.fqchildren.request.ReqAddChild;
import com.norvirel.fqchildren.request.ReqAddComment;
import com.norvirel.fqchildren.request.ReqAddDiary;
import com.norvirel.fqchildren.request.ReqArea;
import com.norvirel.fqchildren.request.ReqByDiaryId;
import com.norvirel.fqchildren.request.ReqByID;
import com.norvirel.fqchildren.request.ReqByPhone;
import com.norvirel.fqchildren.request.ReqByTime;
import com.norvirel.fqchildren.request.ReqByToken;
import com.norvirel.fqchildren.request.ReqByUserId;
import com.norvirel.fqchildren.request.ReqChangePassword;
import com.norvirel.fqchildren.request.ReqInviteUserData;
import com.norvirel.fqchildren.request.ReqFeedback;
import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.request.ReqListByChildID;
import com.norvirel.fqchildren.request.ReqLogin;
import com.norvirel.fqchildren.request.ReqMessage;
import com.norvirel.fqchildren.request.ReqModifyUserInfo;
import com.norvirel.fqchildren.request.ReqRegister;
import com.norvirel.fqchildren.request.ReqSendSMS;
import com.norvirel.fqchildren.request.ReqTP;
import com.norvirel.fqchildren.request.ReqTPRegister;
import com.norvirel.fqchildren.response.BodyRecordListResponse;
import com.norvirel.fqchildren.response.BooleanResponse;
import com.norvirel.fqchildren.response.ChangePswResponse;
import com.norvirel.fqchildren.response.ChildContentListResponse;
import com.norvirel.fqchildren.response.ChildListResponse;
import com.norvirel.fqchildren.response.DiaryListResponse;
import com.norvirel.fqchildren.response.DoubleResponse;
import com.norvirel.fqchildren.response.FACommentListResponse;
import com.norvirel.fqchildren.response.ImageListResponse;
import com.norvirel.fqchildren.response.InviteStatisticsListResponse;
import com.norvirel.fqchildren.response.InviteUserListResponse;
import com.norvirel.fqchildren.response.LoginResponse;
import com.norvirel.fqchildren.response.NotifyResponse;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.response.TPResponse;
import com.norvirel.fqchildren.response.TutorListResponse;
import com.norvirel.fqchildren.response.UploadImgResponse;
import com.norvirel.fqchildren.response.VersionDataResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class Api {

    /**
     * This is the only collaborator. It is read by every method and never reassigned, so a null
     * service passed in shows up as a NullPointerException on the first request rather than at
     * construction.
     */
    private ApiService mService;

    /**
     * Holds what getInstance returns. The field is public and not final, so outside code can read
     * or replace it, and setting it to null makes the next getInstance build a new wrapper.
     */
    public static Api sInstance;

    /**
     * Calling this directly skips sInstance, so the object made here is not the one getInstance
     * hands out.
     */
    public Api(ApiService apiService) {
        this.mService = apiService;
    }

    /**
     * Creates the shared wrapper lazily. The argument matters only on the first call; once
     * sInstance is set it is returned as is. For example, getInstance(a) followed by
     * getInstance(b) yields the wrapper around a both times.
     */
    public static Api getInstance(ApiService apiService) {
        if (sInstance == null) {
            sInstance = new Api(apiService);
        }
        return sInstance;
    }

    public Observable<StringResponse> appInit(ReqByUserId reqByUserId) {
        return mService.appInit(reqByUserId);
    }

    public Observable<VersionDataResponse> checkVersion(ReqByToken reqByToken) {
        return mService.checkVersion(reqByToken);
    }

    /**
     * Uses the same ReqByToken type as checkVersion, so the type alone does not show which fields
     * each endpoint reads.
     */
    public Observable<StringResponse> refreshToken(ReqByToken reqByToken) {
        return mService.refreshToken(reqByToken);
    }

    /**
     * Registration replies with a StringResponse. The login paths below (login, tpRegister,
     * tpLogin) all reply with a LoginResponse.
     */
    public Observable<StringResponse> register(ReqRegister reqRegister) {
        return mService.register(reqRegister);
    }

    public Observable<LoginResponse> login(ReqLogin reqLogin) {
        return mService.login(reqLogin);
    }

    public Observable<LoginResponse> tpRegister(ReqTPRegister reqTPRegister) {
        return mService.tpRegister(reqTPRegister);
    }

    /**
     * Shares ReqLogin with login and differs only in the service method it calls.
     */
    public Observable<LoginResponse> tpLogin(ReqLogin reqLogin) {
        return mService.tpLogin(reqLogin);
    }

    /**
     * existPhone, checkPhone, modifyPhone, retrieve and queryPasswordLength all take a ReqByPhone,
     * so which fields each endpoint needs is not enforced by the type.
     */
    public Observable<BooleanResponse> existPhone(ReqByPhone reqByPhone) {
        return mService.existPhone(reqByPhone);
    }

    public Observable<StringResponse> sendSMS(ReqSendSMS reqSendSMS) {
        return mService.sendSMS(reqSendSMS);
    }

    public Observable<BooleanResponse> checkPhone(ReqByPhone reqByPhone) {
        return mService.checkPhone(reqByPhone);
    }

    /**
     * Like modifyAvatar, modifyNickName and modifyArea, this profile change returns a
     * LoginResponse rather than a plain status.
     */
    public Observable<LoginResponse> modifyPhone(ReqByPhone reqByPhone) {
        return mService.modifyPhone(reqByPhone);
    }

    public Observable<StringResponse> retrieve(ReqByPhone reqByPhone) {
        return mService.retrieve(reqByPhone);
    }

    public Observable<StringResponse> queryArea(ReqArea reqArea) {
        return mService.queryArea(reqArea);
    }

    /**
     * The public name differs from the service method it calls, getMessageList, so renaming either
     * side must keep this pairing.
     */
    public Observable<NotifyResponse> queryMessage(ReqMessage reqMessage) {
        return mService.getMessageList(reqMessage);
    }

    /**
     * Add and edit take the same ReqAddChild, and only the method chosen tells the two requests
     * apart. The same holds for addDiary and editDiary with ReqAddDiary.
     */
    public Observable<StringResponse> addChildInfo(ReqAddChild reqAddChild) {
        return mService.addChildInfo(reqAddChild);
    }

    public Observable<StringResponse> editChildInfo(ReqAddChild reqAddChild) {
        return mService.editChildInfo(reqAddChild);
    }

    public Observable<ChildListResponse> queryChildList(ReqList reqList) {
        return mService.queryChildList(reqList);
    }

    /**
     * Takes a single ReqByID but shares the ChildListResponse type with queryChildList.
     */
    public Observable<ChildListResponse> queryChild(ReqByID reqByID) {
        return mService.queryChild(reqByID);
    }

    /**
     * Forwards to removeChildInfo, not to a method named removeChild.
     */
    public Observable<StringResponse> removeChild(ReqByID reqByID) {
        return mService.removeChildInfo(reqByID);
    }

    public Observable<StringResponse> addDiary(ReqAddDiary reqAddDiary) {
        return mService.addDiary(reqAddDiary);
    }

    public Observable<StringResponse> editDiary(ReqAddDiary reqAddDiary) {
        return mService.editDiary(reqAddDiary);
    }

    public Observable<StringResponse> removeDiary(ReqByDiaryId reqByDiaryId) {
        return mService.removeDiary(reqByDiaryId);
    }

    /**
     * ReqByTime is shared with requestInviteStatisticsData and reqInviteRegUrl.
     */
    public Observable<StringResponse> queryDiaryTab(ReqByTime reqByTime) {
        return mService.queryDiaryTab(reqByTime);
    }

    public Observable<FACommentListResponse> queryFACommentList(ReqListByChildID reqListByChildID) {
        return mService.queryFACommentList(reqListByChildID);
    }

    /**
     * The public name spells Contentd, while the service method is queryChildContentList.
     */
    public Observable<ChildContentListResponse> queryChildContentdList(ReqListByChildID reqListByChildID) {
        return mService.queryChildContentList(reqListByChildID);
    }

    public Observable<BodyRecordListResponse> queryBodyRecordList(ReqListByChildID reqListByChildID) {
        return mService.queryBodyRecordList(reqListByChildID);
    }

    public Observable<DiaryListResponse> queryDiaryList(ReqListByChildID reqListByChildID) {
        return mService.queryDiaryList(reqListByChildID);
    }

    /**
     * queryImgList and queryImgLatelyList forward to queryImageList and queryImageLatelyList. Both
     * take ReqListByChildID and return ImageListResponse.
     */
    public Observable<ImageListResponse> queryImgList(ReqListByChildID reqListByChildID) {
        return mService.queryImageList(reqListByChildID);
    }

    /**
     * Forwards to getShareDiaryLink with the same ReqByDiaryId type used by removeDiary and
     * queryDiary.
     */
    public Observable<StringResponse> getDiaryShareLink(ReqByDiaryId reqByDiaryId) {
        return mService.getShareDiaryLink(reqByDiaryId);
    }

    public Observable<ImageListResponse> queryImgLatelyList(ReqListByChildID reqListByChildID) {
        return mService.queryImageLatelyList(reqListByChildID);
    }

    /**
     * The caller builds the whole RequestBody, including its content type, and it is passed
     * through untouched. uploadFile replies with a StringResponse, whereas uploadImg replies with
     * an UploadImgResponse.
     */
    public Observable<StringResponse> uploadFile(RequestBody body) {
        return mService.uploadFile(body);
    }

    public Observable<UploadImgResponse> uploadImg(RequestBody body) {
        return mService.uploadImg(body);
    }

    /**
     * Looks up by diary id but returns the same DiaryListResponse type as queryDiaryList.
     */
    public Observable<DiaryListResponse> queryDiary(ReqByDiaryId reqByDiaryId) {
        return mService.queryDiary(reqByDiaryId);
    }

    public Observable<TutorListResponse> queryFaUserList(ReqList reqList) {
        return mService.queryFaUserList(reqList);
    }

    /**
     * The service method is spelled addComemnt, and this wrapper is the only place that name
     * appears here.
     */
    public Observable<StringResponse> addComment(ReqAddComment reqAddComment) {
        return mService.addComemnt(reqAddComment);
    }

    public Observable<LoginResponse> modifyAvatar(ReqModifyUserInfo reqModifyUserInfo) {
        return mService.modifyAvatar(reqModifyUserInfo);
    }

    public Observable<LoginResponse> modifyNickName(ReqModifyUserInfo reqModifyUserInfo) {
        return mService.modifyNickName(reqModifyUserInfo);
    }

    public Observable<DoubleResponse> queryPasswordLength(ReqByPhone reqByPhone) {
        return mService.queryPasswordLength(reqByPhone);
    }

    public Observable<ChangePswResponse> changePassword(ReqChangePassword reqChangePassword) {
        return mService.changePassword(reqChangePassword);
    }

    public Observable<StringResponse> feedback(ReqFeedback reqFeedback) {
        return mService.feedback(reqFeedback);
    }

    /**
     * checkBind, bindTP and unBindTP share ReqTP. The check returns a BooleanResponse, while bind
     * and unbind return a TPResponse.
     */
    public Observable<BooleanResponse> checkBind(ReqTP reqTP) {
        return mService.checkBind(reqTP);
    }

    public Observable<TPResponse> bindTP(ReqTP reqTP) {
        return mService.bindTP(reqTP);
    }

    public Observable<TPResponse> unBindTP(ReqTP reqTP) {
        return mService.unBindTP(reqTP);
    }

    /**
     * Reuses ReqArea from queryArea, but this update returns a LoginResponse.
     */
    public Observable<LoginResponse> modifyArea(ReqArea reqArea) {
        return mService.modifyArea(reqArea);
    }

    /**
     * The three invite wrappers forward to inviteUser, inviteStatistics and inviteRegUrl, whose
     * names differ from the public ones.
     */
    public Observable<InviteUserListResponse> requestInviteUserData(ReqInviteUserData reqData) {
        return mService.inviteUser(reqData);
    }

    public Observable<InviteStatisticsListResponse> requestInviteStatisticsData(ReqByTime reqByTime) {
        return mService.inviteStatistics(reqByTime);
    }

    public Observable<StringResponse> reqInviteRegUrl(ReqByTime reqByTime) {
        return mService.inviteRegUrl(reqByTime);
    }

}
