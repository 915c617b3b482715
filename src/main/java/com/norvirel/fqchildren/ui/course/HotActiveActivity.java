/*
 * Shows a paged list of programs fetched directly from CourseApi, with no presenter. refresh loads
 * page 1 and replaces the list, loadMore appends the next page, and both replies come back on Rx
 * observers bound to the activity lifecycle. mCurrentPage and hasMore are shared between the
 * request methods and their callbacks, and the pull-to-refresh listener resets hasMore before
 * reloading. initData issues the first request and only then installs the pull and load-more
 * listeners. Tapping an item shows a fixed toast instead of opening anything.
 */
package com.norvirel.fqchildren.ui.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.Program;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.constant.Constants;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.CourseApi;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.response.ProgramResponse;
import com.norvirel.fqchildren.ui.adapter.ProgramAdapter;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HotActiveActivity extends BaseActivity {

    /**
     * Starts the activity with a plain Intent; no extras are passed or read.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, HotActiveActivity.class));
    }

    /**
     * Taken from the application component in initInjector; every request in refresh and loadMore
     * goes through it.
     */
    CourseApi courseApi;

    ProgramAdapter programAdapter;

    boolean isRefresh;
    int mCurrentPage = 1;
    /**
     * Set false once a page returns fewer than 15 items, and while false, load-more sends no
     * request. Pull-to-refresh sets it back to true.
     */
    boolean hasMore = true;

    TextView tipText1, tipText2;

    @BindView(R.id.act_hot_course_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.act_hot_course_rcv)
    RecyclerView recyclerView;

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        courseApi = appComponent.getCourseApi();
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_hot_course;
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);

        initRecyclerView();
    }

    @Override
    public void initData() {
        refresh();
        setRefresh();
    }

    private void initRecyclerView() {
        programAdapter = new ProgramAdapter(null);

        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recyclerView.setHasFixedSize(true);

        programAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtils.showShort("活动暂未开放，敬请期待");
            }
        });
        recyclerView.setAdapter(programAdapter);
    }

    private void setRefresh() {
        mRefreshLayout.setPrimaryColorsId(R.color.gray_F3, R.color.text_black_9a);
        // A pull gesture sets hasMore back to true before reloading, so load-more works again even
        // if the last page had been short or the refresh request fails.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                hasMore = true;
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

    /**
     * The cancel text view is the only view bound here, and it closes the activity.
     */
    @OnClick({R.id.act_hot_course_cancel_tv})
    public void addClickListener(View v) {
        switch (v.getId()) {
            case R.id.act_hot_course_cancel_tv:
                finish();
                break;
        }
    }

    //刷新
    private void refresh() {
        isRefresh = true;
        mCurrentPage = 1;

        ReqList reqList = new ReqList();
        reqList.page = mCurrentPage;
        reqList.limit = Constants.LIMIT;
        // bindToLifecycle ends the subscription at the matching lifecycle event, so the observer
        // callbacks are not delivered after the activity has gone.
        courseApi.getProgramList(reqList)
                .compose(RxSchedulers.<ProgramResponse>applySchedulers())
                .compose(this.<ProgramResponse>bindToLifecycle())
                .subscribe(new BaseObserver<ProgramResponse>() {
                    @Override
                    public void onSuccess(ProgramResponse programResponse) {
                        if (programResponse.getCode() == 0) {
                            isRefresh = false;
                            mCurrentPage = 1;

                            // The reply items are copied one by one into a new list, so the
                            // adapter receives a list separate from the one inside the response.
                            List<Program> beanList = new ArrayList<>();
                            for (int i = 0; i < programResponse.getData().size(); i++) {
                                beanList.add(programResponse.getData().get(i));
                            }
                            programAdapter.setNewData(beanList);

                            // Example: a full page of Constants.LIMIT items keeps hasMore true. A
                            // shorter page, such as 3 items, sets it false, and later load-more
                            // calls stop at the early return.
                            if (programResponse.getData().size() >= Constants.LIMIT) {
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });

        // As in loadMore, the header closes after a fixed 1000 ms delay while the request may
        // still be pending.
        mRefreshLayout.finishRefresh(1000);
    }

    //加载下一页
    private void loadMore() {
        isRefresh = false;
        // When hasMore is false the footer is closed, and no page number is used up.
        if (!hasMore) {
            mRefreshLayout.finishLoadMore(1000);
            return;
        }

        // Incremented before the request and decremented on a non-zero code or a failed request,
        // so a rejected page is asked for again next time.
        mCurrentPage++;
        ReqList reqList = new ReqList();
        reqList.page = mCurrentPage;
        reqList.limit = Constants.LIMIT;
        courseApi.getProgramList(reqList)
                .compose(RxSchedulers.<ProgramResponse>applySchedulers())
                .compose(this.<ProgramResponse>bindToLifecycle())
                .subscribe(new BaseObserver<ProgramResponse>() {
                    @Override
                    public void onSuccess(ProgramResponse programResponse) {
                        if (programResponse.getCode() == 0) {
                            List<Program> beanList = new ArrayList<>();
                            for (int i = 0; i < programResponse.getData().size(); i++) {
                                beanList.add(programResponse.getData().get(i));
                            }
                            // A full page means more may exist, as in refresh.
                            programAdapter.addData(beanList);
                            hasMore = beanList.size() >= Constants.LIMIT;
                        } else {
                            mCurrentPage--;
                            ToastUtils.showShort(programResponse.getMsg());
                        }

                    }

                    @Override
                    public void onFail(Throwable e) {
                        mCurrentPage--;
                    }
                });

        mRefreshLayout.finishLoadMore(1000);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
