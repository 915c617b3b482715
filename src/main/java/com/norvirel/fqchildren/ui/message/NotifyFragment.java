/*
 * Shows a paged list of notifications with pull-to-refresh and load-more. bindView sets up the
 * RecyclerView and the refresh listeners, then requests page 1 from the injected NotifyPresenter,
 * which answers through returnRefreshData or returnMoreData. mCurrentPage is shared by the
 * listeners and these callbacks. Refresh resets it to 1, load-more advances it before asking, and
 * a failed or empty load-more steps it back so the next attempt asks for the same page. Each
 * request carries Constants.LIMIT and the current time as its end time.
 */
package com.norvirel.fqchildren.ui.message;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.NotifyBean;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.component.DaggerHttpComponent;
import com.norvirel.fqchildren.constant.Constants;
import com.norvirel.fqchildren.request.ReqMessage;
import com.norvirel.fqchildren.response.NotifyResponse;
import com.norvirel.fqchildren.ui.adapter.NotifyAdapter;
import com.norvirel.fqchildren.ui.base.BaseFragment;
import com.norvirel.fqchildren.ui.course.CourseDetailActivity;
import com.norvirel.fqchildren.ui.message.contract.NotifyContract;
import com.norvirel.fqchildren.ui.message.presenter.NotifyPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class NotifyFragment extends BaseFragment<NotifyPresenter> implements NotifyContract.View {

    public static NotifyFragment newInstance() {
        Bundle args = new Bundle();
        NotifyFragment fragment = new NotifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.frag_notify_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.frag_notify_rcv)
    RecyclerView recyclerView;

    NotifyAdapter notifyAdapter;
    private boolean isRefresh = true;
    /**
     * Number of the last requested page, starting at 1. After two successful load-mores it is 3,
     * or 2 if the second came back empty.
     */
    private int mCurrentPage = 1;

    @Override
    public int getContentLayout() {
        return R.layout.frag_notify;
    }

    @Override
    public void initInjector(ApplicationComponent mApplicationComponent) {
        // mPresenter is set here, and firstRequest, called from bindView, relies on it already
        // being injected.
        DaggerHttpComponent.builder()
                .applicationComponent(mApplicationComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Starts with no rows; data arrives through returnRefreshData.
        notifyAdapter = new NotifyAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells RecyclerView that item changes do not alter its own size, so it can skip a full
        // relayout.
        recyclerView.setHasFixedSize(true);
        notifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NotifyBean notifyBean = notifyAdapter.getItem(position);
                // only action 2 (course) opens a detail page
                if (2 == notifyBean.getAction()){
                    CourseDetailActivity.launch(getActivity(), notifyBean.getActionData());
                }
            }
        });
        recyclerView.setAdapter(notifyAdapter);
        setRefresh();
        // Loads page 1 as soon as the list is ready, without waiting for a pull gesture.
        firstRequest();
    }

    /**
     * Sends the same request as the pull-to-refresh path, but leaves isRefresh unchanged and
     * finishes no refresh animation.
     */
    private void firstRequest(){
        mCurrentPage = 1;
        ReqMessage reqMessage = new ReqMessage();
        reqMessage.setPage(mCurrentPage);
        reqMessage.setLimit(Constants.LIMIT);
        reqMessage.setEndTime(TimeUtils.getNowMills());
        mPresenter.refresh(reqMessage);
    }

    private void setRefresh(){
        mRefreshLayout.setPrimaryColorsId(R.color.colorPrimary, R.color.white);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                mCurrentPage = 1;
                ReqMessage reqMessage = new ReqMessage();
                reqMessage.setPage(mCurrentPage);
                reqMessage.setLimit(Constants.LIMIT);
                reqMessage.setEndTime(TimeUtils.getNowMills());
                mPresenter.refresh(reqMessage);
                // Ends the header animation after a fixed 1000 ms, whatever the response and
                // whenever it arrives.
                mRefreshLayout.finishRefresh(1000);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // Advanced before the request so the presenter asks for the next page;
                // returnMoreData undoes this on failure or when no data comes back.
                mCurrentPage++;
                ReqMessage reqMessage = new ReqMessage();
                reqMessage.setPage(mCurrentPage);
                reqMessage.setLimit(Constants.LIMIT);
                reqMessage.setEndTime(TimeUtils.getNowMills());
                mPresenter.loadMore(reqMessage);
                mRefreshLayout.finishLoadMore(1000);
            }
        });
    }

    @Override
    public boolean showAnimation() {
        return false;
    }

    @Override
    public void returnRefreshData(NotifyResponse response) {
        // Only code 0 updates the list; any other code leaves the current rows in place.
        if (response.getCode() == 0){
            // A null or empty page keeps the previous rows instead of clearing them.
            if (!ObjectUtils.isEmpty(response.getData())){
                notifyAdapter.setNewData(response.getData());
            }
        }
    }

    @Override
    public void returnMoreData(NotifyResponse response) {
        if (response.getCode() == 0){
            // Example: on page 2, a load-more sets the page to 3. An empty result rolls it back to
            // 2 and shows a short toast, so the next pull asks for page 3 again.
            if (null != response.getData() && response.getData().size() > 0){
                notifyAdapter.addData(response.getData());
            } else {
                mCurrentPage--;
                ToastUtils.showShort("没有更多数据");
            }
        } else {
            // A non-zero code also rolls the page back, but shows no toast.
            mCurrentPage--;
        }
    }
}
