/*
 * Robolectric tests for the phone and WeChat account screens. Each test drives the real activities
 * with clicks and typed text and follows started activities with AppHost.next. Outcomes are
 * checked both on screen and through direct API calls. Helpers are shared with LoginJobsTest and
 * PasswordJobsTest, and each test signs in its own phone number.
 */
package com.norvirel.fqchildren;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norvirel.fqchildren.helper.UserHelper;
import com.norvirel.fqchildren.request.ReqTP;
import com.norvirel.fqchildren.ui.my.BindPhoneActivity1;
import com.norvirel.fqchildren.ui.my.BindPhoneActivity2;
import com.norvirel.fqchildren.ui.my.EditMyInfoActivity;
import com.norvirel.fqchildren.ui.my.InputCaptchaActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.norvirel.fqchildren.LoginJobsTest.click;
import static com.norvirel.fqchildren.LoginJobsTest.register;
import static com.norvirel.fqchildren.LoginJobsTest.start;
import static com.norvirel.fqchildren.LoginJobsTest.started;
import static com.norvirel.fqchildren.LoginJobsTest.text;
import static com.norvirel.fqchildren.LoginJobsTest.toasted;
import static com.norvirel.fqchildren.LoginJobsTest.type;
import static com.norvirel.fqchildren.PasswordJobsTest.loginCode;
import static com.norvirel.fqchildren.PasswordJobsTest.openProfile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Binding or changing the phone, and binding or unbinding WeChat. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The backend starts once per JVM, so accounts made by earlier tests remain. Reset clears only
     * local storage, event subscribers and the click gate.
     */
    @Before
    public void reset() {
        AppHost.reset();
    }


    /** Types the code into the six-box field the way the keyboard does. */
    static void enterCode(Activity a, String code) {
        // Each EditText child of the code box receives the whole code string; other children are
        // skipped.
        ViewGroup box = a.findViewById(R.id.act_input_captcha_vcv);
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof EditText) {
                ((EditText) box.getChildAt(i)).setText(code);
            }
        }
        // A zero-timeout await still idles the main looper once, so work posted by the text change
        // runs before the test goes on.
        AppHost.await(() -> true, 0);
    }

    static boolean wechatBound() {
        ReqTP r = new ReqTP();
        r.platform = "wx";
        // Asks the server directly whether "wx" is bound for the saved login, reading the first
        // flag in the reply's data list.
        return AppHost.api().checkBind(r).blockingFirst().getData().get(0);
    }

    @Test
    public void changePhoneUpdatesServerAndUserInfo() {
        AppHost.signIn("13620000061");
        EditMyInfoActivity edit = openProfile();
        assertEquals("(13620000061)", text(edit, R.id.frag_edit_my_info_phone_tv));
        click(edit, R.id.frag_edit_my_info_phone_ll);
        Activity step1 = AppHost.next();
        assertTrue(step1 instanceof BindPhoneActivity1);
        assertTrue(text(step1, R.id.act_bind_phone_num_tv).contains("13620000061"));
        click(step1, R.id.act_bind_phone_tv);
        Activity step2 = AppHost.next();
        assertTrue(step2 instanceof BindPhoneActivity2);
        type(step2, R.id.act_bind_phone_et, "13620000062");
        click(step2, R.id.act_bind_phone_tv);

        started(InputCaptchaActivity.class);
        Activity input = AppHost.next();
        // The captcha screen's intent carries the expected code in its "code" extra, and typing it
        // back completes the change.
        enterCode(input, input.getIntent().getStringExtra("code"));
        assertTrue(toasted("修改成功"));
        assertEquals("13620000062", UserHelper.getUserInfo().getPhone());
        assertEquals("(13620000062)", text(edit, R.id.frag_edit_my_info_phone_tv));
        assertTrue(input.isFinishing() && step2.isFinishing());
        assertFalse(edit.isFinishing());
        // The new number must now log in with the sign-in password 123456.
        assertEquals(0, loginCode("13620000062", "123456"));
    }

    @Test
    public void bindPhoneChecks() {
        AppHost.signIn("13620000063");
        register("13620000064", "pass64");
        BindPhoneActivity2 step2 = start(BindPhoneActivity2.class);
        // Ten digits starting with 2 must be refused locally, before the already-registered number
        // is tried.
        type(step2, R.id.act_bind_phone_et, "2362000006");
        click(step2, R.id.act_bind_phone_tv);
        assertTrue(toasted("请输入正确的手机号码"));
        type(step2, R.id.act_bind_phone_et, "13620000064");
        click(step2, R.id.act_bind_phone_tv);
        assertTrue(toasted("该手机号已被注册或绑定"));
        assertNull(shadowOf(step2).peekNextStartedActivity());

        type(step2, R.id.act_bind_phone_et, "13620000065");
        click(step2, R.id.act_bind_phone_tv);
        started(InputCaptchaActivity.class);
        Activity input = AppHost.next();
        String code = input.getIntent().getStringExtra("code");
        // The wrong code is picked so it always differs from the real one: 000000, or 111111 when
        // 000000 is the real code. The phone must stay unchanged and the code screen stay open.
        enterCode(input, code.equals("000000") ? "111111" : "000000");
        assertTrue(toasted("验证码错误，请重新输入"));
        assertEquals("13620000063", UserHelper.getUserInfo().getPhone());
        assertFalse(input.isFinishing());
    }

    @Test
    public void unbindWechatThenBindReportsTheSignInError() {
        AppHost.signIn("13620000091");
        ReqTP bind = new ReqTP();
        bind.platform = "wx";
        bind.openId = "t2-wx-91";
        // WeChat is bound through the API first, so the profile opens already showing the bound
        // state.
        assertEquals(0, AppHost.api().bindTP(bind).blockingFirst().getCode());
        EditMyInfoActivity edit = openProfile();
        assertEquals("已绑定", text(edit, R.id.frag_edit_my_info_wx_statu_tv));

        click(edit, R.id.frag_edit_my_info_wx_ll);
        // The first click unbinds. The label is polled for up to five seconds because the reply
        // arrives off the main thread.
        assertTrue(AppHost.await(() -> text(edit, R.id.frag_edit_my_info_wx_statu_tv).equals("未绑定"), 5000));
        assertFalse(wechatBound());

        click(edit, R.id.frag_edit_my_info_wx_ll);
        assertTrue(toasted("授权失败,请稍后再试"));
        // The second click tries to bind again and sign-in fails. Any loading dialog must be gone,
        // and the binding stays absent both on screen and on the server.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading == null || !loading.isShowing());
        assertEquals("未绑定", text(edit, R.id.frag_edit_my_info_wx_statu_tv));
        assertFalse(wechatBound());
    }
}
