/*
 * Shows the home diary screen: a header with the selected child's name, age and a banner of up to
 * five recent images, a paged diary list that can play each entry's voice clip, and a panel for
 * switching children. The current child is kept in two stores, the SPUtils key CURRENT_CHILD_ID
 * and the MySPUtils key CHILD_INFO, and most refresh paths read those rather than fields. Loading
 * starts in bindView with requestChildList: returnChildListData picks the stored or first child
 * and asks for its details. returnSingleChildInfo then saves that child, redraws the header and
 * calls refreshAllData for banner and diary data. MainEvent messages from EventBus and
 * pull-to-refresh re-enter this same chain, while voice playback runs on one MediaPlayer tracked
 * by isPlaying, isPrepared and last_play.
 */
package com.norvirel.fqchildren.ui.diary;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.Child;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.component.DaggerHttpComponent;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.helper.UserHelper;
import com.norvirel.fqchildren.request.ReqByID;
import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.request.ReqListByChildID;
import com.norvirel.fqchildren.response.ChildListResponse;
import com.norvirel.fqchildren.response.DiaryListResponse;
import com.norvirel.fqchildren.response.ImageListResponse;
import com.norvirel.fqchildren.ui.adapter.ChildAdapter;
import com.norvirel.fqchildren.ui.adapter.DiaryAdapter;
import com.norvirel.fqchildren.ui.base.BaseFragment;
import com.norvirel.fqchildren.ui.diary.contract.HomeContract;
import com.norvirel.fqchildren.ui.diary.presenter.HomePresenter;
import com.norvirel.fqchildren.ui.login.LoginActivity;
import com.norvirel.fqchildren.ui.message.MessageTabActivity;
import com.norvirel.fqchildren.utils.GlideImageLoader;
import com.norvirel.fqchildren.utils.MyDateUtil;
import com.norvirel.fqchildren.utils.MySPUtils;
import com.norvirel.fqchildren.widget.MyScrollview;
import com.kongzue.dialog.v2.SelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {
    @BindView(R.id.frag_home_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.frag_home_content_rl)
    RelativeLayout contentRl;
    @BindView(R.id.frag_home_top_rl)
    RelativeLayout mRlTop;
    @BindView(R.id.frag_home_top_content_rl)
    RelativeLayout mRlTopContent;
    @BindView(R.id.frag_home_scrollview)
    MyScrollview mScrollView;
    @BindView(R.id.frag_home_child_maneger_ll)
    LinearLayout childManagerLl;
    @BindView(R.id.frag_home_child_recyclerview)
    RecyclerView mChildRecyclerView;

    /**
     * Built in code rather than bound by ButterKnife, and only attached to contentRl at the end of
     * initRecyclerView.
     */
    RecyclerView mRecyclerView;
    DiaryAdapter diaryAdapter;
    ChildAdapter childAdapter;
    /**
     * These live inside the inflated list header, so they are null until initRecyclerView runs;
     * refreshChildStatu fills them.
     */
    TextView childNameTv, childAgeTv;
    Banner mBanner;

    LinearLayout firstLl, secondLl, thirdLl;
    /**
     * Reused across responses: cleared on every successful banner reply before the new addresses
     * are added.
     */
    List<String> urls = new ArrayList<>();
    /**
     * At most one player exists at a time; null means nothing is loaded, and stopPlaying, a failed
     * setDataSource and onDestroyView all set it back to null.
     */
    private MediaPlayer mMediaPlayer = null;
    private boolean isPlaying = false;
    /**
     * False until onPrepared runs; pause, start and stop are only called on the player once this
     * is true, since MediaPlayer rejects them before preparation.
     */
    private boolean isPrepared = false;
    /**
     * Adapter position of the item last tapped for sound, or -1 after a list refresh; stopPlaying
     * reads the item at this position to reset its play indicator.
     */
    private int last_play = -1;

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化注入容器
     *
     * @param appComponent
     */
    @Override
    public void initInjector(ApplicationComponent appComponent) {
        // mPresenter, used from bindView onward, is supplied by this injection, so it has to run
        // before any request is made.
        DaggerHttpComponent.builder()
                .applicationComponent(appComponent)
                .build()
                .inject(this);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events keep arriving for the whole
        // life of the fragment, not just of its view.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainEvent event) {
        switch (event.event_id) {
            case MainEvent.DELETE_CHILD_INFO:
                // Reloading the list lets returnChildListData pick a current child again.
                requestChildList();
                break;
            case MainEvent.ADD_CHILD_INFO:
                // The event message is used as a child ID; returnSingleChildInfo then makes the
                // fetched child current.
                requestChildInfoById(event.getMessage());
                break;
            case MainEvent.CHANGE_CHILD_ROLE:
                // The header is redrawn from the stored CHILD_INFO first, then banner and diary
                // data are reloaded for the stored ID.
                refreshChildStatu();
                refreshAllData();
                break;
            case MainEvent.DELETE_DIARY:
            case MainEvent.ADD_OR_EDIT_DIARY:
            case MainEvent.ADD_BODY_RECORD:
                refreshAllData();
                break;
        }
    }

    @Override
    public boolean showAnimation() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // mBanner is only created by initRecyclerView, so the checks here and in onStop cover
        // calls made before the header exists.
        if (mBanner != null) {
            mBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mBanner != null) {
            mBanner.stopAutoPlay();
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_home;
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindView(View view, Bundle bundle) {
        initRecyclerView();
        initChildRecyclerView();
        setRefresh();
        requestChildList();
        mScrollView.setScrollViewListener(new MyScrollview.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollview scrollView, int x, int y, int oldx, int oldy) {
                if (y > 0) {
                    mRlTop.setVisibility(View.VISIBLE);
                    // Fades the top bar in over the first 150 pixels: y = 75 gives alpha 0.5,
                    // anything past 150 is fully opaque, and y of 0 or less hides it.
                    if (y <= 150) {
                        mRlTop.setAlpha((float) y / 150f);
                    } else {
                        mRlTop.setAlpha(1);
                    }
                } else {
                    mRlTop.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView = new RecyclerView(getActivity());
        diaryAdapter = new DiaryAdapter(R.layout.item_diary, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.setHasFixedSize(true);
        // Inflated without a parent and added as an adapter header, so it scrolls together with
        // the diary items.
        LinearLayout viewHearder = (LinearLayout) LayoutInflater.from(_mActivity).inflate(R.layout.layout_header, null);
        childNameTv = viewHearder.findViewById(R.id.layout_header_name_tv);
        childAgeTv = viewHearder.findViewById(R.id.layout_header_age_tv);
        mBanner = viewHearder.findViewById(R.id.layout_header_banner);
        mBanner.setIndicatorGravity(7);
        firstLl = viewHearder.findViewById(R.id.layout_leader_1_tv);
        secondLl = viewHearder.findViewById(R.id.layout_leader_2_tv);
        thirdLl = viewHearder.findViewById(R.id.layout_leader_3_tv);

        diaryAdapter.addHeaderView(viewHearder);
        diaryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Entries with a positive weight do not open the detail screen.
                if (diaryAdapter.getData().get(position).getWeight() > 0) {
                    return;
                }
                DiaryDetailActivity.launch(getActivity(), diaryAdapter.getData().get(position).get_id());
            }
        });
        diaryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_diary_big_img:
                        break;
                    case R.id.item_diary_sound_tv:
                        // Tapping a different item stops the current player, which resets the
                        // previous item's indicator through the old last_play, and forces
                        // isPlaying false so onPlay builds a fresh player for the new sound.
                        if (position != last_play) {
                            if (mMediaPlayer != null) {
                                stopPlaying();
                            }
                            isPlaying = false;
                            diaryAdapter.refreshMap(diaryAdapter.getData().get(position).get_id(), 1);
                        } else {
                            // Same item tapped again toggles: 0 is sent when playback is about to
                            // pause, 1 when it is about to resume.
                            if (isPlaying) {
                                diaryAdapter.refreshMap(diaryAdapter.getData().get(position).get_id(), 0);
                            } else {
                                diaryAdapter.refreshMap(diaryAdapter.getData().get(position).get_id(), 1);
                            }
                        }
                        Log.d("lgp_r", "---" + isPlaying);
                        // onPlay takes the current state: true pauses, false starts or resumes;
                        // for example, a first tap on an item starts it, a second pauses, a third
                        // resumes.
                        onPlay(isPlaying, diaryAdapter.getData().get(position).getSound());
                        // Updated only after onPlay, so any stopPlaying above still refers to the
                        // previously played item.
                        last_play = position;

                        break;
                }
            }
        });
        mRecyclerView.setAdapter(diaryAdapter);
        // Needs childNameTv, childAgeTv and diaryAdapter assigned above; it draws the header from
        // the stored child, if any.
        refreshChildStatu();
        addHeadViewClickListener();
        contentRl.addView(mRecyclerView);

    }

    private void initChildRecyclerView() {
        childAdapter = new ChildAdapter(R.layout.item_child_info, null);
        mChildRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mChildRecyclerView.setHasFixedSize(true);
        mChildRecyclerView.setAdapter(childAdapter);
        childAdapter.setOnItemClickListener((adapter, view, position) -> {
            String currentChildId = childAdapter.getData().get(position).get_id();
            // The choice is persisted in both stores before refreshChildStatu and refreshAllData,
            // because both read from them.
            SPUtils.getInstance().put("CURRENT_CHILD_ID", currentChildId);//保存id
            MySPUtils.save("CHILD_INFO", childAdapter.getData().get(position));//存储信息
            childAdapter.refreshMap(currentChildId);
            childManagerLl.setVisibility(View.GONE);
            refreshChildStatu();
            refreshAllData();
        });
    }

    private void refreshAllData() {
        // Always uses the stored ID, so callers must save the new current child before calling
        // this.
        requestBannerData(SPUtils.getInstance().getString("CURRENT_CHILD_ID"));
        mPresenter.autoRefresh(false);
    }

    private void refreshChildStatu() {
        // When no child is stored, the header keeps whatever it showed before.
        Child childInfo = (Child) MySPUtils.get("CHILD_INFO");
        if (ObjectUtils.isEmpty(childInfo)) {
            return;
        }
        childNameTv.setText(childInfo.getNickname());
        childAgeTv.setText(MyDateUtil.getAge(childInfo.getBirthday()));
        // The diary adapter is given the same birthday as the age label.
        diaryAdapter.setBirthTime(childInfo.getBirthday());
    }

    private void setRefresh() {
        mRefreshLayout.setPrimaryColorsId(R.color.colorPrimary, R.color.white);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Banner and child details reload only when a child is stored; the diary refresh
                // below runs regardless.
                if (!ObjectUtils.isEmpty((Child) MySPUtils.get("CHILD_INFO"))) {
                    requestBannerData(((Child) MySPUtils.get("CHILD_INFO")).get_id());
                    requestChildInfoById(((Child) MySPUtils.get("CHILD_INFO")).get_id());
                }
                mPresenter.autoRefresh(false);
                // The refresh header closes after 1000 ms whatever the replies do; load more below
                // works the same way.
                mRefreshLayout.finishRefresh(1000);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadMore();
                mRefreshLayout.finishLoadMore(1000);
            }
        });
    }

    private void addHeadViewClickListener() {
        // All three header entries share one gate: login first, then a current child ID, and only
        // then the target screen.
        firstLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserHelper.isLogined()) {
                    goToLogin();
                } else {
                    if (StringUtils.isEmpty(SPUtils.getInstance().getString("CURRENT_CHILD_ID"))) {
                        goToSettingChildIndo();
                    } else {
                        PhotoListActivity.launch(getActivity());
                    }
                }
            }
        });
        secondLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserHelper.isLogined()) {
                    goToLogin();
                } else {
                    if (StringUtils.isEmpty(SPUtils.getInstance().getString("CURRENT_CHILD_ID"))) {
                        goToSettingChildIndo();
                    } else {
                        ChildTalkListActivity.launch(getActivity());
                    }
                }
            }
        });
        thirdLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserHelper.isLogined()) {
                    goToLogin();
                } else {
                    if (StringUtils.isEmpty(SPUtils.getInstance().getString("CURRENT_CHILD_ID"))) {
                        goToSettingChildIndo();
                    } else {
                        BodyRecordListActivity.launch(getActivity());
                    }
                }
            }
        });
    }

    private void goToLogin() {
        LoginActivity.launch(mContext);
    }

    private void goToSettingChildIndo() {
        // Offers a single action, opening the child settings screen.
        SelectDialog.show(getContext(),
                "提示",
                "抱歉，暂无孩子的信息哦~",
                "前往设置",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SettingChildInfoActivity.launch(getActivity());
                    }
                });
    }

    @OnClick({R.id.frag_home_change_role_tv, R.id.frag_home_blank_tv, R.id.frag_home_add_child_info_tv, R.id.frag_home_manager_child_info_tv, R.id.frag_home_message_iv})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.frag_home_change_role_tv:
                if (!UserHelper.isLogined()) {
                    goToLogin();
                    return;
                }
                // The panel is shown and the child list reloaded so it reflects children added or
                // removed elsewhere.
                childManagerLl.setVisibility(View.VISIBLE);
                requestChildList();
                break;
            case R.id.frag_home_blank_tv:
                childManagerLl.setVisibility(View.GONE);
                break;
            case R.id.frag_home_add_child_info_tv:
                SettingChildInfoActivity.launch(getActivity());
                childManagerLl.setVisibility(View.GONE);
                break;
            case R.id.frag_home_manager_child_info_tv:
                ManagerChildActivity.launch(getActivity());
                childManagerLl.setVisibility(View.GONE);
                break;
            case R.id.frag_home_message_iv:
                MessageTabActivity.launch(getActivity());
                break;

        }
    }

    /**
     * 语音
     */
    private void onPlay(boolean isPlaying, String path) {
        // With no player yet, a new one is created for the path; otherwise the existing paused
        // player continues and the path is ignored.
        if (!isPlaying) {
            //currently MediaPlayer is not playing audio
            if (mMediaPlayer == null)
                startPlaying(path); //start from beginning
            else
                resumePlaying(); //resume the currently paused MediaPlayer

        } else {
            //pause the MediaPlayer
            pausePlaying();
        }
    }

    private void startPlaying(String path) {
        Log.d("lgp", "startPlaying");
        // isPlaying is set true before preparing, so onPrepared starts playback unless a pause
        // arrived in between.
        mMediaPlayer = new MediaPlayer();
        isPrepared = false;
        isPlaying = true;
        try {
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPrepared = true;
                    if (isPlaying) mMediaPlayer.start();   //start
                }
            });
            // prepareAsync() returns at once and the source is loaded in the background.
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            Log.e("lgp", "prepare() failed");
            // On failure the player is released and reset here; no completion listener or
            // keep-screen-on flag is set.
            mMediaPlayer.release();
            mMediaPlayer = null;
            isPlaying = false;
            return;
        }

        //停止播放
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Natural end of a clip goes through stopPlaying, which releases the player and
                // resets the indicator of the item at last_play.
                stopPlaying();
            }
        });
        // Keeps the screen on during playback; cleared again by stopPlaying and onDestroyView.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void pausePlaying() {
        Log.d("lgp", "pausePlaying");
        // Pausing before preparation only clears the flag, and onPrepared then sees false and does
        // not start.
        if (isPrepared) mMediaPlayer.pause();
        isPlaying = false;
    }

    private void resumePlaying() {
        Log.d("lgp", "resumePlaying");
        // Resuming before preparation only sets the flag; onPrepared then starts the player.
        if (isPrepared) mMediaPlayer.start();
        isPlaying = true;
    }

    private void stopPlaying() {
        Log.d("lgp", "stopPlaying");
        if (isPrepared) mMediaPlayer.stop();
        mMediaPlayer.reset();
        mMediaPlayer.release();
        mMediaPlayer = null;
        isPlaying = false;
        // Relies on last_play still pointing at the item that was playing in the current list.
        diaryAdapter.refreshMap(diaryAdapter.getData().get(last_play).get_id(), 0);

        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    //==========================================================================================

    /**
     * 获取banner图片
     *
     * @param child_id
     */
    private void requestBannerData(String child_id) {
        ReqListByChildID req = new ReqListByChildID();
        // Asks for at most five recent images for the banner.
        req.limit = 5;
        req.childId = child_id;
        mPresenter.getImageLatelyList(req);
    }

    /**
     * 根据id获取子孩子信息
     */
    private void requestChildInfoById(String id) {
        ReqByID req = new ReqByID();
        req._id = id;
        mPresenter.getChildInfoById(req);
    }

    private void requestChildList() {
        mPresenter.getChildList(new ReqList());
    }


    @Override
    public void loadImageLastely(ImageListResponse response) {
        // A non-zero code leaves the banner as it was; on success an empty list hides it with
        // INVISIBLE, which keeps its space in the header.
        if (response.getCode() == 0) {
            urls.clear();
            if (response.getData() != null && response.getData().size() > 0) {
                for (int i = 0; i < response.getData().size(); i++) {
                    // Each image path from the response is prefixed with a fixed base address to
                    // form a full URL.
                    urls.add("http://images.example" + response.getData().get(i).getImage());
                }
                mBanner.setImages(urls)
                        .setImageLoader(new GlideImageLoader())
                        .setDelayTime(3000)
                        .start();
                mBanner.setVisibility(View.VISIBLE);
            } else {
                mBanner.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void returnSingleChildInfo(ChildListResponse response) {
        if (!ObjectUtils.isEmpty(response.getData())) {
            // Only the first returned child is used and becomes current.
            Child child = response.getData().get(0);
            SPUtils.getInstance().put("CURRENT_CHILD_ID", child.get_id());
            MySPUtils.save("CHILD_INFO", child);
            refreshChildStatu();
            refreshAllData();
        }
    }

    @Override
    public void returnChildListData(ChildListResponse response) {
        // The adapter data and its map are replaced before the selection logic below runs.
        childAdapter.setNewData(response.getData());
        childAdapter.initMap();
        if (!ObjectUtils.isEmpty(response.getData()) && response.getData().size() > 0) {
            String currentChildId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
            // With no stored ID the first child becomes current; otherwise the stored child's
            // details are fetched again.
            if (StringUtils.isEmpty(currentChildId)) {
                SPUtils.getInstance().put("CURRENT_CHILD_ID", response.getData().get(0).get_id());
                requestChildInfoById(response.getData().get(0).get_id());
            } else {
                requestChildInfoById(currentChildId);
            }
        }
    }

    @Override
    public void refreshData(DiaryListResponse response) {
        if (response.getCode() == 0) {
            // Playback stops before the data is replaced, because stopPlaying looks up the item at
            // last_play in the current list.
            if (mMediaPlayer != null) stopPlaying();
            last_play = -1;
            diaryAdapter.setNewData(response.getData());
            diaryAdapter.initMap();
        }
    }

    @Override
    public void loadMore(DiaryListResponse response) {
        if (response.getData() != null && response.getData().size() > 0) {
            // The adapter map is extended for the new entries before they are appended.
            diaryAdapter.increateMap(response.getData());
            diaryAdapter.addData(response.getData());
        } else {
            ToastUtils.showShort("没有更多数据");
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the player directly instead of via stopPlaying, so the adapter is not touched
        // while the view is torn down.
        if (mMediaPlayer != null) {
            if (isPrepared) mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            isPlaying = false;
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
