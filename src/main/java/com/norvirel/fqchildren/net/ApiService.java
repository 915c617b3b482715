/*
 * Declares the app's HTTP API for Retrofit as annotated methods, each sending one POST and
 * returning an RxJava Observable that emits the typed response. Every @POST carries an absolute
 * URL, so Retrofit uses that URL as given instead of joining it to a base URL. All endpoints
 * except the two uploads also declare a JSON content-type header and take a request object that
 * the Retrofit instance's converter serializes into the body. The two uploads take a ready-made
 * OkHttp RequestBody, so their content type comes from that body. The endpoints cover accounts,
 * third-party binding, invitations, messages, wallets, children, diaries and areas.
 */
package com.norvirel.fqchildren.net;

import com.norvirel.fqchildren.request.ReqAddChild;
import com.norvirel.fqchildren.request.ReqAddComment;
import com.norvirel.fqchildren.request.ReqAddDiary;
import com.norvirel.fqchildren.request.ReqAddWallet;
import com.norvirel.fqchildren.request.ReqArea;
import com.norvirel.fqchildren.request.ReqByDiaryId;
import com.norvirel.fqchildren.request.ReqByID;
import com.norvirel.fqchildren.request.ReqByPhone;
import com.norvirel.fqchildren.request.ReqByTime;
import com.norvirel.fqchildren.request.ReqByToken;
import com.norvirel.fqchildren.request.ReqByUserId;
import com.norvirel.fqchildren.request.ReqChangePassword;
import com.norvirel.fqchildren.request.ReqDistributeMoney;
import com.norvirel.fqchildren.request.ReqEditConfig;
import com.norvirel.fqchildren.request.ReqInviteUserData;
import com.norvirel.fqchildren.request.ReqFeedback;
import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.request.ReqListByChildID;
import com.norvirel.fqchildren.request.ReqLogin;
import com.norvirel.fqchildren.request.ReqMessage;
import com.norvirel.fqchildren.request.ReqModifyUserInfo;
import com.norvirel.fqchildren.request.ReqNoteWallet;
import com.norvirel.fqchildren.request.ReqRegister;
import com.norvirel.fqchildren.request.ReqSendSMS;
import com.norvirel.fqchildren.request.ReqTP;
import com.norvirel.fqchildren.request.ReqTPRegister;
import com.norvirel.fqchildren.request.ReqWalletRecord;
import com.norvirel.fqchildren.response.BodyRecordListResponse;
import com.norvirel.fqchildren.response.BooleanResponse;
import com.norvirel.fqchildren.response.ChangePswResponse;
import com.norvirel.fqchildren.response.ChildContentListResponse;
import com.norvirel.fqchildren.response.ChildListResponse;
import com.norvirel.fqchildren.response.DiaryListResponse;
import com.norvirel.fqchildren.response.DoubleResponse;
import com.norvirel.fqchildren.response.EditConfigResponse;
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
import com.norvirel.fqchildren.ui.wallet.bean.WalletRecordResponse;
import com.norvirel.fqchildren.ui.wallet.bean.WalletResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiService {

    /************************************ 用户模块 ************************************/
    /**
     * 注册接口<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/app/register")
    Observable<StringResponse> register(@Body ReqRegister body);

    /**
     * 三方注册接口<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/tp/register")
    Observable<LoginResponse> tpRegister(@Body ReqTPRegister body);

    /**
     * 登录接口<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/app/login")
    Observable<LoginResponse> login(@Body ReqLogin body);

    /**
     * 三方登录接口<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/tp/login")
    Observable<LoginResponse> tpLogin(@Body ReqLogin body);

    /**
     * 修改手机号<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/app/modifyPhone.do")
    Observable<LoginResponse> modifyPhone(@Body ReqByPhone body);

    /**
     * 修改用户名称<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/app/changeUsername.do")
    Observable<LoginResponse> modifyNickName(@Body ReqModifyUserInfo body);

    /**
     * 修改用户地址<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/app/modifyArea.do")
    Observable<LoginResponse> modifyArea(@Body ReqArea body);

    /**
     * 修改用户头像<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/app/modifyAvatar.do")
    Observable<LoginResponse> modifyAvatar(@Body ReqModifyUserInfo body);

    /**
     * 检查手机号是否注册<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/app/checkPhone.do")
    Observable<BooleanResponse> checkPhone(@Body ReqByPhone body);

    /**
     * 检查手机号是否存在<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/user/existPhone")
    Observable<BooleanResponse> existPhone(@Body ReqByPhone body);

    /**
     * 修改密码<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/app/changePassword.do")
    Observable<ChangePswResponse> changePassword(@Body ReqChangePassword body);

    /**
     * 意见反馈<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/app/feedback.do")
    Observable<StringResponse> feedback(@Body ReqFeedback body);

    /**
     * 检查是否绑定三方<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/tp/checkBind.do")
    Observable<BooleanResponse> checkBind(@Body ReqTP body);

    /**
     * 绑定三方接口<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/tp/bind.do")
    Observable<TPResponse> bindTP(@Body ReqTP body);

    /**
     * 解绑三方接口<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/tp/unBind.do")
    Observable<TPResponse> unBindTP(@Body ReqTP body);

    /**
     * 找回密码<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/user/retrieve")
    Observable<StringResponse> retrieve(@Body ReqByPhone body);

    /**
     * 获取短信验证码<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/app/sms")
    Observable<StringResponse> sendSMS(@Body ReqSendSMS body);

    /**
     * 应用初始化<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/app/init")
    Observable<StringResponse> appInit(@Body ReqByUserId body);

    /**
     * 刷新token<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/app/refreshToken")
    Observable<StringResponse> refreshToken(@Body ReqByToken body);

    /**
     * 邀请url生成<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/app/invitRegUrl.do")
    Observable<StringResponse> inviteRegUrl(@Body ReqByTime body);

    /**
     * 邀请统计<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/app/invitStatistics.do")
    Observable<InviteStatisticsListResponse> inviteStatistics(@Body ReqByTime body);

    /**
     * 邀请用户列表<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/app/invitUser.do")
    Observable<InviteUserListResponse> inviteUser(@Body ReqInviteUserData body);

    /**
     * 查询消息<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/app/queryMessage")
    Observable<NotifyResponse> getMessageList(@Body ReqMessage body);

    /**
     * 查询密码长度<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/app/queryPasswordLength.do")
    Observable<DoubleResponse> queryPasswordLength(@Body ReqByPhone body);

    /**
     * 分享日志生成链接<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/diary/shareDiary")
    Observable<StringResponse> getShareDiaryLink(@Body ReqByDiaryId body);

    /**
     * 上传文件接口<br>
     */
    @POST("http://api.backend.example/file/upload")
    Observable<StringResponse> uploadFile(@Body RequestBody body);

    /**
     * 上传图片接口<br>
     */
    @POST("http://api.backend.example/file/uploadImg")
    Observable<UploadImgResponse> uploadImg(@Body RequestBody body);

    /**
     * 版本号查询<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/android/queryNewest")
    Observable<VersionDataResponse> checkVersion(@Body ReqByToken body);

    /**
     * 新增钱包<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/wallet/addWallet.do")
    Observable<StringResponse> addwallet(@Body ReqAddWallet body);

    /**
     * 查询钱包<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/wallet/queryWallet.do")
    Observable<WalletResponse> querywallet(@Body ReqByID body);

    /**
     * 自动分配<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/wallet/autoDistribute.do")
    Observable<WalletResponse> autoDistribute(@Body ReqByID body);

    /**
     * 记录钱包<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/wallet/noteWallet.do")
    Observable<WalletResponse> noteWallet(@Body ReqNoteWallet body);

    /**
     * 自定义分配<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/wallet/customizeDiatribe.do")
    Observable<WalletResponse> customizeDistribute(@Body ReqDistributeMoney body);

    /**
     * 累计金额<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/wallet/querySumMoney.do")
    Observable<DoubleResponse> querySumMoney(@Body ReqByID body);

    /**
     * 小孩第一笔产出<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/wallet/queryChildFirstOutput.do")
    Observable<WalletRecordResponse> queryFirstOutput(@Body ReqByID body);

    /**
     * 成长币明细<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/wallet/queryGrow.do")
    Observable<WalletRecordResponse> queryGrow(@Body ReqWalletRecord body);

    /**
     * 成长币总数<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/wallet/queryGrowTotal.do")
    Observable<DoubleResponse> queryGrowTotal(@Body ReqWalletRecord body);

    /**
     * 收入明细<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/wallet/queryInput.do")
    Observable<WalletRecordResponse> queryInput(@Body ReqWalletRecord body);

    /**
     * 收入合计<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/wallet/queryInputTotal.do")
    Observable<DoubleResponse> queryInputTotal(@Body ReqWalletRecord body);

    /**
     * 支出明细<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/wallet/queryOutput.do")
    Observable<WalletRecordResponse> queryOutput(@Body ReqWalletRecord body);

    /**
     * 支出合计<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/wallet/queryOutputTotal.do")
    Observable<DoubleResponse> queryOutputTotal(@Body ReqWalletRecord body);

    /**
     * 保存配置参数<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/wallet/editConfig.do")
    Observable<EditConfigResponse> editConfig(@Body ReqEditConfig body);

    /**
     * 添加孩子信息<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/child/add.do")
    Observable<StringResponse> addChildInfo(@Body ReqAddChild body);

    /**
     * 编辑孩子信息<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/child/edit.do")
    Observable<StringResponse> editChildInfo(@Body ReqAddChild body);

    /**
     * 删除孩子信息<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/child/remove.do")
    Observable<StringResponse> removeChildInfo(@Body ReqByID body);

    /**
     * 删除支出账单<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/wallet/deleteOutput.do")
    Observable<StringResponse> deleteOutput(@Body ReqByID body);

    /**
     * 新增支出<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/wallet/addOutput.do")
    Observable<WalletResponse> addOutput(@Body ReqAddWallet body);

    /**
     * 编辑支出<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/wallet/editOutput.do")
    Observable<StringResponse> editOutput(@Body ReqAddWallet body);

    /**
     * 查询孩子列表<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/child/query.do")
    Observable<ChildListResponse> queryChildList(@Body ReqList body);

    /**
     * 查询孩子信息<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/child/queryId.do")
    Observable<ChildListResponse> queryChild(@Body ReqByID body);

    /**
     * 查询日记列表<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/diary/query.do")
    Observable<DiaryListResponse> queryDiaryList(@Body ReqListByChildID body);

    /**
     * 查询孩子内容列表<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/diary/queryChildContent.do")
    Observable<ChildContentListResponse> queryChildContentList(@Body ReqListByChildID body);

    /**
     * 查询身体记录列表<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/diary/queryWh.do")
    Observable<BodyRecordListResponse> queryBodyRecordList(@Body ReqListByChildID body);

    /**
     * 查询导师列表<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/app/queryFaUser.do")
    Observable<TutorListResponse> queryFaUserList(@Body ReqList body);

    /**
     * 查询图片<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/diary/queryImg.do")
    Observable<ImageListResponse> queryImageList(@Body ReqListByChildID body);

    /**
     * 查询最近图片<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/diary/queryImgLately.do")
    Observable<ImageListResponse> queryImageLatelyList(@Body ReqListByChildID body);

    /**
     * 查询点评列表<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/diary/queryComDiary.do")
    Observable<FACommentListResponse> queryFACommentList(@Body ReqListByChildID body);

    /**
     * 查询指定的日志<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/diary/queryDiary.do")
    Observable<DiaryListResponse> queryDiary(@Body ReqByDiaryId body);

    /**
     * 查询日记标签<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/tab/queryDiaryTab.do")
    Observable<StringResponse> queryDiaryTab(@Body ReqByTime body);

    /**
     * 发布日记<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/diary/add.do")
    Observable<StringResponse> addDiary(@Body ReqAddDiary body);

    /**
     * 编辑日记<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/diary/edit.do")
    Observable<StringResponse> editDiary(@Body ReqAddDiary body);

    /**
     * 删除日志<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/diary/remove.do")
    Observable<StringResponse> removeDiary(@Body ReqByDiaryId body);

    /**
     * 点评<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/diary/addComment.do")
    Observable<StringResponse> addComemnt(@Body ReqAddComment body);

    /**
     * 查询地区<br>
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("http://api.backend.example/area/query")
    Observable<StringResponse> queryArea(@Body ReqArea body);

}
