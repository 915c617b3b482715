/*
 * Robolectric tests for login, registration and the agreement screen, plus small helpers reused by
 * the other account test classes. A typical test starts an activity, types into fields, clicks,
 * and then waits on a toast or a started activity. It takes that activity with AppHost.next and
 * finally checks saved user data or API results. Each test uses its own phone numbers because
 * accounts persist on the backend across tests.
 */
package com.norvirel.fqchildren;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.norvirel.fqchildren.bean.Child;
import com.norvirel.fqchildren.helper.UserHelper;
import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.request.ReqRegister;
import com.norvirel.fqchildren.ui.diary.InitChildInfoActivity;
import com.norvirel.fqchildren.ui.login.LoginActivity;
import com.norvirel.fqchildren.ui.login.RegisterActivity;
import com.norvirel.fqchildren.ui.login.RegisterCaptchaActivity;
import com.norvirel.fqchildren.ui.login.UserAgreementFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Phone login, WeChat login, register with the first child, and the user agreement. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * Each test starts with empty local storage and no subscribers left from earlier screens.
     */
    @Before
    public void reset() {
        AppHost.reset();
    }


    // ---- helpers shared by this group's test classes ----

    static <T extends Activity> T start(Class<T> type) {
        // The backend and proxy must be up before the activity's setup sends any request. setup
        // carries the activity through create, start and resume.
        AppHost.backend();
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * Sets the text directly, without key events.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        // One looper pass runs what the click posted. Replies from the network need a later wait
        // such as toasted or started.
        a.findViewById(id).performClick();
        AppHost.await(() -> true, 0);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for the toast and tells whether it was shown. */
    static boolean toasted(String text) {
        // Polls for up to five seconds and returns true once a toast with exactly that text has
        // been shown.
        return AppHost.await(() -> ShadowToast.showedToast(text), 5000);
    }

    /** Waits until the app starts an activity and returns its intent without taking it. */
    static Intent started(Class<? extends Activity> type) {
        // Waits up to eight seconds for the next started intent to name this class.
        AppHost.await(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName());
        }, 8000);
        // Peeking leaves the intent queued, so AppHost.next can still bring that activity up. A
        // wrong or missing start fails with the intent found.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertTrue("expected " + type.getSimpleName() + " to start, got " + i,
                i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName()));
        return i;
    }

    static void register(String phone, String password) {
        ReqRegister r = new ReqRegister();
        r.phone = phone;
        r.password = password;
        // Registers through the API and requires reply code 0, so a reused phone number fails the
        // test here.
        assertEquals(0, AppHost.api().register(r).blockingFirst().getCode());
    }

    static void okLatestDialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Presses the positive button of the newest dialog, accepting whatever the dialog
        // preselected, then runs the posted work.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.await(() -> true, 0);
    }

    @Test
    public void phoneLoginSavesUserAndOpensMain() {
        // The account is created through the API so that only the login screen itself is under
        // test.
        register("13620000001", "pass01");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.act_login_phone_et, "13620000001");
        type(login, R.id.act_login_password_et, "pass01");
        click(login, R.id.act_login_btn);

        // A successful login must save the user and a non-empty token and finish the login screen.
        started(MainActivity.class);
        assertEquals("13620000001", UserHelper.getUserInfo().getPhone());
        assertTrue(SPUtils.getInstance().getString("TOKEN").length() > 0);
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginChecksInputAndShowsServerError() {
        register("13620000002", "pass02");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.act_login_phone_et, "13620000002");
        click(login, R.id.act_login_btn);
        // Only the phone number is filled in, so the missing-password toast comes before any
        // request.
        assertTrue(toasted("请输入手机账号和密码"));

        type(login, R.id.act_login_phone_et, "12345678901");
        type(login, R.id.act_login_password_et, "pass02");
        click(login, R.id.act_login_btn);
        assertTrue(toasted("请输入正确的手机号码"));

        type(login, R.id.act_login_phone_et, "13620000002");
        type(login, R.id.act_login_password_et, "wrong1");
        click(login, R.id.act_login_btn);
        // A wrong password reaches the server and its error is shown. No user is saved and nothing
        // is started.
        assertTrue(toasted("密码错误"));
        assertNull(UserHelper.getUserInfo());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void wechatLoginReportsTheSignInError() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.act_login_wechat_tv);

        // WeChat sign-in cannot succeed under these tests. Both the fixed failure toast and a
        // later toast with the fixed prefix must appear, with no dialog left showing.
        assertTrue(toasted("授权失败,请稍后再试"));
        assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith("第三方登录异常"));
        assertTrue(ShadowAlertDialog.getLatestDialog() == null || !ShadowAlertDialog.getLatestDialog().isShowing());
        assertNull(UserHelper.getUserInfo());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void registerAddsFirstChildAndLandsInMain() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.act_login_register_tv);
        Activity captcha = AppHost.next();
        assertTrue(captcha instanceof RegisterCaptchaActivity);
        type(captcha, R.id.act_rc_phone_et, "13620000003");
        click(captcha, R.id.act_rc_send_sms_tv);

        started(RegisterActivity.class);
        Activity reg = AppHost.next();
        assertEquals("13620000003", text(reg, R.id.act_register_phone_tv));
        // The registration screen receives the SMS code in its "smscode" extra and types it back.
        type(reg, R.id.act_register_captcha_et, reg.getIntent().getStringExtra("smscode"));
        type(reg, R.id.act_register_pwd_et, "pass03");
        click(reg, R.id.act_register_login_tv);

        started(InitChildInfoActivity.class);
        Activity init = AppHost.next();
        click(init, R.id.act_init_child_info_save_tv);
        // The first child form checks the nickname first and the birthday second, so the checks
        // are run in that order.
        assertTrue(toasted("请输入孩子昵称"));
        type(init, R.id.act_init_child_info_name_et, "小明");
        click(init, R.id.act_init_child_info_save_tv);
        assertTrue(toasted("请选择生日日期"));
        click(init, R.id.act_init_child_info_birth_ll);
        // The birthday and sex dialogs are accepted with their defaults. The sex default ends up
        // as "m", as the assertions below show.
        okLatestDialog();
        click(init, R.id.act_init_child_info_sex_ll);
        okLatestDialog();
        click(init, R.id.act_init_child_info_save_tv);

        started(MainActivity.class);
        assertTrue(UserHelper.isLogined());
        assertEquals("13620000003", UserHelper.getUserInfo().getPhone());
        // The server must list exactly one child for the new account, and its id must be saved as
        // the current child.
        List<Child> children = AppHost.api().queryChildList(new ReqList()).blockingFirst().getData();
        assertEquals(1, children.size());
        assertEquals("小明", children.get(0).getNickname());
        assertEquals("m", children.get(0).getSex());
        assertEquals(children.get(0).get_id(), SPUtils.getInstance().getString("CURRENT_CHILD_ID"));
    }

    @Test
    public void registerChecks() {
        register("13620000004", "pass04");
        RegisterCaptchaActivity captcha = start(RegisterCaptchaActivity.class);
        // A seven-digit number fails the local check; the registered number is then refused with
        // no screen started.
        type(captcha, R.id.act_rc_phone_et, "1362000");
        click(captcha, R.id.act_rc_send_sms_tv);
        assertTrue(toasted("请输入正确的手机号码"));
        type(captcha, R.id.act_rc_phone_et, "13620000004");
        click(captcha, R.id.act_rc_send_sms_tv);
        assertTrue(toasted("该号码已经注册或被其他账号绑定过"));
        assertNull(shadowOf(captcha).peekNextStartedActivity());

        type(captcha, R.id.act_rc_phone_et, "13620000005");
        click(captcha, R.id.act_rc_send_sms_tv);
        started(RegisterActivity.class);
        Activity reg = AppHost.next();
        String code = reg.getIntent().getStringExtra("smscode");
        // Empty code, empty password and a five-character password are each refused in that order
        // before the code itself is checked.
        click(reg, R.id.act_register_login_tv);
        assertTrue(toasted("请输入验证码"));
        type(reg, R.id.act_register_captcha_et, code);
        click(reg, R.id.act_register_login_tv);
        assertTrue(toasted("请输入密码"));
        type(reg, R.id.act_register_pwd_et, "12345");
        click(reg, R.id.act_register_login_tv);
        assertTrue(toasted("密码不能小于6位"));

        // "resend" replaces the expected code, so the first code is now refused
        click(reg, R.id.act_register_get_captcha_tv);
        // Waits a full second so the resend reply lands before the retry. The field still holds
        // the first code.
        AppHost.await(() -> false, 1000);
        type(reg, R.id.act_register_pwd_et, "pass05");
        click(reg, R.id.act_register_login_tv);
        assertTrue(toasted("验证码错误"));
        assertNull(shadowOf(reg).peekNextStartedActivity());
    }

    @Test
    public void agreementShowsItsText() {
        RegisterCaptchaActivity captcha = start(RegisterCaptchaActivity.class);
        click(captcha, R.id.act_register_captcha_agreement_tv);
        // The agreement screen is a fragment added under its class name as tag. Its text must
        // contain the first and last section headings.
        UserAgreementFragment f = (UserAgreementFragment) captcha.getSupportFragmentManager()
                .findFragmentByTag(UserAgreementFragment.class.getName());
        String shown = ((TextView) f.getView().findViewById(R.id.content_tv)).getText().toString();
        assertTrue(shown.contains("一、总则") && shown.contains("八、附则"));

        // The back view must remove that fragment after one looper pass.
        f.getView().findViewById(R.id.back).performClick();
        AppHost.await(() -> true, 0);
        assertNull(captcha.getSupportFragmentManager().findFragmentByTag(UserAgreementFragment.class.getName()));
    }
}
