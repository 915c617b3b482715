/*
 * Hosts a two-page tabbed screen: page 0 is a NotifyFragment and page 1 a MessageFaragment, shown
 * in a ViewPager that the SlidingTabLayout follows. bindView fills mFragments from mTitles and
 * then hands the list to MyPagerAdapter. The adapter reads both arrays by position, so the two
 * must stay the same length. The back icon closes the activity.
 */
package com.norvirel.fqchildren.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.utils.StatusBarUtil;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class MessageTabActivity extends BaseActivity {

    public static void launch(Activity activity) {
        Intent mIntent = new Intent(activity, MessageTabActivity.class);
        activity.startActivity(mIntent);
    }

    @BindView(R.id.act_message_tablayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.act_message_vp)
    ViewPager viewPager;
    /**
     * Tab titles, whose order must match the fragment order built in bindView.
     */
    private String[] mTitles = {"通知", "消息"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    MyPagerAdapter mAdapter;

    @Override
    public int getContentLayout() {
        return R.layout.act_message_tab;
    }

    @Override
    public void initInjector(ApplicationComponent mApplicationComponent) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        // One fragment per title: index 0 gets the notification list and every later index gets a
        // message page.
        for (int i = 0; i < mTitles.length; i++) {
            if (i == 0){
                mFragments.add(NotifyFragment.newInstance());
            } else {
                mFragments.add(MessageFaragment.newInstance());
            }

        }

        // setViewPager reads the titles and the page count from the pager's adapter, so the
        // adapter is set first.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        slidingTabLayout.setViewPager(viewPager);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onRetry() {

    }

    @OnClick(R.id.act_message_tab_back_iv)
    public void clickBack(){
        finish();
    }

    /**
     * Serves the prebuilt fragments instead of creating new ones in getItem. The page count comes
     * from mFragments and each title from mTitles at the same index.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
