/*
 * Shows one tutor's header, a Base64-decoded nickname and an avatar, above a three-tab pager whose
 * pages are the depict, mien and course fragments, each made for the account from the launching
 * intent. The activity fetches the header data itself through CourseApi, which it takes from the
 * application component, and it has no presenter. Tab taps and page swipes both go through
 * tabChange, which keeps the tab layout and the pager on the same position and enlarges the
 * selected title. The account must be read before initTabLayout runs, because the fragments are
 * built with it.
 */
package com.norvirel.fqchildren.ui.tutor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.TabEntity;
import com.norvirel.fqchildren.bean.TutorDepict;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.CourseApi;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqByAccount;
import com.norvirel.fqchildren.response.TutorDepictResponse;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.ui.base.BaseFragment;
import com.norvirel.fqchildren.utils.ImageLoaderUtils;
import com.norvirel.fqchildren.utils.StatusBarUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class TutorDetailActivity extends BaseActivity {

    @BindView(R.id.act_tutor_detail_avatar_iv)
    ImageView avatarIv;
    @BindView(R.id.act_tutor_detail_nickname_tv)
    TextView nameTv;
    @BindView(R.id.act_tutor_detail_tablayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.act_tutor_detail_vp)
    ViewPager viewPager;

    String account;
    /**
     * The number of titles decides how many tabs and pages initTabLayout builds, and the adapter
     * takes each page title from here by position.
     */
    private String[] mTitles = {"导师简介", "导师风采", "相关课程"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * The order matches mTitles, so position i means the same page in the tab layout, the pager
     * and this list.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();//Fragment

    MyPagerAdapter mAdapter;

    CourseApi courseApi;

    /**
     * Puts the account under the same extra key that bindView reads.
     */
    public static void launch(Activity context, String account) {

        Intent intent = new Intent(context, TutorDetailActivity.class);
        intent.putExtra("account", account);
        context.startActivity(intent);
    }


    @Override
    public void initInjector(ApplicationComponent applicationComponent) {

        // Only the CourseApi is taken from the component; nothing is injected into this activity.
        courseApi = applicationComponent.getCourseApi();
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_tutor_detail;
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        // This runs before initTabLayout so that every fragment gets the account.
        account = getIntent().getStringExtra("account");
        initTabLayout();
    }

    @Override
    public void initData() {

        getTutorDepict();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @OnClick({R.id.act_tutor_detail_back_iv})
    public void clickListener(View view) {

        switch (view.getId()) {

            case R.id.act_tutor_detail_back_iv:

                finish();
                break;
        }
    }

    @Override
    public void onRetry() {

    }

    private void initTabLayout() {

        // Positions 0, 1 and 2 get a TutorDepictFragment, TutorMienFragment and
        // TutorCourseFragment, all built for the same account.
        for (int i = 0; i < mTitles.length; i++) {
            CustomTabEntity customTabEntity = new TabEntity(mTitles[i], 0, 0);
            mTabEntities.add(customTabEntity);

            if (i == 0) {
                mFragments.add(TutorDepictFragment.newInstance(account));
            } else if (i == 1) {
                mFragments.add(TutorMienFragment.newInstance(account));
            } else if (i == 2) {
                mFragments.add(TutorCourseFragment.newInstance(account));
            }
        }


        tabLayout.setTabData(mTabEntities);
        // The adapter hands out the fragments that were already built in mFragments instead of
        // creating them on demand.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                // A tab tap goes through tabChange, which also moves the pager to that page.
                tabChange(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // The first page is shown without any selection callback, so its title is enlarged here to
        // match the state tabChange(0) would produce.
        tabLayout.getTitleView(0).setTextSize(18);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {

                // Swipes go through the same method, so the tab indicator and title sizes follow
                // the pager.
                tabChange(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Sets the tab, the pager page and the title sizes together: 18 for the selected title and 14
     * for the others. For example, position 1 gives sizes 14, 18, 14. Positions outside 0 to 2
     * change nothing. When this is reached from onPageSelected, the pager is already on that page,
     * so setCurrentItem does not select it again.
     */
    private void tabChange(int position) {

        if (position == 0) {
            tabLayout.setCurrentTab(0);
            viewPager.setCurrentItem(0);
            tabLayout.getTitleView(0).setTextSize(18);
            tabLayout.getTitleView(1).setTextSize(14);
            tabLayout.getTitleView(2).setTextSize(14);
        } else if (position == 1) {
            tabLayout.setCurrentTab(1);
            viewPager.setCurrentItem(1);
            tabLayout.getTitleView(0).setTextSize(14);
            tabLayout.getTitleView(1).setTextSize(18);
            tabLayout.getTitleView(2).setTextSize(14);
        } else if (position == 2) {
            tabLayout.setCurrentTab(2);
            viewPager.setCurrentItem(2);
            tabLayout.getTitleView(0).setTextSize(14);
            tabLayout.getTitleView(1).setTextSize(14);
            tabLayout.getTitleView(2).setTextSize(18);
        }
    }


    /**
     * bindToLifecycle ties the subscription to this activity's lifecycle, so the response is not
     * handled after the activity has ended.
     */
    private void getTutorDepict() {

        ReqByAccount reqByAccount = new ReqByAccount();
        reqByAccount.account = account;

        courseApi
                .getTutorDepict(reqByAccount)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<TutorDepictResponse>() {
                    @Override
                    public void onSuccess(TutorDepictResponse tutorDepictResponse) {

                        // Unlike the fragment, this does not check the response code. Only the
                        // first data element is used, and each header part is applied only when it
                        // is non-empty.
                        if (!ObjectUtils.isEmpty(tutorDepictResponse.getData()) && tutorDepictResponse.getData().size() > 0) {
                            TutorDepict tutorDepict = tutorDepictResponse.getData().get(0);
                            if (!StringUtils.isEmpty(tutorDepict.getNickname())) {
                                try {
                                    // The nickname arrives Base64-encoded, and the decoded bytes
                                    // are read as UTF-8. Input that is not valid Base64 throws
                                    // IllegalArgumentException, which is caught so the name view
                                    // keeps its layout text. The String constructor that takes a
                                    // charset name is what declares UnsupportedEncodingException.
                                    byte[] bytes = Base64.decode(tutorDepict.getNickname(), Base64.DEFAULT);
                                    String decodedString = new String(bytes, Charset.forName("UTF-8").name());
                                    nameTv.setText(decodedString);
                                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (!StringUtils.isEmpty(tutorDepict.getHeadImg())) {
                                // The image loader is given the application context rather than
                                // the activity.
                                ImageLoaderUtils.displayRoundConner(getApplicationContext(), avatarIv, tutorDepict.getHeadImg());
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    /**
     * Reads the outer activity's lists, so the page count follows mFragments and each title comes
     * from mTitles at the same position.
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
