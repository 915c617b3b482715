/*
 * Shows a screen of tutor listings in three parts: an auto-rotating banner of featured entries, a
 * tab strip with one list fragment per area, and a two-column grid of moments that can be paged
 * through on demand. bindView sets up the fading title bar, seeds the tabs with a leading "全部"
 * entry of area id 0, builds the moment grid and then fires three independent requests through
 * courseApi. Each response fills only its own part: the banner list starts the banner, the area
 * list appends tabs and builds the pager, and a moment page replaces the grid data. A banner page
 * click or an item event posted on EventBus opens the tutor detail page for that entry's account.
 */
package com.norvirel.fqchildren.ui.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.FABean;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.constant.Constants;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.CourseApi;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqFAList;
import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.response.FAAreaResponse;
import com.norvirel.fqchildren.response.FAMomentResponse;
import com.norvirel.fqchildren.response.FAResponse;
import com.norvirel.fqchildren.ui.adapter.FAMomentAdapter;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.ui.search.SearchTutorActivity;
import com.norvirel.fqchildren.ui.tutor.TutorDetailActivity;
import com.norvirel.fqchildren.utils.ImageLoaderUtils;
import com.norvirel.fqchildren.utils.StatusBarUtil;
import com.norvirel.fqchildren.web.WebFragment;
import com.norvirel.fqchildren.widget.MyScrollview;
import com.norvirel.fqchildren.widget.NoTouchViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FAActivity extends BaseActivity {

    @BindView(R.id.act_fa_scv)
    MyScrollview scrollView;
    @BindView(R.id.act_fa_top_rl)
    RelativeLayout titleBg;
    @BindView(R.id.act_fa_banner_view)
    MZBannerView mMZBanner;
    @BindView(R.id.act_fa_tablayout)
    SlidingTabLayout slidingTabLayout;

    @BindView(R.id.act_fa_vp)
    NoTouchViewPager viewPager;

    @BindView(R.id.act_fa_moment_rl)
    RelativeLayout faMomentRl;

    @BindView(R.id.dialog_shadow_rl)
    RelativeLayout shadowRl;

    @BindView(R.id.dialog_fa_image)
    ImageView dialogFaIv;
    @BindView(R.id.dialog_fa_name_tv)
    TextView dialogFaNmae;
    @BindView(R.id.dialog_fa_des_tv)
    TextView dialogFaDes;

    /**
     * Backing list for the banner. requestGoldFA replaces it, and the page click listener reads it
     * by position, so its positions must match the pages handed to setPages.
     */
    List<FABean> banner_list = new ArrayList<>();

    private RecyclerView momentRcv;
    private FAMomentAdapter faMomentAdapter;

    private CourseApi courseApi;

    /**
     * Parallel lists: index i of mTitles and mAreaIds describe the same tab, with index 0 the
     * fixed "全部" entry of area id 0. They must always be appended together.
     */
    private List<String> mTitles;
    private List<Integer> mAreaIds;
    /**
     * One FAListFragment per tab, in the same order as mTitles; MyPagerAdapter uses its size as
     * the page count.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    MyPagerAdapter mAdapter;

    /**
     * Tab whose title is currently enlarged to 18. The tab and page listeners shrink it back to 14
     * before moving the mark.
     */
    private int lastSelectedIndex = 0;

    /**
     * Next moment page to request. It advances after a full page of 6 and falls back to 1
     * otherwise (see requestFAMoment).
     */
    private int request_moment_page = 1;

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, FAActivity.class));
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_fa;
    }

    @Override
    public void onRetry() {

    }

    /**
     * courseApi must be assigned before bindView, because bindView sends all three requests
     * through it.
     */
    @Override
    public void initInjector(ApplicationComponent appComponent) {
        courseApi = appComponent.getCourseApi();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Runs on the main thread because it starts an activity; any other event id is ignored. The
     * event object is cast to FABean without a check, so the poster must send one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainEvent event) {
        // 4001: open the detail page of the selected tutor
        if(event.event_id == MainEvent.CLICK_FA_ITEM){
            FABean bean = (FABean) event.getObject();
            TutorDetailActivity.launch(FAActivity.this,bean.getAccount());
        }
    }

    @Override
    public void bindView(View mRootView, Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        // Matched by unregister in onDestroy; without this call, onMessageEvent never receives
        // item clicks.
        EventBus.getDefault().register(this);
        scrollView.setScrollViewListener(new MyScrollview.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollview scrollView, int x, int y, int oldx, int oldy) {
                // y是当前滑动到的距离顶部的距离
                if (y > 0) {
                    titleBg.setVisibility(View.VISIBLE);
                    // Fades the title bar in over the first 150 px: y = 75 gives alpha 0.5, y =
                    // 150 gives 1, and anything further stays opaque. At y = 0 the bar is hidden.
                    if (y <= 150) {
                        float proportion = (float) y / 150f;
                        titleBg.setAlpha(proportion);
                    } else {
                        titleBg.setAlpha(1f);
                    }
                } else {
                    titleBg.setVisibility(View.GONE);
                }
            }
        });

        mTitles = new ArrayList<>();
        mAreaIds = new ArrayList<>();

        // The "全部" tab goes first with id 0, so area tabs appended later start at index 1 and stay
        // aligned with their ids.
        mTitles.add("全部");
        mAreaIds.add(0);

        // The grid and its adapter must exist before requestFAMoment, because its callback writes
        // into faMomentAdapter.
        initRecyclerView();

        // The three requests run independently and may finish in any order; each callback touches
        // only its own views.
        requestGoldFA();
        requestFAArea();
        requestFAMoment();
    }

    @Override
    public void initData() {
    }

    /**
     * One handler for five views; the binding class routes each of their clicks here.
     */
    @OnClick({R.id.act_fa_back_iv,R.id.act_fa_intro_rl, R.id.act_fa_search_ll,R.id.dialog_close_tv,R.id.act_fa_change_moment_tv})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.act_fa_back_iv:
                finish();
                break;
            case R.id.act_fa_intro_rl:
                // Shows the intro page as a WebFragment inside act_fa_parent_fl and adds it to the
                // back stack, so Back removes it instead of closing the screen.
                FragmentUtils.add(getSupportFragmentManager(), WebFragment.newInstance("http://app.example/html/csds.html"), R.id.act_fa_parent_fl, false, true);
                break;
            case R.id.act_fa_search_ll:
                SearchTutorActivity.launch(FAActivity.this);
                break;
            case R.id.dialog_close_tv:
                shadowRl.setVisibility(View.GONE);
                break;
            // Loads another moment page; request_moment_page decides which one.
            case R.id.act_fa_change_moment_tv:
                requestFAMoment();
                break;
        }
    }

    /**
     * Called only from requestGoldFA after banner_list holds data, because setPages takes the list
     * as it stands at that moment.
     */
    private void initBannerView() {
        mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // position indexes banner_list directly, the same list that was given to setPages.
                FABean bean = banner_list.get(position);

                TutorDetailActivity.launch(FAActivity.this,bean.getAccount());
            }
        });
        mMZBanner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //设置指示隐藏
        mMZBanner.setIndicatorVisible(false);
        // Advances one page every 3500 ms once start is called.
        mMZBanner.setDelayedTime(3500);
        //设置数据
        mMZBanner.setPages(banner_list, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });

        //设置中间
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mMZBanner.getViewPager().getLayoutParams();
        // Equal 92 dp margins narrow the inner ViewPager, so the current page sits centred with
        // its neighbours visible at the edges.
        int sw = SizeUtils.dp2px(92);
        layoutParams.setMargins(sw,0,sw,0);
        mMZBanner.getViewPager().setLayoutParams(layoutParams);
        //开始轮播
        mMZBanner.start();

    }

    private void initRecyclerView() {
        // Built in code and added to faMomentRl rather than declared in the layout. The adapter
        // starts without data until a moment page arrives.
        momentRcv = new RecyclerView(FAActivity.this);
        faMomentAdapter = new FAMomentAdapter(null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // This fixed 300 dp height overrides the MATCH_PARENT passed just above.
        params.height = SizeUtils.dp2px(300);
        momentRcv.setLayoutParams(params);
        // Two columns, so a page of 6 moments fills three rows.
        momentRcv.setLayoutManager(new GridLayoutManager(FAActivity.this, 2));
        momentRcv.setHasFixedSize(true);

        momentRcv.setAdapter(faMomentAdapter);

        faMomentRl.addView(momentRcv);

        faMomentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    private void showFaDialog(FABean bean) {
        if (ObjectUtils.isEmpty(bean)) {
            return;
        }
        shadowRl.setVisibility(View.VISIBLE);
        ImageLoaderUtils.displayRound(getBaseContext(), dialogFaIv, bean.getHeadImg());
        dialogFaNmae.setText(bean.getNickname());
        if (!StringUtils.isEmpty(bean.getDepict())) {
            dialogFaDes.setText(bean.getDepict());
        } else {
            dialogFaDes.setText("");
        }
    }

    /**
     * Builds one FAListFragment per title and area id pair, then attaches the pager to the tab
     * strip. It runs once, from the successful area response.
     */
    private void refreshTabLayout() {
        for (int i = 0; i < mTitles.size(); i++) {
            mFragments.add(FAListFragment.newInstance(mTitles.get(i), mAreaIds.get(i)));
        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        slidingTabLayout.setViewPager(viewPager);

        // Tab 0 starts selected, matching lastSelectedIndex = 0, so its title gets the large size
        // up front.
        slidingTabLayout.getTitleView(0).setTextSize(18);

        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Shrinks the previous title to 14 and enlarges the new one to 18. For example,
                // moving from tab 0 to tab 2 resets tab 0 and marks tab 2.
                slidingTabLayout.getTitleView(lastSelectedIndex).setTextSize(14);
                slidingTabLayout.getTitleView(position).setTextSize(18);
                lastSelectedIndex = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Page changes that don't come from a tab tap get the same resize, which keeps
        // lastSelectedIndex in step with the shown page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                slidingTabLayout.getTitleView(lastSelectedIndex).setTextSize(14);
                slidingTabLayout.getTitleView(position).setTextSize(18);
                lastSelectedIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }
        });
    }

    /**
     * Fetches the first page of Constants.LIMIT entries for the banner. Nothing is shown if the
     * code is non-zero, the data is empty or the request fails.
     */
    private void requestGoldFA() {
        ReqFAList params = new ReqFAList();
        params.page = 1;
        params.limit = Constants.LIMIT;
        // Results come back on the schedulers set by RxSchedulers.applySchedulers, and the
        // subscription is tied to the activity lifecycle through bindToLifecycle.
        courseApi.getFAList(params).compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle()).subscribe(new BaseObserver<FAResponse>() {
            @Override
            public void onSuccess(FAResponse response) {
                if (response.getCode() == 0 && !ObjectUtils.isEmpty(response.getData())) {
                    banner_list = response.getData();
                    banner_list.addAll(response.getData());
                    initBannerView();
                }
            }

            @Override
            public void onFail(Throwable e) {
            }
        });

    }

    /**
     * Appends each returned area's title and _id after the fixed first tab. The pager and tabs are
     * built only on code 0 with data; in every other case no tab or fragment is created.
     */
    private void requestFAArea() {
        ReqList params = new ReqList();
        courseApi.getFAArea(params).compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle()).subscribe(new BaseObserver<FAAreaResponse>() {
            @Override
            public void onSuccess(FAAreaResponse response) {
                if (response.getCode() == 0 && !ObjectUtils.isEmpty(response.getData())) {

                    for (int i = 0; i < response.getData().size(); i++) {
                        mTitles.add(response.getData().get(i).getTitle());
                        mAreaIds.add(response.getData().get(i).get_id());
                    }
                    refreshTabLayout();
                }
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
    }

    /**
     * Requests request_moment_page with 6 items per page. A full page moves on to the next page
     * and a shorter one wraps back: page 1 with 6 items sets the page to 2, then page 2 with 4
     * items shows those and resets it to 1.
     */
    private void requestFAMoment() {
        ReqList params = new ReqList();
        params.page = request_moment_page;
        params.limit = 6;
        courseApi.getFAMomentList(params).compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle()).subscribe(new BaseObserver<FAMomentResponse>() {
            @Override
            public void onSuccess(FAMomentResponse response) {
                if (response.getCode() == 0) {

                    if (!ObjectUtils.isEmpty(response.getData()) && response.getData().size() != 0) {

                        if(response.getData().size() >= 6){
                            request_moment_page++;
                        }else{
                            request_moment_page = 1;
                        }

                        // setNewData replaces the grid contents instead of appending, so each
                        // press shows exactly one page.
                        faMomentAdapter.setNewData(response.getData());
                    } else if (request_moment_page != 1) {
                        // past the last page: start again from the first one
                        request_moment_page = 1;
                        // Retries only when the page was not 1, so an empty first page ends the
                        // chain instead of requesting forever.
                        requestFAMoment();
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {

            }
        });

    }

    /**
     * Builds each banner page view and fills it from a FABean. Being static, it holds no reference
     * to the activity.
     */
    public static class BannerViewHolder implements MZViewHolder<FABean> {
        private ImageView mImageView;
        private TextView mNameTv;
        private TextView mDescTv;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = ((ImageView) view.findViewById(R.id.banner_image));
            mNameTv = ((TextView) view.findViewById(R.id.banner_text_name));
            mDescTv = ((TextView) view.findViewById(R.id.banner_text_desc));
            return view;
        }

        @Override
        public void onBind(Context context, int position, FABean bean) {
            // 数据绑定
            ImageLoaderUtils.displayRound(context, mImageView, bean.getHeadImg());
            try {
                // Nicknames are Base64-decoded and read as UTF-8. Malformed input throws
                // IllegalArgumentException, which is caught and leaves the name text as it was.
                String nickname = new String(Base64.decode(bean.getNickname(), Base64.DEFAULT), Charset.forName("UTF-8").name());
                mNameTv.setText(nickname);
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }

            // A null or empty depict becomes empty text.
            if (!StringUtils.isEmpty(bean.getDepict())) {
                mDescTv.setText(bean.getDepict());
            } else {
                mDescTv.setText("");
            }
        }
    }

    /**
     * Count comes from mFragments and titles come from mTitles, so the two lists must have the
     * same length and order.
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
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * The banner stops rotating while the activity is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        mMZBanner.pause();
    }

    /**
     * Rotation restarts whenever the activity returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        mMZBanner.start();
    }

    /**
     * Pairs with the register call in bindView, so the bus drops its reference to this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
