/*
 * Robolectric tests for the profile hub EditMyInfoActivity and the screens it opens for the
 * avatar, nickname and region. hub() starts the AppHost backend and builds the activity. Tests
 * then wait for labels filled from server replies and tap rows through MyJobsTest.tap. Finally
 * they check that the saved UserHelper profile, the hub's labels and what onServer reads back by
 * logging in again agree. The avatar and nickname tests register a MyJobsTest.Events subscriber on
 * the default EventBus and unregister it in finally, so later tests never receive its events.
 */
package com.norvirel.fqchildren;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.norvirel.fqchildren.bean.UserInfo;
import com.norvirel.fqchildren.helper.UserHelper;
import com.norvirel.fqchildren.request.ReqLogin;
import com.norvirel.fqchildren.request.ReqTPRegister;
import com.norvirel.fqchildren.ui.my.ChangePasswordFragment;
import com.norvirel.fqchildren.ui.my.EditAreaActivity;
import com.norvirel.fqchildren.ui.my.EditMyInfoActivity;
import com.norvirel.fqchildren.ui.my.EditNickNameActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile hub, avatar, nickname and region. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    @Before
    public void reset() {
        AppHost.reset();
    }


    static EditMyInfoActivity hub() {
        AppHost.backend();
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(EditMyInfoActivity.class).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** What the server now holds for the account (logs in again). */
    static UserInfo onServer(String phone) {
        ReqLogin login = new ReqLogin();
        login.phone = phone;
        // Accounts in these tests log in with 123456, so logging in again returns the server's
        // current profile.
        login.password = "123456";
        return AppHost.api().login(login).blockingFirst().getData().get(0);
    }

    /**
     * Nicknames are held Base64 encoded; decoding the bytes as UTF-8 gives back the typed text.
     */
    static String decode(String b64) {
        return new String(Base64.decode(b64, Base64.DEFAULT), Charset.forName("UTF-8"));
    }

    @Test
    public void hubShowsPasswordPhoneWechatState_spinnerWritesHomePage() {
        AppHost.signIn("13660000011");
        final EditMyInfoActivity hub = hub();
        // Both labels come from server replies, so they are awaited together: a phone account has
        // a password and no WeChat binding.
        assertTrue(AppHost.await(() -> "修改密码".equals(text(hub, R.id.frag_edit_my_info_psw_tv))
                && "未绑定".equals(text(hub, R.id.frag_edit_my_info_wx_statu_tv)), 5000));
        assertEquals("(13660000011)", text(hub, R.id.frag_edit_my_info_phone_tv));
        assertEquals("已绑定", text(hub, R.id.frag_edit_my_info_phone_statu_tv));

        // With a password set, the row adds ChangePasswordFragment; scanning all fragments avoids
        // relying on its tag.
        MyJobsTest.tap(hub.findViewById(R.id.frag_edit_my_info_psw_ll));
        boolean change = false;
        for (Fragment f : hub.getSupportFragmentManager().getFragments()) {
            change |= f instanceof ChangePasswordFragment;
        }
        assertTrue(change);

        // Picking popup item 1 writes HOME_PAGE_WALLET to HOME_PAGE and item 0 writes
        // HOME_PAGE_DIARY, right on selection.
        hub.findViewById(R.id.frag_edit_my_info_nice_spinner).performClick();
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        popup.performItemClick(1);
        assertEquals("HOME_PAGE_WALLET", SPUtils.getInstance().getString("HOME_PAGE"));
        hub.findViewById(R.id.frag_edit_my_info_nice_spinner).performClick();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0);
        assertEquals("HOME_PAGE_DIARY", SPUtils.getInstance().getString("HOME_PAGE"));
    }

    @Test
    public void wechatUserWithoutPhoneOrPassword_passwordRowAsksToBindPhone() {
        // Builds a WeChat-only account by hand: registered with no phone, token and profile saved
        // the way the app's login saves them.
        ReqTPRegister register = new ReqTPRegister();
        register.platform = "wx";
        register.openId = "wx-13660000012";
        UserInfo user = AppHost.api().tpRegister(register).blockingFirst().getData().get(0);
        SPUtils.getInstance().put("TOKEN", user.getTokenValue());
        UserHelper.saveUserInfo(user);

        final EditMyInfoActivity hub = hub();
        // Such an account shows set-password and WeChat bound, and its phone row shows unbound.
        assertTrue(AppHost.await(() -> "设置密码".equals(text(hub, R.id.frag_edit_my_info_psw_tv))
                && "已绑定".equals(text(hub, R.id.frag_edit_my_info_wx_statu_tv)), 5000));
        assertEquals("未绑定", text(hub, R.id.frag_edit_my_info_phone_statu_tv));
        MyJobsTest.tap(hub.findViewById(R.id.frag_edit_my_info_psw_ll));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("设置密码前，需要先绑定手机号码。", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void changeAvatar_uploadsPickedImageAndSavesItsUrl() throws Exception {
        AppHost.signIn("13660000013");
        MyJobsTest.Events events = new MyJobsTest.Events();
        EventBus.getDefault().register(events);
        try {
            EditMyInfoActivity hub = hub();
            MyJobsTest.tap(hub.findViewById(R.id.frag_edit_my_info_avatar_ll));
            // The avatar row starts a content picker for a result, and the test answers that
            // request with a file Uri.
            ShadowActivity.IntentForResult pick = shadowOf(hub).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

            // Writes a short .png file into the cache directory to be returned as the picked
            // image.
            File file = new File(hub.getCacheDir(), "face.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 0});
            }
            shadowOf(hub).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            // The upload counts as done once the subscriber has recorded id 2001.
            assertTrue(AppHost.await(() -> events.ids.contains(2001), 5000));
        } finally {
            EventBus.getDefault().unregister(events);
        }
        String headImg = UserHelper.getUserInfo().getHeadImg();
        // The saved URL lies under the upload path, keeps the .png extension, and matches what the
        // server holds.
        assertTrue(headImg, headImg.startsWith("http://api.example/upload/") && headImg.endsWith(".png"));
        assertEquals(headImg, onServer("13660000013").getHeadImg());
    }

    @Test
    public void changeNickname_saveNeedsThreeCharsAndSpecialCharsAreBlocked() {
        AppHost.signIn("13660000014");
        MyJobsTest.Events events = new MyJobsTest.Events();
        EventBus.getDefault().register(events);
        try {
            EditNickNameActivity screen = Robolectric.buildActivity(EditNickNameActivity.class).setup().get();
            EditText name = screen.findViewById(R.id.frag_edit_nickname_et);
            View save = screen.findViewById(R.id.frag_edit_nickname_save_tv);
            // Save starts disabled and stays so for two characters; three are needed.
            assertFalse(save.isEnabled());
            name.setText("乐乐");
            assertFalse(save.isEnabled());
            // The @, space and # are removed as typed, leaving three characters, which enables
            // save.
            name.setText("乐@乐 妈#");
            assertEquals("乐乐妈", name.getText().toString());
            assertTrue(save.isEnabled());

            MyJobsTest.tap(save);
            assertTrue(AppHost.await(screen::isFinishing, 5000));
            assertEquals("昵称修改成功", ShadowToast.getTextOfLatestToast());
            assertTrue(events.ids.contains(2002));
        } finally {
            EventBus.getDefault().unregister(events);
        }
        // The local profile and the server both hold the nickname Base64 encoded.
        assertEquals("乐乐妈", decode(UserHelper.getUserInfo().getNickname()));
        assertEquals("乐乐妈", decode(onServer("13660000014").getNickname()));
    }

    @Test
    public void changeRegion_picksProvinceCityDistrict() {
        AppHost.signIn("13660000015");
        final EditMyInfoActivity hub = hub();
        MyJobsTest.tap(hub.findViewById(R.id.frag_edit_my_info_area_ll));
        final EditAreaActivity area = (EditAreaActivity) AppHost.next();
        final RecyclerView list = area.findViewById(R.id.act_edit_area_rcv);

        // Picks go province, city, district; each waits for the next level to load.
        pick(list, "广东省");
        pick(list, "广州市");
        assertTrue(AppHost.await(() -> AppHost.texts(list).contains("天河区"), 5000));
        // back goes up to the cities, where another city is picked
        MyJobsTest.tap(area.findViewById(R.id.act_edit_area_back_iv));
        pick(list, "深圳市");
        pick(list, "南山区");
        // Choosing a district finishes the screen and saves the path as one space-separated
        // string, shown on the hub and stored on the server.
        assertTrue(AppHost.await(area::isFinishing, 5000));
        assertEquals("地区修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("广东省 深圳市 南山区", UserHelper.getUserInfo().getArea());
        assertEquals("广东省 深圳市 南山区", text(hub, R.id.frag_edit_my_info_area_tv));
        assertEquals("广东省 深圳市 南山区", onServer("13660000015").getArea());
    }

    /** Waits until the list shows the entry, then taps it. */
    static void pick(final RecyclerView list, final String entry) {
        // Fails with the visible texts in the message if the entry is not shown within 5000 ms.
        assertTrue(entry + " not in " + AppHost.texts(list), AppHost.await(() -> AppHost.texts(list).contains(entry), 5000));
        // Only attached rows are scanned; the first match is tapped, and if none matches nothing
        // is tapped.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(entry)) {
                MyJobsTest.tap(list.getChildAt(i));
                return;
            }
        }
    }
}
