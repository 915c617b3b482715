/*
 * Shows a paged list of body records for the child whose id is stored under CURRENT_CHILD_ID in
 * SPUtils. After the layout is bound, initData first asks the API for that child and gives its
 * birthday to the adapter, and only then loads page 1, so each row can be shown against the birth
 * time. Pull-to-refresh reloads page 1 and replaces the adapter data, while load-more requests the
 * next page and appends it; both use the shared mCurrentPage. A MainEvent of type ADD_BODY_RECORD
 * posted on the EventBus also reloads page 1.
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
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqByID;
import com.norvirel.fqchildren.request.ReqListByChildID;
import com.norvirel.fqchildren.response.BodyRecordListResponse;
import com.norvirel.fqchildren.response.ChildListResponse;
import com.norvirel.fqchildren.ui.adapter.BodyRecordAdapter;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BodyRecordListActivity extends BaseActivity {

    @BindView(R.id.act_body_record_list_smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.act_body_record_list_recyclerview)
    RecyclerView recyclerView;

    /**
     * Last page number requested. refresh resets it to 1 and loadMore raises it before sending, so
     * after two load-mores it is 3.
     */
    int                 mCurrentPage = 1;
    boolean             hasMore = true;
    boolean             isRefresh;
    BodyRecordAdapter   bodyRecordAdapter;
    Api                 mApi;
    String              mCurrentChildId;
    /**
     * Child's birthday from queryChildInfo, passed to the adapter before the first list load.
     */
    long                mBirthTime;

    public static void launch(Context context) {
        Intent intent = new Intent(context, BodyRecordListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onMessageEvent receive posts. onDestroy undoes it so the bus stops
        // delivering to a finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /*
    收到刷新列表的消息后重新加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainEvent event) {
        // Only ADD_BODY_RECORD triggers a reload. It runs on the main thread because refresh
        // touches the adapter and the refresh layout.
        switch (event.event_id) {
            case MainEvent.ADD_BODY_RECORD:
                refresh();
                break;
            default:
                break;
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_body_record_list;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        mApi = appComponent.getApi();
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(this, null);
        // Must be set before initData, since the child query and both list queries send this id.
        mCurrentChildId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The adapter starts with null data; rows arrive only through setNewData and addData.
        bodyRecordAdapter = new BodyRecordAdapter(R.layout.item_body_record, null);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(bodyRecordAdapter);

    }

    @Override
    public void initData() {
        // The listeners are attached as soon as the child query is sent, but the first list load
        // waits for that query to succeed.
        queryChildInfo();
        setRefresh();
    }

    private void queryChildInfo() {
        ReqByID mReqByID = new ReqByID();
        mReqByID._id = mCurrentChildId;
        mApi.queryChild(mReqByID)
                .compose(RxSchedulers.<ChildListResponse>applySchedulers())
                .compose(BodyRecordListActivity.this.<ChildListResponse>bindToLifecycle())
                .subscribe(new BaseObserver<ChildListResponse>() {
                    @Override
                    public void onSuccess(ChildListResponse response) {
                        // The list loads only when the code is 0 and the first child is present.
                        // On an empty list, a non-zero code or a failed call nothing loads, and
                        // the list stays empty until the user pulls to refresh.
                        if (response.getCode() == 0 && !response.getData().isEmpty() && response.getData().get(0) != null) {
                            mBirthTime = response.getData().get(0).getBirthday();
                            bodyRecordAdapter.setBirthTime(mBirthTime);
                            refresh();
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
    }

    @OnClick({R.id.act_body_record_list_cancel_tv, R.id.act_body_record_list_add_tv})
    public void clickLinstener(View v) {
        switch (v.getId()) {
            case R.id.act_body_record_list_cancel_tv:
                finish();
                break;
            case R.id.act_body_record_list_add_tv:
                BodyRecordActivity.launch(BodyRecordListActivity.this);
                break;
        }
    }


    private void setRefresh() {
        mRefreshLayout.setPrimaryColorsId(R.color.gray_F3, R.color.text_black_9a);//设置主题颜色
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
        // The page is reset before the request, so a refresh always asks for the first page
        // however far load-more went.
        mCurrentPage = 1;

        mApi.queryBodyRecordList(new ReqListByChildID(mCurrentPage, Constants.LIMIT, mCurrentChildId))
                .compose(RxSchedulers.<BodyRecordListResponse>applySchedulers())
                .compose((BodyRecordListActivity.this).<BodyRecordListResponse>bindToLifecycle())
                .subscribe(new BaseObserver<BodyRecordListResponse>() {
                    @Override
                    public void onSuccess(BodyRecordListResponse response) {
                        if (response.getCode() == 0) {
                            isRefresh = false;
                            mCurrentPage = 1;
                            // Replaces every row, dropping pages appended by earlier load-mores.
                            bodyRecordAdapter.setNewData(response.getData());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });

        // Closes the refresh indicator 1000 ms after the request is sent, not when its response
        // arrives.
        mRefreshLayout.finishRefresh(1000);
    }


    private void loadMore() {
        isRefresh = false;
        // The page is advanced before the request, e.g. from 1 to 2. If the request fails it steps
        // back to 1, so the next load-more asks for page 2 again.
        mCurrentPage++;

        ReqListByChildID mReqListByChildID = new ReqListByChildID();
        mReqListByChildID.page = mCurrentPage;
        mReqListByChildID.limit = Constants.LIMIT;
        mReqListByChildID.childId = mCurrentChildId;
        mApi.queryBodyRecordList(mReqListByChildID)
                .compose(RxSchedulers.<BodyRecordListResponse>applySchedulers())
                .compose((BodyRecordListActivity.this).<BodyRecordListResponse>bindToLifecycle())
                .subscribe(new BaseObserver<BodyRecordListResponse>() {
                    @Override
                    public void onSuccess(BodyRecordListResponse response) {
                        if (response.getCode() == 0) {
                            // Appends to the rows already shown; a code of 0 alone counts as
                            // success.
                            bodyRecordAdapter.addData(response.getData());
                        } else {
                            // Undoes the increment so a retry requests the same page, then shows
                            // the server's message.
                            mCurrentPage--;
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Same rollback when the call itself fails, with the exception message
                        // shown.
                        mCurrentPage--;
                        ToastUtils.showShort(e.getMessage());
                    }
                });

        // Like refresh, the load-more indicator closes 1000 ms after sending, whatever the
        // outcome.
        mRefreshLayout.finishLoadMore(1000);
    }

    @Override
    public void onRetry() {

    }
}
