/*
 * Tests the three web fragments opened from the course tab: WebFragment, TitleWebFragment and
 * SiGuanWebFragment. signedInMain() signs in, launches the app and waits until the launch has
 * replaced the stored token. The token read afterwards is therefore the one appended to each
 * loaded URL. Each test finds its fragment with find() and its WebView with webView(), then checks
 * the loaded URL and the JavaScript bridge through ShadowWebView. It then checks how each fragment
 * closes or hands off to another tab.
 */
package com.norvirel.fqchildren;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.norvirel.fqchildren.ui.course.CourseFragment;
import com.norvirel.fqchildren.ui.wallet.WalletFragment;
import com.norvirel.fqchildren.web.AndroidInterface;
import com.norvirel.fqchildren.web.SiGuanWebFragment;
import com.norvirel.fqchildren.web.TitleWebFragment;
import com.norvirel.fqchildren.web.WebFragment;
import com.norvirel.fqchildren.widget.BottomBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WebFragment, TitleWebFragment and SiGuanWebFragment, opened from the course tab. */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {
    @Before
    public void reset() {
        AppHost.reset();
    }


    /** Signs in, launches the app and waits until the launch's token refresh has landed. */
    private static MainActivity signedInMain(String phone) {
        AppHost.signIn(phone);
        final String old = token();
        AppHost.launch();
        MainActivity main = (MainActivity) AppHost.next();
        // The launch refreshes the token asynchronously, so the test waits until SPUtils holds a
        // value different from the one saved at sign-in.
        assertTrue(AppHost.await(() -> !token().equals(old), 5000));
        return main;
    }

    private static String token() {
        return SPUtils.getInstance().getString("TOKEN");
    }

    /**
     * Returns the first fragment of the class, or null when none is attached, so tests can assert
     * that a fragment has closed.
     */
    private static <T extends Fragment> T find(MainActivity main, Class<T> type) {
        // The condition is already true and the result is ignored; the call is kept only for what
        // await does before checking, ahead of reading the fragment list.
        AppHost.await(() -> true, 0);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static View courseView(MainActivity main) {
        return find(main, CourseFragment.class).getView();
    }

    /**
     * Depth-first search for the first WebView in a view tree; null if there is none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void webFragmentLoadsOverHttpsWithTokenAndItsBridgeGoesBackThenCloses() {
        MainActivity main = signedInMain("13612000001");
        courseView(main).findViewById(R.id.frag_course_home_item_iv_2).performClick();
        WebFragment web = find(main, WebFragment.class);
        assertNotNull(web);
        ShadowWebView page = shadowOf(webView(web.getView()));
        assertEquals("https://app-server.example/html/csds.html?token=" + token(), page.getLastLoadedUrl());

        // The page's native bridge is registered under the name cssnNativeApis.
        Object bridge = page.getJavascriptInterface("cssnNativeApis");
        assertTrue(bridge instanceof AndroidInterface);
        // with a page behind, the page's back goes back in the web view; with none, it closes the fragment
        page.setCanGoBack(true);
        ((AndroidInterface) bridge).back();
        // The bridge's back() calls goBack on the WebView when it can go back, and closes the
        // fragment when it cannot, as the next lines check.
        assertEquals(1, page.getGoBackInvocations());
        assertTrue(find(main, WebFragment.class) != null);
        page.setCanGoBack(false);
        ((AndroidInterface) bridge).back();
        assertEquals(null, find(main, WebFragment.class));

        // a scanned link reaches the server page unchanged, encoded as its data parameter
        Intent scanned = new Intent().putExtra("result_type", 1).putExtra("result_string", "http://shop.example/item");
        // Calls the course fragment's result handler directly with a scan result of type 1,
        // instead of going through the scanner activity.
        find(main, CourseFragment.class).onActivityResult(CourseFragment.REQUEST_CODE, Activity.RESULT_OK, scanned);
        String loaded = shadowOf(webView(find(main, WebFragment.class).getView())).getLastLoadedUrl();
        // The scanned URL reaches the page URL-encoded as the data parameter, followed by further
        // parameters after the &.
        assertTrue(loaded, loaded.contains("?data=http%3A%2F%2Fshop.example%2Fitem&"));
    }

    @Test
    public void titleWebFragmentFromBannerCopiesTheLinkWithoutTokenAndClosesOnBack() {
        final MainActivity main = signedInMain("13612000002");
        final ViewPager banner = (ViewPager) ((ViewGroup) courseView(main).findViewById(R.id.frag_course_banner)).getChildAt(0);
        // The seeded banner has two pages; the test waits for both before clicking the second.
        assertTrue(AppHost.await(() -> banner.getChildCount() == 2, 8000));
        banner.getChildAt(1).performClick();   // the seed's second banner links to /activity/index.html
        TitleWebFragment web = find(main, TitleWebFragment.class);
        assertNotNull(web);
        ShadowWebView page = shadowOf(webView(web.getView()));
        assertEquals("https://app-server.example/activity/index.html?token=" + token(), page.getLastLoadedUrl());
        assertTrue(page.getJavascriptInterface("cssnNativeApis") instanceof AndroidInterface);

        View sheet = web.getView().findViewById(R.id.frag_webview_share_rl);
        web.getView().findViewById(R.id.right_icon_iv).performClick();
        assertEquals(View.VISIBLE, sheet.getVisibility());
        // The copy-link entry hides the share sheet and puts the page URL on the clipboard without
        // the token parameter.
        web.getView().findViewById(R.id.frag_wallet_share_link_rl).performClick();
        assertEquals(View.GONE, sheet.getVisibility());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://app-server.example/activity/index.html",
                clipboard.getPrimaryClip().getItemAt(0).getUri().toString());

        web.getView().findViewById(R.id.layout_title_cancel_tv).performClick();
        assertEquals(null, find(main, TitleWebFragment.class));
    }

    @Test
    public void siGuanPageKeepsHttpAndItsButtonOpensTheWalletTab() {
        MainActivity main = signedInMain("13612000003");
        courseView(main).findViewById(R.id.frag_course_home_item_iv_3).performClick();
        SiGuanWebFragment web = find(main, SiGuanWebFragment.class);
        assertNotNull(web);
        // Unlike the other two pages, this one loads over http.
        assertEquals("http://app-server.example/html/sgjzf.html?token=" + token(),
                shadowOf(webView(web.getView())).getLastLoadedUrl());

        View button = null;
        ViewGroup parent = (ViewGroup) web.getView().findViewById(R.id.frag_webview_rl);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Finds the button by its text among the direct children of the web layout; the loop
            // keeps the last match.
            if (child instanceof TextView && "马上记一笔".contentEquals(((TextView) child).getText())) {
                button = child;
            }
        }
        assertNotNull(button);
        button.performClick();
        assertEquals(null, find(main, SiGuanWebFragment.class));
        // The button removes the fragment, shows the wallet tab in place of the course tab, and
        // marks the second bottom-bar item as selected.
        assertFalse(find(main, WalletFragment.class).isHidden());
        assertTrue(find(main, CourseFragment.class).isHidden());
        assertTrue(((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(1).isSelected());
    }
}
