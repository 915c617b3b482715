/*
 * Shows a paged list for one area inside a pager. The area id comes from the fragment arguments,
 * and page requests go through the injected presenter, which answers through returnRefreshData and
 * returnLoadMoreData. refresh always asks for page 1 and replaces the adapter contents, while
 * loadMore asks for the next page and appends to it. mCurrentPage and hasMore are the state shared
 * between the request methods and those callbacks. bindView must run before refresh can work,
 * because it sets mAreaId and creates the adapter, and isInit records that it has run.
 */
package com.norvirel.fqchildren.ui.course;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.component.DaggerHttpComponent;
import com.norvirel.fqchildren.constant.Constants;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.request.ReqFAList;
import com.norvirel.fqchildren.response.FAResponse;
import com.norvirel.fqchildren.ui.adapter.FAAdapter;
import com.norvirel.fqchildren.ui.base.BaseFragment;
import com.norvirel.fqchildren.ui.course.contract.FAContract;
import com.norvirel.fqchildren.ui.course.presenter.FAPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

public class FAListFragment extends BaseFragment<FAPresenter> implements FAContract.View {

    FAAdapter faAdapter;

    /**
     * Read from the "AREA_ID" argument in bindView, and 0 when that argument is absent.
     */
    private int mAreaId;
    boolean isRefresh;
    /**
     * The 1-based page number last asked for; refresh resets it to 1 and loadMore advances it.
     */
    int mCurrentPage = 1;
    /**
     * returnRefreshData and returnLoadMoreData change this. It is set false when a page returns
     * fewer than 15 items, and while false, load-more sends no request.
     */
    boolean hasMore = true;
    /**
     * Becomes true at the end of bindView, so setUserVisibleHint refreshes only once the views and
     * adapter exist.
     */
    boolean isInit;

    @BindView(R.id.frag_fa_list_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.frag_fa_rcv)
    RecyclerView recyclerView;

    /**
     * Stores the area label under "AREA" and its id under "AREA_ID"; this class reads only
     * "AREA_ID".
     */
    public static FAListFragment newInstance(String text, int areaId) {
        Bundle mBundle = new Bundle();
        mBundle.putString("AREA", text);
        mBundle.putInt("AREA_ID", areaId);

        FAListFragment faListFragment = new FAListFragment();

        faListFragment.setArguments(mBundle);
        return faListFragment;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        DaggerHttpComponent.builder().applicationComponent(appComponent).build().inject(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_fa_list;
    }

    @Override
    public boolean showAnimation() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each time the page becomes visible after binding, the list is reloaded from page 1. Before
     * bindView the hint is ignored, because the views and adapter do not exist yet.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isInit) {
                refresh();
            }
        }
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        mAreaId = getArguments().getInt("AREA_ID", 0);
        initRecyclerView();
        isInit = true;
    }

    @Override
    public void initData() {
        refresh();
        setRefresh();
    }

    private void initRecyclerView() {
        // Starts with no items; setNewData in returnRefreshData fills it.
        faAdapter = new FAAdapter(null);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(faAdapter);
        faAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is posted on the default EventBus as a CLICK_FA_ITEM MainEvent,
                // and whichever subscriber listens for that event handles it.
                EventBus.getDefault().post(new MainEvent(MainEvent.CLICK_FA_ITEM, faAdapter.getData().get(position)));
            }
        });
    }

    private void setRefresh() {
        mRefreshLayout.setPrimaryColorsId(R.color.gray_F3, R.color.text_black_9a);
        // Pull-to-refresh is off here. Reloading happens through setUserVisibleHint, so the layout
        // offers only load-more.
        mRefreshLayout.setEnableRefresh(false);

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadMore();
            }
        });
    }

    private void refresh() {
        isRefresh = true;
        mCurrentPage = 1;

        ReqFAList reqFAList = new ReqFAList();
        reqFAList.page = mCurrentPage;
        reqFAList.limit = Constants.LIMIT;
        reqFAList.areaId = mAreaId;

        mPresenter.refresh(reqFAList);
        // finishRefresh(1000) closes the header after a 1000 ms delay, not when the reply arrives.
        mRefreshLayout.finishRefresh(1000);
    }

    private void loadMore() {
        isRefresh = false;
        // When there are no more pages, the footer is closed without a request and mCurrentPage
        // stays unchanged.
        if (!hasMore) {
            mRefreshLayout.finishLoadMore(1000);
            return;
        }

        // Example: with page 1 loaded, this asks for page 2. The counter advances before the
        // reply, and returnLoadMoreData steps it back on a non-zero code.
        mCurrentPage++;
        ReqFAList reqFAList = new ReqFAList();
        reqFAList.page = mCurrentPage;
        reqFAList.limit = Constants.LIMIT;
        reqFAList.areaId = mAreaId;

        mPresenter.loadMore(reqFAList);
        mRefreshLayout.finishLoadMore(1000);
    }

    @Override
    public void returnFAListData(FAResponse faResponse) {

    }

    @Override
    public void returnRefreshData(FAResponse faResponse) {
        // Only a code of 0 counts as success; any other code leaves the list, the page and hasMore
        // as they were.
        if (faResponse.getCode() == 0) {
            isRefresh = false;
            mCurrentPage = 1;

            faAdapter.setNewData(faResponse.getData());

            // Example: with a limit of N, a reply of exactly N items keeps hasMore true, so one
            // more request is made even if that next page turns out empty.
            if (faResponse.getData().size() >= Constants.LIMIT) {
                hasMore = true;
            } else {
                hasMore = false;
            }
        }
    }

    @Override
    public void returnLoadMoreData(FAResponse faResponse) {
        if (faResponse.getCode() == 0) {
            // A full page means more may exist, as in returnRefreshData.
            faAdapter.addData(faResponse.getData());
            hasMore = faResponse.getData().size() >= Constants.LIMIT;
        } else {
            mCurrentPage--;
            ToastUtils.showShort(faResponse.getMsg());
        }
    }

}
