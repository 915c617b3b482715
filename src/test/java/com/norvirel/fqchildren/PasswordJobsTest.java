/*
 * Robolectric tests drive the password screens end to end against the AppHost backend. They cover
 * three flows: forgot-password from the login screen through the SMS captcha screen, setting a
 * first password for a WeChat account, and changing a password the server checks against the old
 * one. Each test seeds an account with register, wechatUser or AppHost.signIn, then types into and
 * clicks views. It checks toasts, which activity started next, and whether loginCode returns 0 for
 * the password that should now work. Helpers such as start, click, type, text, toasted and started
 * come from LoginJobsTest, while openProfile, fragment, typeIn and clickIn work on the fragments
 * EditMyInfoActivity adds.
 */
package com.norvirel.fqchildren;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.norvirel.fqchildren.bean.UserInfo;
import com.norvirel.fqchildren.helper.UserHelper;
import com.norvirel.fqchildren.request.ReqByPhone;
import com.norvirel.fqchildren.request.ReqLogin;
import com.norvirel.fqchildren.request.ReqTPRegister;
import com.norvirel.fqchildren.ui.login.LoginActivity;
import com.norvirel.fqchildren.ui.login.PasswordActivity;
import com.norvirel.fqchildren.ui.login.PasswordCaptchaActivity;
import com.norvirel.fqchildren.ui.my.BindPhoneActivity2;
import com.norvirel.fqchildren.ui.my.ChangePasswordFragment;
import com.norvirel.fqchildren.ui.my.EditMyInfoActivity;
import com.norvirel.fqchildren.ui.my.SettingPasswordFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.norvirel.fqchildren.LoginJobsTest.click;
import static com.norvirel.fqchildren.LoginJobsTest.register;
import static com.norvirel.fqchildren.LoginJobsTest.start;
import static com.norvirel.fqchildren.LoginJobsTest.started;
import static com.norvirel.fqchildren.LoginJobsTest.text;
import static com.norvirel.fqchildren.LoginJobsTest.toasted;
import static com.norvirel.fqchildren.LoginJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Forgot password, setting a first password, and changing the password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordJobsTest {
    @Before
    public void reset() {
        // Runs before every test so accounts, tokens and saved preferences from one test do not
        // carry into the next.
        AppHost.reset();
    }


    /**
     * Logs in through the API without any screen and returns the server's code, where 0 means the
     * login worked; this shows which password the server now accepts.
     */
    static int loginCode(String phone, String password) {
        ReqLogin r = new ReqLogin();
        r.phone = phone;
        r.password = password;
        return AppHost.api().login(r).blockingFirst().getCode();
    }

    /** A WeChat-registered user, saved as the app's login saves it; with a bound phone when phone is set. */
    static UserInfo wechatUser(String openId, String phone) {
        ReqTPRegister r = new ReqTPRegister();
        r.platform = "wx";
        r.openId = openId;
        UserInfo user = AppHost.api().tpRegister(r).blockingFirst().getData().get(0);
        // The token is saved before modifyPhone is called, as the app's login would have it, so
        // the binding happens while this new account is the current one.
        SPUtils.getInstance().put("TOKEN", user.getTokenValue());
        if (phone != null) {
            ReqByPhone p = new ReqByPhone();
            p.phone = phone;
            // The user is replaced by the reply after binding, so the saved profile carries the
            // phone; with phone null the unbound registration result is saved instead.
            user = AppHost.api().modifyPhone(p).blockingFirst().getData().get(0);
        }
        // Runs before any screen opens, so screens started afterwards find this user saved.
        UserHelper.saveUserInfo(user);
        return user;
    }

    /** Opens the profile hub and waits until it has asked the server for the password and WeChat state. */
    static EditMyInfoActivity openProfile() {
        EditMyInfoActivity edit = start(EditMyInfoActivity.class);
        // Waits up to 5000 ms for the WeChat label to leave its initial text, which marks the
        // server reply; the result is ignored, so a label that never changes only costs the full
        // wait.
        AppHost.await(() -> !text(edit, R.id.frag_edit_my_info_wx_statu_tv).equals("微信未绑定"), 5000);
        // A condition that is never true turns await into a fixed 300 ms pause, leaving time for
        // the password state to arrive as well.
        AppHost.await(() -> false, 300);
        return edit;
    }

    static Fragment fragment(EditMyInfoActivity edit, Class<?> type) {
        // Fragments are tagged with their class name, so this returns null once the fragment has
        // been removed; tests use that to check that a screen closed after success.
        return edit.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    static void typeIn(Fragment f, int id, String text) {
        ((android.widget.EditText) f.getView().findViewById(id)).setText(text);
    }

    static void clickIn(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        // A zero-timeout await whose condition is already true lets work posted by the click run
        // before the caller asserts on toasts or fragments.
        AppHost.await(() -> true, 0);
    }

    @Test
    public void forgotPasswordSetsNewOneThatLogsIn() {
        register("13620000051", "pass51");
        LoginActivity login = start(LoginActivity.class);
        // The reset link must open PasswordCaptchaActivity, which AppHost.next() returns as the
        // next started activity.
        click(login, R.id.act_login_reset_pwd_tv);
        Activity captcha = AppHost.next();
        assertTrue(captcha instanceof PasswordCaptchaActivity);
        type(captcha, R.id.act_password_captcha_phone_et, "13620000051");
        click(captcha, R.id.act_password_captcha_send_sms_tv);

        started(PasswordActivity.class);
        Activity pwd = AppHost.next();
        assertEquals("13620000051", text(pwd, R.id.act_password_phone_tv));
        // The code is read from the smscode extra that the captcha screen put on the intent, so no
        // real SMS is needed.
        type(pwd, R.id.act_password_captcha_et, pwd.getIntent().getStringExtra("smscode"));
        type(pwd, R.id.act_password_pwd_et, "pass52");
        click(pwd, R.id.act_password_confirm_tv);
        assertTrue(toasted("密码修改成功"));
        // Success finishes PasswordActivity; the login instance from earlier is still open and is
        // reused below.
        assertTrue(pwd.isFinishing());

        // Logging in with pass52 on the original screen proves the server stored it, and reaching
        // MainActivity with the saved phone confirms the session.
        type(login, R.id.act_login_phone_et, "13620000051");
        type(login, R.id.act_login_password_et, "pass52");
        click(login, R.id.act_login_btn);
        started(MainActivity.class);
        assertEquals("13620000051", UserHelper.getUserInfo().getPhone());
    }

    @Test
    public void forgotPasswordChecks() {
        register("13620000053", "pass53");
        PasswordCaptchaActivity captcha = start(PasswordCaptchaActivity.class);
        // This number was never registered, so sending must toast and start no activity.
        type(captcha, R.id.act_password_captcha_phone_et, "13620000054");
        click(captcha, R.id.act_password_captcha_send_sms_tv);
        assertTrue(toasted("该号码未注册过"));
        assertNull(shadowOf(captcha).peekNextStartedActivity());

        type(captcha, R.id.act_password_captcha_phone_et, "13620000053");
        click(captcha, R.id.act_password_captcha_send_sms_tv);
        started(PasswordActivity.class);
        Activity pwd = AppHost.next();
        String code = pwd.getIntent().getStringExtra("smscode");
        // Picks a wrong code that always differs from the real one: 111111 if the real code is
        // 000000, otherwise 000000.
        type(pwd, R.id.act_password_captcha_et, code.equals("000000") ? "111111" : "000000");
        type(pwd, R.id.act_password_pwd_et, "pass54");
        click(pwd, R.id.act_password_confirm_tv);
        assertTrue(toasted("验证码错误"));
        type(pwd, R.id.act_password_captcha_et, code);
        // With the right code, a five-character password fails the length check instead.
        type(pwd, R.id.act_password_pwd_et, "12345");
        click(pwd, R.id.act_password_confirm_tv);
        assertTrue(toasted("密码不能小于6位"));
        // The old password still logs in, so neither failed attempt changed it.
        assertEquals(0, loginCode("13620000053", "pass53"));
    }

    @Test
    public void setFirstPassword() {
        wechatUser("t2-wx-71", "13620000071");
        EditMyInfoActivity edit = openProfile();
        assertEquals("设置密码", text(edit, R.id.frag_edit_my_info_psw_tv));
        click(edit, R.id.frag_edit_my_info_psw_ll);
        Fragment f = fragment(edit, SettingPasswordFragment.class);
        assertNotNull(f);

        // Validation is checked in order: empty first, then under 6 characters, then the two
        // entries differing.
        clickIn(f, R.id.frag_setting_psw_confirm_tv);
        assertTrue(toasted("新密码不能为空"));
        typeIn(f, R.id.frag_setting_psw_new_1_et, "12345");
        typeIn(f, R.id.frag_setting_psw_new_2_et, "12345");
        clickIn(f, R.id.frag_setting_psw_confirm_tv);
        assertTrue(toasted("密码长度不能少于6位"));
        typeIn(f, R.id.frag_setting_psw_new_2_et, "pass72");
        typeIn(f, R.id.frag_setting_psw_new_1_et, "pass71");
        clickIn(f, R.id.frag_setting_psw_confirm_tv);
        assertTrue(toasted("两次输入密码不一致"));

        typeIn(f, R.id.frag_setting_psw_new_2_et, "pass71");
        clickIn(f, R.id.frag_setting_psw_confirm_tv);
        assertTrue(toasted("密码设置成功"));
        // Success removes the fragment; the row label changes only after the hub reloads its
        // state, hence the 5000 ms wait.
        assertNull(fragment(edit, SettingPasswordFragment.class));
        assertTrue(AppHost.await(() -> text(edit, R.id.frag_edit_my_info_psw_tv).equals("修改密码"), 5000));
        assertEquals(0, loginCode("13620000071", "pass71"));
    }

    @Test
    public void passwordNeedsABoundPhone() {
        // No phone is bound, so the password row must show a dialog instead of the fragment, and
        // its positive button leads to BindPhoneActivity2.
        wechatUser("t2-wx-72", null);
        EditMyInfoActivity edit = openProfile();
        click(edit, R.id.frag_edit_my_info_psw_ll);
        assertNull(fragment(edit, SettingPasswordFragment.class));
        assertEquals("设置密码前，需要先绑定手机号码。",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        started(BindPhoneActivity2.class);
    }

    @Test
    public void changePasswordAfterServerChecksOldOne() {
        // Accounts from AppHost.signIn log in with 123456, which the checks below rely on.
        AppHost.signIn("13620000081");
        EditMyInfoActivity edit = openProfile();
        assertEquals("修改密码", text(edit, R.id.frag_edit_my_info_psw_tv));
        click(edit, R.id.frag_edit_my_info_psw_ll);
        Fragment f = fragment(edit, ChangePasswordFragment.class);
        assertNotNull(f);

        typeIn(f, R.id.frag_change_psw_new_1_et, "pass81");
        typeIn(f, R.id.frag_change_psw_new_2_et, "pass81");
        clickIn(f, R.id.frag_change_psw_confirm_tv);
        assertTrue(toasted("请输入原始密码"));
        typeIn(f, R.id.frag_change_psw_old_et, "999999");
        // The wrong old password is rejected, but the fragment stays open and 123456 still logs
        // in.
        clickIn(f, R.id.frag_change_psw_confirm_tv);
        assertTrue(toasted("原始密码错误"));
        assertNotNull(fragment(edit, ChangePasswordFragment.class));
        assertEquals(0, loginCode("13620000081", "123456"));

        typeIn(f, R.id.frag_change_psw_old_et, "123456");
        // With the right old password the fragment closes and pass81 becomes the working password.
        clickIn(f, R.id.frag_change_psw_confirm_tv);
        assertTrue(toasted("密码修改成功"));
        assertNull(fragment(edit, ChangePasswordFragment.class));
        assertEquals(0, loginCode("13620000081", "pass81"));
    }
}
