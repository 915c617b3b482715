/*
 * Lists parent–child content entries in pages for the child stored under CURRENT_CHILD_ID, with
 * pull-to-refresh and load-more. initData first queries the child and gives the adapter its
 * birthday and nickname, and only then loads page 1, so rows can use both. refresh replaces the
 * adapter data with page 1, and loadMore appends the next page; both use the shared mCurrentPage.
 */
package com.norvirel.fqchildren.ui.diary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.constant.Constants;
import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqByID;
import com.norvirel.fqchildren.request.ReqListByChildID;
import com.norvirel.fqchildren.response.ChildContentListResponse;
import com.norvirel.fqchildren.response.ChildListResponse;
import com.norvirel.fqchildren.ui.adapter.ChildTalkAdapter;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 *  亲子内容列表
 */
public class ChildTalkListActivity extends BaseActivity {

    @BindView(R.id.act_child_talk_list_smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.act_child_talk_list_recyclerview)
    RecyclerView recyclerView;

    /**
     * Last page requested. It is reset to 1 by refresh and raised by loadMore before each request.
     */
    int                 mCurrentPage = 1;
    boolean             isRefresh;
    ChildTalkAdapter    mAdapter;
    Api                 mApi;
    String              mCurrentChildId;
    long                mBirthTime;

    public static void launch(Context context) {
        Intent intent = new Intent(context, ChildTalkListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_child_talk_list;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        mApi = appComponent.getApi();
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(this, null);
        // Read here so it is set before initData sends it with every query.
        mCurrentChildId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The adapter starts with null data and is filled only by setNewData and addData.
        mAdapter = new ChildTalkAdapter(R.layout.item_child_talk, null);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    public void initData() {
        // The listeners are attached at once, while the first list load waits for the child query
        // to succeed.
        queryChildInfo();
        setRefresh();
    }

    @OnClick(R.id.back_tv)
    public void clickLinstener(View v) {
        switch (v.getId()) {
            case R.id.back_tv:
                finish();
                break;
        }
    }

    private void queryChildInfo() {
        ReqByID mReqByID = new ReqByID();
        mReqByID._id = mCurrentChildId;
        mApi.queryChild(mReqByID)
                .compose(RxSchedulers.<ChildListResponse>applySchedulers())
                .compose(ChildTalkListActivity.this.<ChildListResponse>bindToLifecycle())
                .subscribe(new BaseObserver<ChildListResponse>() {
                    @Override
                    public void onSuccess(ChildListResponse response) {
                        // Loading goes ahead only on code 0 with a non-null first child. Otherwise
                        // nothing loads until the user pulls to refresh.
                        if (response.getCode() == 0 && !response.getData().isEmpty()
                                && response.getData().get(0) != null) {
                            mBirthTime = response.getData().get(0).getBirthday();
                            mAdapter.setBirthTime(mBirthTime);
                            // The nickname is turned into a String with + "" before it reaches the
                            // adapter.
                            mAdapter.setChildNameStr(response.getData().get(0).getNickname() + "");
                            refresh();
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
    }

    private void setRefresh() {
        mRefreshLayout.setPrimaryColorsId(R.color.white, R.color.text_black_9a);//设置主题颜色
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadMore();
            }
        });
    }

    private void refresh() {
        isRefresh = true;
        // Resetting before the request makes a refresh always fetch the first page.
        mCurrentPage = 1;

        mApi.queryChildContentdList(new ReqListByChildID(mCurrentPage, Constants.LIMIT, mCurrentChildId))
                .compose(RxSchedulers.<ChildContentListResponse>applySchedulers())
                .compose((ChildTalkListActivity.this).<ChildContentListResponse>bindToLifecycle())
                .subscribe(new BaseObserver<ChildContentListResponse>() {
                    @Override
                    public void onSuccess(ChildContentListResponse response) {
                        if (response.getCode() == 0) {
                            isRefresh = false;
                            mCurrentPage = 1;
                            // Replaces all rows, discarding pages appended by earlier load-mores.
                            mAdapter.setNewData(response.getData());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });

        // The indicator closes 1000 ms after sending, not when the response arrives.
        mRefreshLayout.finishRefresh(1000);
    }


    private void loadMore() {
        isRefresh = false;
        // Advanced before the request, e.g. 1 to 2. A failure steps it back so the next attempt
        // asks for the same page.
        mCurrentPage++;

        ReqListByChildID mReqListByChildID = new ReqListByChildID();
        mReqListByChildID.page = mCurrentPage;
        mReqListByChildID.limit = Constants.LIMIT;
        mReqListByChildID.childId = mCurrentChildId;
        mApi.queryChildContentdList(mReqListByChildID)
                .compose(RxSchedulers.<ChildContentListResponse>applySchedulers())
                .compose((ChildTalkListActivity.this).<ChildContentListResponse>bindToLifecycle())
                .subscribe(new BaseObserver<ChildContentListResponse>() {
                    @Override
                    public void onSuccess(ChildContentListResponse response) {
                        if (response.getCode() == 0) {
                            // Appends after the rows already shown.
                            mAdapter.addData(response.getData());
                        } else {
                            // Rolls back the page and shows the server's message.
                            mCurrentPage--;
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Rolls back the page on a failed call without showing any message.
                        mCurrentPage--;
                    }
                });

        // The load-more indicator also closes after a fixed 1000 ms.
        mRefreshLayout.finishLoadMore(1000);
    }

    @Override
    public void onRetry() {

    }
}
