/*
 * Robolectric tests for the three tabs of the invite screen: the share page, the invitee detail
 * list and the yearly statistics. Invitees are created by posting a register request, with the
 * inviter's code, through OkHttp to the in-process backend at AppHost.backend().port(). That way
 * they are linked the same way a real sign-up from the invite page would be. Each test opens
 * InviteActivity, switches tabs through the CommonTabLayout title views and polls fragment fields
 * with waitFor until the asynchronous loads land.
 */
package com.norvirel.fqchildren.ui.my.invite;

import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListPopupWindow;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.norvirel.fqchildren.AppHost;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static com.norvirel.fqchildren.ui.course.CourseJobsTest.click;
import static com.norvirel.fqchildren.ui.course.CourseJobsTest.fragment;
import static com.norvirel.fqchildren.ui.course.CourseJobsTest.row;
import static com.norvirel.fqchildren.ui.course.CourseJobsTest.rows;
import static com.norvirel.fqchildren.ui.course.CourseJobsTest.start;
import static com.norvirel.fqchildren.ui.course.CourseJobsTest.store;
import static com.norvirel.fqchildren.ui.course.CourseJobsTest.toast;
import static com.norvirel.fqchildren.ui.course.CourseJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Sharing an invite, the invitee list and the invite statistics. */
@RunWith(RobolectricTestRunner.class)
public class InviteJobsTest {
    @Before
    public void reset() {
        AppHost.reset();
    }


    /** Registers a user through the invite page's sign-up (which carries the inviter's code); returns its account. */
    static String registerInvited(String phone, String inviteCode) throws Exception {
        // Using the backend's port as an HTTP proxy sends every request to the local backend
        // instead of to the host named in the URL.
        OkHttpClient client = new OkHttpClient.Builder()
                .proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", AppHost.backend().port())))
                .build();
        // The JSON is built by string concatenation, so phone and inviteCode must not contain
        // quotes or backslashes.
        String json = "{\"phone\":\"" + phone + "\",\"password\":\"123456\",\"inviteCode\":\"" + inviteCode + "\"}";
        Request request = new Request.Builder().url("http://api.backend.example/app/register")
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        String body = client.newCall(request).execute().body().string();
        // A body containing "code":0 is taken as success; on failure the body is printed as the
        // assertion message.
        assertTrue(body, body.contains("\"code\":0"));
        // Pulls the first string out of the data array. For example, …"data":["u7"]… yields u7.
        // With no match, replaceAll returns the whole body unchanged, and since . does not cross
        // newlines, the body must be on one line.
        return body.replaceAll(".*\"data\":\\[\"([^\"]+)\"].*", "$1");
    }

    static InviteActivity openInvite() {
        InviteActivity a = start(InviteActivity.class, null);
        // The condition is never true, so this always waits the full timeout of 50 and serves as a
        // fixed pause for the first loads.
        AppHost.await(() -> false, 50);
        return a;
    }

    static String decodeQr(Bitmap bitmap) throws Exception {
        // getPixels fills ARGB ints row by row with a stride of the width, which is the layout
        // RGBLuminanceSource expects. decode throws if no QR code is found.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void shareTabShowsInviteQrCodeAndCopiesTheLink() throws Exception {
        AppHost.signIn("13650000010");
        InviteActivity a = openInvite();
        InviteShareFragment share = fragment(a, InviteShareFragment.class);
        // The expected link and the displayed code both use the signed-in phone number as the
        // invite code.
        String url = "http://app.example/html/invite.html?inviteCode=13650000010";
        assertTrue(waitFor(() -> url.equals(share.urlString)));
        assertEquals("专属邀请码：13650000010", share.phoneTv.getText().toString());
        Bitmap qr = ((BitmapDrawable) share.erweimaIv.getDrawable()).getBitmap();
        assertEquals(url, decodeQr(qr));
        // For this account both badge views end up INVISIBLE; the next test expects them VISIBLE
        // for an account it treats as an ambassador tutor.
        assertTrue(waitFor(() -> share.envoyHeadIv.getVisibility() == View.INVISIBLE));
        assertEquals(View.INVISIBLE, share.envoyTagIv.getVisibility());

        click(a, R.id.act_invite_share_iv);
        assertEquals(View.VISIBLE, share.shareShadowRl.getVisibility());
        click(a, R.id.frag_invite_share_link_rl);
        assertEquals("复制成功", toast());
        assertEquals(View.GONE, share.shareShadowRl.getVisibility());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The link is copied as a Uri clip item, so it is read back with getUri rather than as
        // text.
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getUri().toString());

        click(a, R.id.act_invite_share_iv);
        click(a, R.id.frag_invite_share_save_pic_rl);   // 保存图片: the poster lands in the gallery
        assertEquals(View.GONE, share.shareShadowRl.getVisibility());
        try (Cursor saved = RuntimeEnvironment.getApplication().getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.TITLE}, null, null, null)) {
            // Exactly one image is inserted into the gallery, and its title starts with the share
            // prefix.
            assertEquals(1, saved.getCount());
            saved.moveToFirst();
            assertTrue(saved.getString(0).startsWith("a_cssn_share_"));
        }
    }

    @Test
    public void ambassadorTutorGetsTheAmbassadorBadge() {
        AppHost.signIn("13900000001");
        InviteActivity a = openInvite();
        InviteShareFragment share = fragment(a, InviteShareFragment.class);
        assertTrue(waitFor(() -> share.envoyTagIv.getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, share.envoyHeadIv.getVisibility());
    }

    @Test
    public void detailTabListsInviteesByUserType() throws Exception {
        AppHost.signIn("13650000020");
        registerInvited("13650000021", "13650000020");
        registerInvited("13650000022", "13650000020");
        InviteActivity a = openInvite();
        // Title view index 1 is the second tab, which holds the invitee detail list.
        click(((com.flyco.tablayout.CommonTabLayout) a.findViewById(R.id.act_invite_tablayout)).getTitleView(1));
        InviteDataFragment data = fragment(a, InviteDataFragment.class);
        assertTrue(waitFor(() -> data.inviteDetailAdapter.getItemCount() == 2));
        List<String> names = rows(data.recyclerView1, R.id.item_invite_detail_name_tv);
        // The server's order is not relied on, so the names are sorted before they are compared.
        Collections.sort(names);
        assertEquals(Arrays.asList("13650000021", "13650000022"), names);

        pickSpinner(data, 2);   // 导师用户
        assertTrue(waitFor(() -> data.inviteDetailAdapter.getItemCount() == 0));
        pickSpinner(data, 1);   // 普通用户
        assertTrue(waitFor(() -> data.inviteDetailAdapter.getItemCount() == 2));
    }

    static void pickSpinner(InviteDataFragment data, int position) throws Exception {
        click(data.niceSpinner);
        // mPopup is a private field of the spinner, read by reflection to select a position
        // without a real touch. The fixed pause afterwards lets the filtered list reload.
        Field f = data.niceSpinner.getClass().getDeclaredField("mPopup");
        f.setAccessible(true);
        ((ListPopupWindow) f.get(data.niceSpinner)).performItemClick(position);
        AppHost.await(() -> false, 50);
    }

    @Test
    public void statisticsTabFillsEveryYearUpToNow() throws Exception {
        AppHost.signIn("13650000030");
        registerInvited("13650000031", "13650000030");
        String early = registerInvited("13650000032", "13650000030");
        int year = Calendar.getInstance().get(Calendar.YEAR);
        Calendar twoYearsAgo = Calendar.getInstance();
        twoYearsAgo.add(Calendar.YEAR, -2);
        // The backend's user map is keyed by account id, so the id parsed at registration finds
        // the second invitee. Its regTime is then pushed back two years by reflection.
        Map<String, Object> users = store("users");
        Object user = users.get(early);
        Field regTime = user.getClass().getDeclaredField("regTime");
        regTime.setAccessible(true);
        regTime.setLong(user, twoYearsAgo.getTimeInMillis());

        InviteActivity a = openInvite();
        click(((com.flyco.tablayout.CommonTabLayout) a.findViewById(R.id.act_invite_tablayout)).getTitleView(2));
        InviteStatisticsFragment stats = fragment(a, InviteStatisticsFragment.class);
        // The statistics list years newest first and fill gaps with zero rows. With one invitee
        // this year and one two years ago, that gives three rows: [year, 1, 0], [year-1, 0, 0] and
        // [year-2, 1, 0].
        assertTrue(waitFor(() -> stats.inviteStatisticsAdapter.getItemCount() == 3));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View r = row(stats.recyclerView1, i);
            shown.add(AppHost.texts(r).toString());
        }
        assertEquals(Arrays.asList("[" + year + ", 1, 0]", "[" + (year - 1) + ", 0, 0]", "[" + (year - 2) + ", 1, 0]"), shown);
    }
}
