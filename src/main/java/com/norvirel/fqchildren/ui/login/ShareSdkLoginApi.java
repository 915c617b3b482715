/*
 * Runs a third-party sign-in through ShareSDK and reports each stage to one ShareLoginListener.
 * The caller sets a platform name and then calls login, which resolves the platform, reports a
 * start status, clears any earlier authorization and asks for the user's info. The platform's
 * callbacks for the user-info action become Messages on a Handler bound to the main looper, so the
 * cancel, error and success reports reach the listener on the main thread. On completion, the
 * profile is read from the platform's stored data into a ShareLoginBean.
 */
package com.norvirel.fqchildren.ui.login;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;

import com.blankj.utilcode.util.ToastUtils;
import com.norvirel.fqchildren.utils.GsonUtils;
import com.mob.MobSDK;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 第三方ShareSdk登录回调类
 */
public class ShareSdkLoginApi implements Handler.Callback {

    /**
     * Internal message codes passed from the platform callbacks to handleMessage; they never reach
     * the listener.
     */
    private static final int MSG_AUTH_CANCEL = 1;
    private static final int MSG_AUTH_ERROR = 2;
    private static final int MSG_AUTH_COMPLETE = 3;

    /**
     * Status codes given to the listener; only AUTH_SUCCESS comes with a bean.
     */
    public static final int AUTH_START = 1534;
    public static final int AUTH_FAIL = 766;
    public static final int AUTH_INIT_FAIL = 1278;
    public static final int AUTH_CANCEL = 1022;
    public static final int AUTH_SUCCESS = 510;

    private Handler handler;
    private Context context;
    private String platform;
    private final ShareLoginListener loginListener;


    public ShareSdkLoginApi(ShareLoginListener loginListener) {
        // Uses this object as the Handler callback, so every posted message ends in handleMessage
        // on the main thread.
        handler = new Handler(Looper.getMainLooper(), this);
        this.loginListener = loginListener;
    }


    /**
     * 设置登录平台
     */
    public void setPlatform(String platform) {
        // Must be called before login; the name is passed to ShareSDK.getPlatform and echoed back
        // in most listener callbacks.
        this.platform = platform;
    }

    /**
     * 发起第三方授权登录
     */
    public void login(Activity context) {
        this.context = context;
        // MobSDK is initialised with the calling activity on every login, before the platform is
        // looked up.
        MobSDK.init(context);
        Platform plat = ShareSDK.getPlatform(platform);
        // An unknown platform name ends the attempt with AUTH_INIT_FAIL before AUTH_START is
        // reported; both of these statuses are delivered directly on the thread that called login.
        if (plat == null) {
            loginListener.onShareLoginCallBack(AUTH_INIT_FAIL, platform, null);
            return;
        }
        loginListener.onShareLoginCallBack(AUTH_START, platform, null);
        // An existing authorization is removed, so each login goes through authorization again
        // instead of reusing stored credentials.
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }

        // true不使用SSO授权，false使用SSO授权
        plat.SSOSetting(false);

        plat.setPlatformActionListener(new PlatformActionListener() {
            public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
                // Only results of the user-info action are forwarded; the platform name, not the
                // Platform object, is sent so that handleMessage can look it up again.
                if (action == Platform.ACTION_USER_INFOR) {
                    Message msg = new Message();
                    msg.what = MSG_AUTH_COMPLETE;
                    msg.arg2 = action;
                    msg.obj = plat.getName();
                    handler.sendMessage(msg);
                }
            }

            // Errors for other actions are only printed, and no status reaches the listener for
            // them.
            public void onError(Platform plat, int action, Throwable t) {
                if (action == Platform.ACTION_USER_INFOR) {
                    Message msg = new Message();
                    msg.what = MSG_AUTH_ERROR;
                    msg.arg2 = action;
                    msg.obj = t;
                    handler.sendMessage(msg);
                }
                t.printStackTrace();
            }

            public void onCancel(Platform plat, int action) {
                if (action == Platform.ACTION_USER_INFOR) {
                    Message msg = new Message();
                    msg.what = MSG_AUTH_CANCEL;
                    msg.arg2 = action;
                    msg.obj = plat;
                    handler.sendMessage(msg);
                }
            }
        });
        // Requests the current user's info; the outcome arrives through the listener above with
        // action ACTION_USER_INFOR.
        plat.showUser(null);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_AUTH_CANCEL:
                loginListener.onShareLoginCallBack(AUTH_CANCEL, platform, null);
                break;

            case MSG_AUTH_ERROR:
                loginListener.onShareLoginCallBack(AUTH_FAIL, platform, null);
                // The error Throwable travels in msg.obj and is shown in a long toast after the
                // listener hears AUTH_FAIL.
                Throwable throwable = (Throwable) msg.obj;
                ToastUtils.showLong("第三方登录异常: " + throwable.getMessage());
                throwable.printStackTrace();
                break;

            case MSG_AUTH_COMPLETE:
                String pfname = (String) msg.obj;
                // This local shadows the platform field; the success callback reports the name the
                // platform gave (pfname), while the other cases report the field set by
                // setPlatform.
                Platform platform = ShareSDK.getPlatform(pfname);
                PlatformDb platDB = platform.getDb();
                String nickname = platDB.getUserName();
                String avatar = platDB.getUserIcon();
                String sex = platDB.getUserGender();
                String openid = platDB.getUserId();
                // unionid is not read through a PlatformDb getter but pulled out of the JSON
                // string returned by exportData.
                String unionid = GsonUtils.getStringFromJSON(platDB.exportData(), "unionid");

                // province and city are never set here, so they stay null in the bean handed to
                // the listener.
                ShareLoginBean bean = new ShareLoginBean();
                bean.setOpenid(openid);
                bean.setUnionid(unionid);
                bean.setNickname(nickname);
                bean.setAvatar(avatar);
                bean.setSex(sex);
                loginListener.onShareLoginCallBack(AUTH_SUCCESS, pfname, bean);
                break;
        }
        return false;
    }

    /**
     * Plain profile holder; because it is Serializable it can be put into an Intent extra or
     * Bundle, and toString lists all seven fields.
     */
    public static class ShareLoginBean implements Serializable {
        private String unionid;
        private String openid;
        private String nickname;
        private String avatar;
        private String sex;
        private String province;
        private String city;

        public ShareLoginBean() {
            super();
        }

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        @Override
        public String toString() {
            return "ShareLoginBean{" +
                    "unionid='" + unionid + '\'' +
                    ", openid='" + openid + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", sex='" + sex + '\'' +
                    ", province='" + province + '\'' +
                    ", city='" + city + '\'' +
                    '}';
        }


    }


    /**
     * Receives every status from this class: AUTH_START, AUTH_INIT_FAIL, AUTH_CANCEL and AUTH_FAIL
     * come with a null bean, and AUTH_SUCCESS comes with a filled one.
     */
    public interface ShareLoginListener {

        /**
         * @param status   回调状态码
         * @param platform 登录平台
         * @param bean     回调数据对象
         */
        void onShareLoginCallBack(int status, String platform, ShareLoginBean bean);

    }

}
