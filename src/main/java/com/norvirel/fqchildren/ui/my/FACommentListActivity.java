/*
 * Shows a paged list of FA comments for the child whose id is stored under "CURRENT_CHILD_ID",
 * with pull-to-refresh and load-more. bindView reads that id and wires the adapter and refresh
 * listeners, then initData loads page 1. refresh and loadMore share mCurrentPage: refresh resets
 * it to 1 and replaces the adapter data, while loadMore advances it, appends, and rolls it back
 * when a page fails. Tapping a row opens the diary entry whose id that row carries.
 */
package com.norvirel.fqchildren.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.constant.Constants;
import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqListByChildID;
import com.norvirel.fqchildren.response.FACommentListResponse;
import com.norvirel.fqchildren.ui.adapter.FACommentAdapter;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.ui.diary.DiaryDetailActivity;
import com.norvirel.fqchildren.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class FACommentListActivity extends BaseActivity {

    @BindView(R.id.act_fa_comment_list_srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.act_fa_comment_list_rcv)
    RecyclerView recyclerView;

    Api mApi;
    FACommentAdapter mAdapter;//适配器
    /**
     * Number of the last page requested; refresh sets it back to 1.
     */
    int mCurrentPage = 1;//当前页
    /**
     * Read once in bindView; when empty, neither refresh nor loadMore sends a request.
     */
    String mCurrentChildId;
    boolean isRefresh;


    /**
     * Starts the screen with no extras; the child id comes from SPUtils instead.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, FACommentListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        mApi = appComponent.getApi();
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        mCurrentChildId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        initRecyclerView();
        setRefresh();
    }

    @Override
    public void initData() {
        refresh();
    }

    private void initRecyclerView() {
        // Starts empty; refresh fills it through setNewData.
        mAdapter = new FACommentAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that item changes never alter its own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so pages appended by loadMore are
                // reachable here too.
                DiaryDetailActivity.launch(FACommentListActivity.this, mAdapter.getData().get(position).getDiaryId());
            }
        });
    }


    @OnClick({R.id.act_tutor_comment_list_cancel_tv})
    public void addClickListener(View view) {
        int i = view.getId();
        // The cancel view is the only view bound to this handler; it just closes the screen.
        if (i == R.id.act_tutor_comment_list_cancel_tv) {
            finish();
        }
    }

    //刷新
    private void setRefresh() {
        // Colours used by the refresh header.
        mRefreshLayout.setPrimaryColorsId(R.color.white, R.color.text_black_9a);
        //刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        //加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    //刷新
    private void refresh() {
        if (StringUtils.isEmpty(mCurrentChildId))
            return;
        isRefresh = true;
        // Always asks for page 1, so a pull discards any appended pages once the reply arrives.
        mCurrentPage = 1;
        ReqListByChildID reqListByChildID = new ReqListByChildID(mCurrentPage, Constants.LIMIT, mCurrentChildId);
        mApi.queryFACommentList(reqListByChildID).compose(RxSchedulers.<FACommentListResponse>applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<FACommentListResponse>() {
                    @Override
                    public void onSuccess(FACommentListResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            isRefresh = false;
                            mCurrentPage = 1;
                            // setNewData replaces the whole list; a non-zero code leaves the old
                            // rows in place.
                            mAdapter.setNewData(baseResponse.getData());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
        // Asks the layout to end its refresh animation after 1000 ms; this runs right after
        // subscribing, so it does not wait for the reply.
        mRefreshLayout.finishRefresh(1000);
    }

    //加载更多
    private void loadMore() {
        if (StringUtils.isEmpty(mCurrentChildId))
            return;
        isRefresh = false;
        // Incremented before the request: after a refresh at page 1, the first load-more asks for
        // page 2.
        mCurrentPage++;
        ReqListByChildID reqListByChildID = new ReqListByChildID(mCurrentPage, Constants.LIMIT, mCurrentChildId);
        mApi.queryFACommentList(reqListByChildID).compose(RxSchedulers.<FACommentListResponse>applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<FACommentListResponse>() {
                    @Override
                    public void onSuccess(FACommentListResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            mAdapter.addData(baseResponse.getData());
                        } else {
                            // Rolling back makes the next load-more retry the same page, e.g. a
                            // failed page 2 returns the counter to 1 and the next attempt asks for
                            // 2 again.
                            mCurrentPage--;
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Same rollback for network failures, keeping the counter equal to the
                        // last page actually appended.
                        mCurrentPage--;
                    }
                });

        // Ends the load-more animation after 1000 ms, independent of when the reply arrives.
        mRefreshLayout.finishLoadMore(1000);
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_fa_comment_list;
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Answers false to the base class's swipe-back query for this screen.
        return false;
    }

    @Override
    public void onRetry() {

    }
}
