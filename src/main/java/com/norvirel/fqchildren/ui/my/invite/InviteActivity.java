/*
 * Hosts three invite pages in a ViewPager kept in step with a CommonTabLayout. bindView first
 * decides whether the current time is before a fixed end moment and stores the answer in
 * isXJLTime. That flag then picks which fragment and background fill the first tab. Tab clicks and
 * page swipes both go through tabChange, which selects the tab and page, enlarges the active title
 * and swaps the background and the share icon's visibility. The share icon does not share
 * directly; it posts a MainEvent on EventBus for some subscriber to handle.
 */
package com.norvirel.fqchildren.ui.my.invite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.TabEntity;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.ui.base.BaseFragment;
import com.norvirel.fqchildren.utils.StatusBarUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InviteActivity extends BaseActivity {

    @BindView(R.id.act_invite_vp)
    ViewPager viewPager;

    @BindView(R.id.act_invite_tablayout)
    CommonTabLayout tabLayout;

    @BindView(R.id.act_invite_share_iv)
    ImageView shareIv;

    @BindView(R.id.bg_iv)
    ImageView bgIv;

    /**
     * The length of this array drives the loop that builds tabs and fragments, and getPageTitle
     * indexes into it. tabChange hardcodes title views 0 to 2, so a new title needs a matching
     * branch there.
     */
    private String[] mTitles = {"分享", "明细", "统计"};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Filled in title order by initTabLayout. The pager adapter serves these prebuilt instances
     * and takes its count from this list.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();

    MyPagerAdapter mAdapter;

    /**
     * Must be set in bindView before initTabLayout reads it, or the first tab would always get the
     * share fragment.
     */
    private boolean isXJLTime = false; // 默认非享及乐活动时间

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, InviteActivity.class));
    }

    @Override
    public void bindView(View mRootView, Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        //享及乐活动结束时间
        long activityEndTime = TimeUtils.string2Millis("2019-08-31 23:59:59");
        if (TimeUtils.getNowMills() < activityEndTime) {
            isXJLTime = true;
        } else {
            isXJLTime = false;
        }
        // Called after the flag is computed, because the first fragment and the first background
        // are chosen from it.
        initTabLayout();
    }

    private void initTabLayout() {
        //添加fragment
        for (int i = 0; i < mTitles.length; i++) {
            TabEntity tabEntity = new TabEntity(mTitles[i], 0, 0);
            mTabEntities.add(tabEntity);
            // The initial background is set here because no selection callback fires for the page
            // shown at start.
            if (i == 0) {
                if (isXJLTime) { // 享及乐活动期间
                    mFragments.add(InviteXjlFragment.newInstance());
                    bgIv.setImageResource(R.mipmap.bg_share_xjl);
                } else {
                    mFragments.add(InviteShareFragment.newInstance());
                    bgIv.setImageResource(R.mipmap.bg_invite_share);
                }
            } else if (i == 1) {
                mFragments.add(InviteDataFragment.newInstance());
            } else if (i == 2) {
                mFragments.add(InviteStatisticsFragment.newInstance());
            }

        }
        tabLayout.setTabData(mTabEntities);
        // The adapter is attached only after mFragments is complete, since getCount reads its
        // size.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabChange(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Mirrors what tabChange does for position 0, because the starting tab gets no select
        // callback.
        tabLayout.getTitleView(0).setTextSize(18);
        //默认滑动
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabChange(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Positions outside 0 to 2 change nothing. Example: position 1 sets title sizes 14, 18 and 14,
     * shows the data background and hides the share icon.
     */
    private void tabChange(int position) {
        if (position == 0) {
            tabLayout.setCurrentTab(0);
            viewPager.setCurrentItem(0);
            tabLayout.getTitleView(0).setTextSize(18);
            tabLayout.getTitleView(1).setTextSize(14);
            tabLayout.getTitleView(2).setTextSize(14);
            // Repeats the flag check from initTabLayout so that returning to tab 0 restores the
            // matching background.
            if (isXJLTime) { // 享及乐活动期间
                bgIv.setImageResource(R.mipmap.bg_share_xjl);
            } else {
                bgIv.setImageResource(R.mipmap.bg_invite_share);
            }
            // The share icon is visible only on the first tab; both other branches hide it.
            shareIv.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            tabLayout.setCurrentTab(1);
            viewPager.setCurrentItem(1);
            tabLayout.getTitleView(0).setTextSize(14);
            tabLayout.getTitleView(1).setTextSize(18);
            tabLayout.getTitleView(2).setTextSize(14);
            bgIv.setImageResource(R.mipmap.bg_invite_data);
            shareIv.setVisibility(View.GONE);
        } else if (position == 2) {
            tabLayout.setCurrentTab(2);
            viewPager.setCurrentItem(2);
            tabLayout.getTitleView(0).setTextSize(14);
            tabLayout.getTitleView(1).setTextSize(14);
            tabLayout.getTitleView(2).setTextSize(18);
            bgIv.setImageResource(R.mipmap.bg_invite_data);
            shareIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.act_invite_back_iv, R.id.act_invite_share_iv})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.act_invite_back_iv:
                finish();
                break;
            case R.id.act_invite_share_iv:
                // Only posts MainEvent.SHARE_APP; the share itself happens wherever that event is
                // received.
                EventBus.getDefault().post(new MainEvent(MainEvent.SHARE_APP));
                break;
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_invite;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {

    }

    /**
     * getItem returns the instances already built in mFragments instead of creating new ones, so
     * each page keeps the fragment chosen at setup.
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
