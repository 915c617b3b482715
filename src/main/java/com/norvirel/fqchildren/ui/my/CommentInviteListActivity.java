/*
 * Shows a paged, pull-to-refresh list of comment invitations for the child whose id is stored in
 * SPUtils. bindView reads that id, builds the RecyclerView and attaches the refresh listeners.
 * initData then triggers the first refresh. refresh() reloads page 1 and replaces the adapter's
 * data, while loadMore() requests the next page and appends it. Both share mCurrentPage, which
 * loadMore rolls back when a request fails. Tapping a row opens the comment screen for that row's
 * diary.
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
import com.norvirel.fqchildren.ui.diary.CommentDiaryActivity;
import com.norvirel.fqchildren.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CommentInviteListActivity extends BaseActivity {

    FACommentAdapter mAdapter;

    @BindView(R.id.act_comment_invite_list_srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.act_comment_invite_list_rcv)
    RecyclerView recyclerView;


    Api mApi;
    /**
     * Read once in bindView; if it is empty, refresh and loadMore return without any request, so
     * the list stays empty.
     */
    String mCurrentChildId;
    /**
     * The page number of the most recently requested page; refresh resets it to 1 and loadMore
     * advances it before asking.
     */
    int mCurrentPage=1;
    boolean isRefresh;

    public static void launch(Activity context) {
        context.startActivity(new Intent(context, CommentInviteListActivity.class));
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_comment_invate_list;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        mApi = appComponent.getApi();
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageViewInFragment(this,0,null);
        // The value comes from the default SharedPreferences instance under the key
        // "CURRENT_CHILD_ID"; if the key is absent, StringUtils.isEmpty treats the result as
        // empty.
        mCurrentChildId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        initRecyclerView();
        setRefresh();
    }

    @Override
    public void initData() {
        refresh();
    }

    @Override
    public void onRetry() {

    }

    private void initRecyclerView() {
        // The adapter starts with no data; rows appear only after refresh's first successful
        // response calls setNewData.
        mAdapter = new FACommentAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes straight into the adapter's current data, so it matches
                // whatever setNewData and addData last built.
                CommentDiaryActivity.launch(CommentInviteListActivity.this, mAdapter.getData().get(position).getDiaryId());
            }
        });
    }

    @OnClick(R.id.act_comment_invite_list_cancel_tv)
    public void addClickListener(View view) {
        // The id check keeps the handler correct if more views are later routed to it through the
        // binding.
        if (view.getId() == R.id.act_comment_invite_list_cancel_tv) {
            finish();
        }
    }

    private void setRefresh() {
        mRefreshLayout.setPrimaryColorsId(R.color.white, R.color.text_black_9a);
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
        // Skipping here also skips finishRefresh, so a pull with no child id is not finished by
        // this method.
        if(StringUtils.isEmpty(mCurrentChildId)){
            return;
        }
        isRefresh=true;
        mCurrentPage = 1;
        mApi.queryFACommentList(new ReqListByChildID(mCurrentPage, Constants.LIMIT, mCurrentChildId))
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<FACommentListResponse>() {
                    @Override
                    public void onSuccess(FACommentListResponse response) {
                        // Only response code 0 replaces the list; any other code, or a transport
                        // failure, leaves the current rows untouched.
                        if(response.getCode() == 0 ){
                            isRefresh=false;
                            mCurrentPage = 1;
                            mAdapter.setNewData(response.getData());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });

        // The refresh animation is told to finish 1000 ms after the call, not when the response
        // arrives, so it can close before or after the data lands.
        mRefreshLayout.finishRefresh(1000);
    }

    private void loadMore() {
        if(StringUtils.isEmpty(mCurrentChildId)){
            return;
        }
        isRefresh=false;
        // Incrementing first means the request asks for the next page; for example, from page 2
        // this requests page 3.
        ++mCurrentPage;
        mApi.queryFACommentList(new ReqListByChildID(mCurrentPage, Constants.LIMIT, mCurrentChildId))
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<FACommentListResponse>() {
                    @Override
                    public void onSuccess(FACommentListResponse response) {
                        if(response.getCode() == 0 ){
                            mAdapter.addData(response.getData());
                        }else{
                            // Rolling back keeps the next load-more on the same page; from the
                            // example, a failed page 3 returns the counter to 2, so the retry asks
                            // for 3 again.
                            mCurrentPage--;
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        mCurrentPage--;
                        ToastUtils.showShort(String.valueOf(e.getMessage()));
                    }
                });
        // As with refresh, the footer is finished on a fixed 1000 ms delay regardless of the
        // outcome.
        mRefreshLayout.finishLoadMore(1000);
    }
}
