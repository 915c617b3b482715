/*
 * Launches the app as AppHost.launch() does, after creating one diary entry and one wallet income
 * for a fresh child through the backend API. It then checks that the activity started is
 * MainActivity and that its bottom bar shows four labels. Clicking each tab shows exactly one
 * non-hidden tab fragment of the expected class, with a backend-supplied text appearing within
 * eight seconds.
 */
package com.norvirel.fqchildren;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.norvirel.fqchildren.request.ReqAddDiary;
import com.norvirel.fqchildren.request.ReqAddWallet;
import com.norvirel.fqchildren.ui.course.CourseFragment;
import com.norvirel.fqchildren.ui.diary.HomeFragment;
import com.norvirel.fqchildren.ui.my.MyFragment;
import com.norvirel.fqchildren.ui.wallet.WalletFragment;
import com.norvirel.fqchildren.utils.MySPUtils;
import com.norvirel.fqchildren.widget.BottomBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Launched as AppRun does, the app shows MainActivity whose four tabs open with the backend's data. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void reset() {
        AppHost.reset();
    }

    @Test
    public void launchShowsMainAndEachTabOpensWithBackendData() {
        AppHost.signIn("13610000001");
        String childId = AppHost.addChild("起步宝宝", "m");
        ReqAddDiary diary = new ReqAddDiary();
        diary.childId = childId;
        diary.title = "第一次存钱";
        diary.mainContent = "把零花钱放进了罐子";
        diary.tagTime = System.currentTimeMillis();
        // The diary and wallet records are created before launch, so the tabs load them on their
        // first request; blockingFirst() makes each call complete before the next step.
        AppHost.api().addDiary(diary).blockingFirst();
        ReqAddWallet income = new ReqAddWallet();
        income.childId = childId;
        // The amount is in cents: 1234 is shown on the wallet tab as 12.34元.
        income.money = 1234;
        income.targetTime = System.currentTimeMillis();
        MyApp.getInstance().getApplicationComponent().getWalletApi().addWallet(income).blockingFirst();

        AppHost.launch();
        Activity main = AppHost.next();
        assertTrue(main instanceof MainActivity);
        BottomBar bar = main.findViewById(R.id.bottomBar);
        assertEquals(Arrays.asList("财商学院", "四罐记账", "成长日记", "我的"), AppHost.texts(bar));

        // tab index, its fragment, a text the backend supplied (course name, balance, diary title, child name)
        Object[][] tabs = {
                {0, CourseFragment.class, "财商启蒙第一课"},
                {1, WalletFragment.class, "12.34元"},
                {2, HomeFragment.class, "第一次存钱"},
                {3, MyFragment.class, "起步宝宝"},
        };
        for (Object[] tab : tabs) {
            bar.getChildAt((Integer) tab[0]).performClick();
            // The condition is already true and the result is ignored; only what await does before
            // the check matters, before the shown fragment is read.
            AppHost.await(() -> true, 0);
            final Fragment shown = visibleTab((FragmentActivity) main);
            assertEquals(tab[1], shown.getClass());
            final String expected = (String) tab[2];
            // The message lists every text in the fragment's view, so a failure shows what was
            // actually on screen.
            assertTrue(expected + " in " + AppHost.texts(shown.getView()),
                    AppHost.await(() -> AppHost.texts(shown.getView()).contains(expected), 8000));
        }
    }

    /** The one tab fragment that is not hidden. */
    private static Fragment visibleTab(FragmentActivity activity) {
        Fragment shown = null;
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f instanceof CourseFragment || f instanceof WalletFragment || f instanceof HomeFragment
                    || f instanceof MyFragment) {
                if (!f.isHidden()) {
                    // Fails if a second tab fragment is also not hidden, so the method proves at
                    // most one tab is visible. It returns null when none is visible.
                    assertFalse("two tabs shown", shown != null);
                    shown = f;
                }
            }
        }
        return shown;
    }
}
