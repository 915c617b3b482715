/*
 * Holds the server endpoint addresses as string constants. Each API_ constant joins BASE_URL_T
 * with a path, and the HTML_ constants at the end are full page addresses that write the host out
 * literally. Paths are grouped by their first segment, such as app, tp, user, child, diary, file,
 * course, wallet, program and search. Some paths end in .do and some do not.
 */
package com.norvirel.fqchildren.net;

/**
 * Every value here is a compile-time constant, so the joined strings are inlined into the classes
 * that use them, and those classes must be recompiled after an edit. Changing BASE_URL_T moves
 * every API_ path but leaves the HTML_ addresses on their written host.
 */
public class ApiConstants {

    //主要站点
    public static final String BASE_URL_T = "http://app-server.example";

    /**
     * The suffix is part of each string and must match exactly: this path has no .do, while
     * API_CHECK_PHONE just below ends in one.
     */
    public static final String API_INIT = BASE_URL_T + "/app/init";

    /**
     * This phone check is under /app and ends in .do, while API_EXIST_PHONE is under /user with no
     * suffix.
     */
    public static final String API_CHECK_PHONE = BASE_URL_T + "/app/checkPhone.do";

    public static final String API_REFRESH_TOKEN = BASE_URL_T + "/app/refreshToken";

    public static final String API_REGISTER = BASE_URL_T + "/app/register";

    public static final String API_LOGIN = BASE_URL_T + "/app/login";

    /**
     * The /tp group holds the third-party register and login here, and checkBind, bind and unBind
     * further down. The last three end in .do, while register and login do not.
     */
    public static final String API_TP_REGISTER = BASE_URL_T + "/tp/register";

    public static final String API_TP_LOGIN = BASE_URL_T + "/tp/login";

    public static final String API_EXIST_PHONE = BASE_URL_T + "/user/existPhone";

    public static final String API_SMS = BASE_URL_T + "/app/sms";

    public static final String API_MODIFY_PHONE = BASE_URL_T + "/app/modifyPhone.do";

    public static final String API_RETRIEVE = BASE_URL_T + "/user/retrieve";

    public static final String API_MODIFY_AREA = BASE_URL_T + "/app/modifyArea.do";

    public static final String API_QUERY_AREA = BASE_URL_T + "/area/query";

    /**
     * There are two area lookups under different prefixes: this one under /course, and
     * API_QUERY_AREA under /area.
     */
    public static final String API_FA_QUERY_AREA = BASE_URL_T + "/course/queryArea";

    /**
     * The /child group is remove, add, edit, query and queryId, and every one of them ends in .do.
     */
    public static final String API_REMOVE_CHILD_INFO = BASE_URL_T + "/child/remove.do";

    public static final String API_ADD_CHILD_INFO = BASE_URL_T + "/child/add.do";//添加宝宝

    public static final String API_EDIT_CHILD_INFO = BASE_URL_T + "/child/edit.do";//编辑宝宝

    public static final String API_QUERY_CHILD_LIST = BASE_URL_T + "/child/query.do";//获取宝宝列表

    public static final String API_QUERY_CHILD_SINGLE = BASE_URL_T + "/child/queryId.do";//获取宝宝详情

    public static final String API_REMOVE_DIARY = BASE_URL_T + "/diary/remove.do";//删除日记

    public static final String API_ADD_DIARY = BASE_URL_T + "/diary/add.do";//添加日记

    public static final String API_EDIT_DIARY = BASE_URL_T + "/diary/edit.do";//编辑日记

    /**
     * Both this path and API_QUERY_DIARY sit under /diary but differ only in queryDiary.do versus
     * query.do, so the two are easy to swap by mistake.
     */
    public static final String API_QUERY_DIARY_BY_ID = BASE_URL_T + "/diary/queryDiary.do";//根据日记ID获取日记

    /**
     * This diary-related path is under /tab, not /diary.
     */
    public static final String API_QUERY_DIARY_TAB = BASE_URL_T + "/tab/queryDiaryTab.do";//日记导航

    public static final String API_QUERY_DIARY = BASE_URL_T + "/diary/query.do";//获取日记列表

    public static final String API_QUERY_CHILD_CONTENT_LIST = BASE_URL_T + "/diary/queryChildContent.do";//获取孩子日记详情

    public static final String API_QUERY_BODY_RECORD_LIST = BASE_URL_T + "/diary/queryWh.do";//获取生长数据详情

    public static final String API_QUERY_COM_DIARY = BASE_URL_T + "/diary/queryComDiary.do";//获取日记综合数据

    public static final String API_QUERY_IMAGE_LIST = BASE_URL_T + "/diary/queryImg.do";//获取图片数据

    /**
     * The share path has no .do, unlike most of the /diary group.
     */
    public static final String API_SHARE_DIARY = BASE_URL_T + "/diary/shareDiary";//分享日记

    public static final String API_UPLOAD_FILE = BASE_URL_T + "/file/upload";//上传文件

    public static final String API_UPLOAD_IMG = BASE_URL_T + "/file/uploadImg";//上传图片

    public static final String API_IMG_LATELY = BASE_URL_T + "/diary/queryImgLately.do";//获取最近图片

    public static final String API_QUERY_FA_USER = BASE_URL_T + "/app/queryFaUser.do";//获取辅助师列表

    /**
     * The read paths for depict and style list have no suffix, while the edit, add and delete
     * paths that follow end in .do.
     */
    public static final String API_QUERY_FA_DEPICT = BASE_URL_T + "/app/queryFaDepict";//获取辅助师 自描述

    public static final String API_QUERY_FA_STYLE_LIST = BASE_URL_T + "/app/faStyleList";//获取育儿风格列表

    public static final String API_QUERY_MESSAGE = BASE_URL_T + "/app/queryMessage";//获取通知消息

    public static final String API_EDIT_FA_DEPICT = BASE_URL_T + "/app/faDepict.do";//辅助师自描述填写

    public static final String API_ADD_FA_STYLE = BASE_URL_T + "/app/faStyleAdd.do";//辅助师育儿风格添加

    public static final String API_DELETE_FA_STYLE = BASE_URL_T + "/app/faStyleDel.do";//辅助师育儿风格删除

    public static final String API_ADD_COMMENT = BASE_URL_T + "/diary/addComment.do";//添加留言

    public static final String API_QUERY_FA_COURSE = BASE_URL_T + "/course/faCourse";//获取辅助师推荐课程列表

    public static final String API_MODIFY_AVATAR = BASE_URL_T + "/app/modifyAvatar.do";//修改头像

    /**
     * The path segment is changeUsername, while the constant name says nickname.
     */
    public static final String API_MODIFY_NICKNAME = BASE_URL_T + "/app/changeUsername.do";//修改昵称

    public static final String API_CHANGE_PASSWORD = BASE_URL_T + "/app/changePassword.do";//修改密码

    public static final String API_QUERY_PASSWORD_LENGTH = BASE_URL_T + "/app/queryPasswordLength.do";//获取密码长度

    public static final String API_CHEAK_BIND = BASE_URL_T + "/tp/checkBind.do";//第三方登录读取绑定手机号

    public static final String API_BIND = BASE_URL_T + "/tp/bind.do";//第三方登录绑定手机

    public static final String API_UNBIND = BASE_URL_T + "/tp/unBind.do";//第三方登录解绑定手机

    public static final String API_FEEDBACK = BASE_URL_T + "/app/feedback.do";//意见反馈

    /**
     * This is the only path under /android.
     */
    public static final String API_QUERY_NEWEST = BASE_URL_T + "/android/queryNewest";//获取最新版本

    /**
     * The /course paths from here down have no .do suffix.
     */
    public static final String API_QUERY_COURSE_BANNER = BASE_URL_T + "/course/queryCarouselMap";//首页课程轮播图

    public static final String API_QUERY_NAVIGATION = BASE_URL_T + "/course/queryNav";//课程模块导航

    public static final String API_QUERY_FA = BASE_URL_T + "/course/queryFa";//课程本月推荐导师

    public static final String API_QUERY_FA_MOMENT = BASE_URL_T + "/course/queryFaWm";//课程本月推荐时刻

    /**
     * Every /wallet path in this block ends in .do, including API_ADD_WALLET and API_WALLET_NOTE,
     * which carry no comment.
     */
    public static final String API_EDIT_CONFIG = BASE_URL_T + "/wallet/editConfig.do";//保存家庭财务配置

    public static final String API_QUERY_WALLET = BASE_URL_T + "/wallet/queryWallet.do";//获取钱包配置

    public static final String API_ADD_WALLET = BASE_URL_T + "/wallet/addWallet.do";

    public static final String API_WALLET_QUERY_INPUT = BASE_URL_T + "/wallet/queryInput.do";//获取所有收入哦

    public static final String API_WALLET_QUERY_OUTPUT = BASE_URL_T + "/wallet/queryOutput.do";//获取用户支出

    public static final String API_ADD_OUTPUT = BASE_URL_T + "/wallet/addOutput.do";//添加用户支出

    public static final String API_WALLET_NOTE = BASE_URL_T + "/wallet/noteWallet.do";

    public static final String API_WALLET_QUERY_GROW = BASE_URL_T + "/wallet/queryGrow.do";//查询成长记录

    public static final String API_WALLET_QUERY_FIRST_OUTPUT = BASE_URL_T + "/wallet/queryChildFirstOutput.do";//查询孩子首笔支出

    public static final String API_WALLET_DELETE_OUTPUT = BASE_URL_T + "/wallet/deleteOutput.do";//删除记一笔

    public static final String API_WALLET_EDIT_OUTPUT = BASE_URL_T + "/wallet/editOutput.do";//编辑记一笔

    /**
     * The three Total paths pair with queryGrow, queryInput and queryOutput above and differ from
     * them only by that suffix.
     */
    public static final String API_WALLET_QUERY_GROW_TOTAL = BASE_URL_T + "/wallet/queryGrowTotal.do";//查询成长记录

    public static final String API_WALLET_QUERY_INPUT_TOTAL = BASE_URL_T + "/wallet/queryInputTotal.do";//查询收入

    public static final String API_WALLET_QUERY_OUTPUT_TOTAL = BASE_URL_T + "/wallet/queryOutputTotal.do";//查询支出

    public static final String API_WALLET_AUTO_DISTRIBUTE = BASE_URL_T + "/wallet/autoDistribute.do";//收入自动分配

    public static final String API_WALLET_CUSTOMIZE_DISTRIBUTE = BASE_URL_T + "/wallet/customizeDiatribe.do";//自定义支出比例

    public static final String API_QUERY_SUM_MONEY = BASE_URL_T + "/wallet/querySumMoney.do";//查询用户财务和保险存入

    /**
     * The /program and /course listing, detail and apply paths have no suffix.
     */
    public static final String API_PROGRAM_LIST = BASE_URL_T + "/program/list";//课程项目列表

    public static final String API_COURSE_LIST = BASE_URL_T + "/course/list";//课程列表

    public static final String API_COURSE_INFO = BASE_URL_T + "/course/info";//课程详情

    public static final String API_COURSE_LIST_INDEX = BASE_URL_T + "/course/queryIndex";//首页课程列表

    public static final String API_COURSE_APPLY = BASE_URL_T + "/course/apply";//课程报名

    public static final String API_APPLY_LIST = BASE_URL_T + "/course/applyList";//课程报名列表

    /**
     * Three invite paths sit under /app and end in .do, while API_INVITE_MSG sits under /diary.
     */
    public static final String API_INVITE_USER = BASE_URL_T + "/app/invitUser.do";//邀请用户列表

    public static final String API_INVITE_STATISTICS = BASE_URL_T + "/app/invitStatistics.do";//邀请统计

    public static final String API_INVITE_MSG = BASE_URL_T + "/diary/inviteMsg.do";//领取奖励

    public static final String API_INVITE_REG_URL = BASE_URL_T + "/app/invitRegUrl.do";//邀请注册地址

    public static final String API_CHECK_FA_ENVOY = BASE_URL_T + "/app/checkFaEnvoy";//是否显示辅助师小助手

    /**
     * All three /search paths have no .do suffix.
     */
    public static final String API_SEARCH_REPORT = BASE_URL_T + "/search/report";//上报常用搜索

    public static final String API_SEARCH_HOT = BASE_URL_T + "/search/hot";//热门搜索

    public static final String API_SEARCH_INDEX = BASE_URL_T + "/search/index";//主索引搜索


    //课程的主要页面
    public static final String HTML_COURSE_DETAIL = "http://app-server.example/course-detail/index.html";

    //辅助师介绍
    public static final String HTML_FA_INTRO = "http://app-server.example/html/csds.html";

    //育儿宣誓
    public static final String HTML_SIGUAN_INTRO = "http://app-server.example/html/sgjzf.html";

    //关于我们
    public static final String HTML_ABOUT_US = "http://app-server.example/html/about.html";
}
