/*
 * Shows a paged list of tutors and lets the user pick one to invite. bindView wires the
 * pull-to-refresh and load-more listeners and the adapter, and initData then loads page 1 through
 * refresh; loadMore appends later pages, and both share mCurrentPage. Tapping a row opens a card
 * with that tutor's avatar and name and remembers the account and name. Inviting, from the card or
 * from a row's own invite button, posts an INVITE_TUTOR MainEvent and closes the page.
 */
package com.norvirel.fqchildren.ui.diary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.constant.Constants;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.response.TutorListResponse;
import com.norvirel.fqchildren.ui.adapter.TutorAdapter;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.utils.ImageLoaderUtils;
import com.norvirel.fqchildren.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 辅导员列表页
 */
public class TutorListActivity extends BaseActivity {

    @BindView(R.id.act_tutor_list_card_ll)
    LinearLayout cardRl;                // 点击头像后弹出显示辅导员头像、姓名、课程简介信息的mCardRl

    @BindView(R.id.tutor_ll)
    LinearLayout tutorLl;               // 辅导员列表区域mTutorLl

    @BindView(R.id.act_tutor_list_smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;  // 刷新控件

    @BindView(R.id.act_tutor_list_recyclerview)
    RecyclerView recyclerView;          // 辅导员信息列表控件

    @BindView(R.id.act_tutor_list_avatar_iv)
    ImageView tutorAvatar;              // 点击头像弹出的区域中的辅导员头像Iv控件

    @BindView(R.id.act_tutor_list_name_tv)
    TextView tutorNameTv;               // 点击头像弹出的区域中的辅导员姓名Tv控件

    @BindView(R.id.act_tutor_list_desc_tv)
    TextView tutorDescTv;               // 点击头像弹出的区域中的课程描述Tv控件

    /**
     * Starts empty; refresh replaces its data and loadMore appends to it.
     */
    TutorAdapter mAdapter;

    /**
     * Last page requested, counted from 1. refresh resets it to 1 and loadMore advances it.
     */
    int mCurrentPage = 1;
    /**
     * Set true when a refresh starts, and false after a successful refresh or when a load-more
     * starts.
     */
    boolean isRefresh;
    Api mApi;

    /**
     * Account and decoded name of the last tapped tutor, used by the card's invite button. They
     * stay null until a row is tapped.
     */
    private String mTutorAccountStr;
    private String mTutorNameStr;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, TutorListActivity.class));
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_tutor_list;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        mApi = appComponent.getApi();
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(TutorListActivity.this, null);
        // The listeners and adapter must exist before initData's first refresh, because the
        // response writes into mAdapter.
        setRefresh();
        initRecyclerView();
    }

    @Override
    public void initData() {
        refresh();
    }

    /**
     * 设置刷新控件
     */
    private void setRefresh() {
        mRefreshLayout.setPrimaryColorsId(R.color.gray_F3, R.color.text_black_9a);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    /**
     * 初始化辅导员信息列表控件
     */
    private void initRecyclerView() {
        // Null data gives an empty list until the first response arrives.
        mAdapter = new TutorAdapter(null);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap stores this tutor for the card's invite button and fills the card. The
                // server's avatar path is prefixed with a fixed host.
                mTutorAccountStr = mAdapter.getData().get(position).getAccount();
                mTutorNameStr = nickname(position);
                cardRl.setVisibility(View.VISIBLE);

                ImageLoaderUtils.displayRound(getBaseContext(), tutorAvatar, "http://server.example" + mAdapter.getData().get(position).getHeadImg());
                tutorNameTv.setText(nickname(position));
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_tutor_invite_btn) {
                    // A row's own invite button skips the card and invites that row's tutor
                    // directly.
                    EventBus.getDefault().post(new MainEvent(MainEvent.INVITE_TUTOR, mAdapter.getData().get(position).getAccount(), nickname(position)));
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.act_tutor_list_card_ll, R.id.act_tutor_list_invite_btn, R.id.back_tv})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.act_tutor_list_card_ll:
                /* 点击Cardll，关闭Card区域 */
                cardRl.setVisibility(View.GONE);
                break;
            case R.id.act_tutor_list_invite_btn:
                /* 点击InviteBtn，邀请该辅导员 */
                EventBus.getDefault().post(new MainEvent(MainEvent.INVITE_TUTOR, mTutorAccountStr, mTutorNameStr));
                finish();
                break;
            case R.id.back_tv:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Always asks for page 1 with Constants.LIMIT items.
        isRefresh = true;
        mCurrentPage = 1;

        ReqList reqList = new ReqList();
        reqList.page = mCurrentPage;
        reqList.limit = Constants.LIMIT;

        mApi.queryFaUserList(reqList)
                .compose(RxSchedulers.<TutorListResponse>applySchedulers())
                .compose(this.<TutorListResponse>bindToLifecycle())
                .subscribe(new BaseObserver<TutorListResponse>() {
                    @Override
                    public void onSuccess(TutorListResponse response) {
                        // Only a code-0 response replaces the list. Otherwise the old list stays
                        // and no message is shown.
                        if (response.getCode() == 0) {
                            isRefresh = false;
                            mCurrentPage = 1;
                            mAdapter.setNewData(response.getData());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });

        // The indicator is closed after a fixed 1000 ms, counted from when the request is
        // subscribed rather than from when the response arrives.
        mRefreshLayout.finishRefresh(1000);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        isRefresh = false;
        // The page is advanced before the request. On a non-zero code or a failed request it is rolled back, so the
        // next load-more asks for the same page again. Example: page 2 fails, the counter returns
        // to 1, and the retry requests 2.
        mCurrentPage++;

        ReqList reqList = new ReqList();
        reqList.page = mCurrentPage;
        reqList.limit = Constants.LIMIT;

        mApi.queryFaUserList(reqList)
                .compose(RxSchedulers.<TutorListResponse>applySchedulers())
                .compose(this.<TutorListResponse>bindToLifecycle())
                .subscribe(new BaseObserver<TutorListResponse>() {
                    @Override
                    public void onSuccess(TutorListResponse response) {
                        if (response.getCode() == 0) {
                            // An empty page adds nothing, but the counter stays advanced, so the
                            // next load-more asks for the following page.
                            mAdapter.addData(response.getData());
                        } else {
                            mCurrentPage--;
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        mCurrentPage--;
                    }
                });

        // Same fixed 1000 ms close as in refresh, independent of the response.
        mRefreshLayout.finishLoadMore(1000);
    }

    @Override
    public void onRetry() {

    }

    /** Tutor nicknames arrive Base64-encoded UTF-8, as TutorAdapter decodes them. */
    private String nickname(int position) {
        // Decodes with Base64.DEFAULT and reads the bytes as UTF-8. position must be within the
        // adapter data, and malformed Base64 makes decode throw IllegalArgumentException.
        return new String(android.util.Base64.decode(mAdapter.getData().get(position).getNickname(), android.util.Base64.DEFAULT), java.nio.charset.Charset.forName("UTF-8"));
    }
}
