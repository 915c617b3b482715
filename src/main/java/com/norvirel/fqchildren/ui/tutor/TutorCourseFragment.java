/*
 * Shows one account's courses as a paged list with pull-to-refresh and load-more. refresh and
 * loadMore build a ReqList for the current page and hand it to the presenter. The presenter
 * answers through returnRefreshData and returnLoadMoreData, which fill the adapter and judge from
 * the page size whether more pages exist. mCurrentPage and hasMore are the paging state these
 * methods share. A tap on a row opens the course detail for its course id.
 */
package com.norvirel.fqchildren.ui.tutor;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.component.DaggerHttpComponent;
import com.norvirel.fqchildren.constant.Constants;
import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.response.CourseResponse;
import com.norvirel.fqchildren.ui.adapter.CourseAdapter;
import com.norvirel.fqchildren.ui.base.BaseFragment;
import com.norvirel.fqchildren.ui.course.CourseDetailActivity;
import com.norvirel.fqchildren.ui.tutor.contract.TutorCourseContract;
import com.norvirel.fqchildren.ui.tutor.presenter.TutorCoursePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class TutorCourseFragment extends BaseFragment<TutorCoursePresenter> implements TutorCourseContract.View {

    @BindView(R.id.frag_tutor_course_rcv)
    RecyclerView recyclerView;

    @BindView(R.id.frag_tutor_course_refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    CourseAdapter courseAdapter;


    boolean isRefresh;
    /**
     * Page most recently requested. It is 1 after a refresh, is raised before each load-more, and
     * is lowered again when a load-more gets a non-zero code.
     */
    int mCurrentPage=1;
    /**
     * Whether another page may exist; set from the size of the last page received.
     */
    boolean hasMore=true;

    /**
     * Replaced in bindView by the "account" argument that newInstance stores.
     */
    private String mAccount = "";

    public static TutorCourseFragment newInstance(String account) {
        Bundle args = new Bundle();
        args.putString("account",account);
        TutorCourseFragment fragment = new TutorCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean showAnimation() {
        return false;
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_tutor_course;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        // Injects this fragment's dependencies from an HTTP component built on the app component.
        DaggerHttpComponent
                .builder()
                .applicationComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {

        mAccount=getArguments().getString("account");
        initRecyclerView();
    }

    @Override
    public void initData() {
        // The first page is requested before the refresh and load-more listeners are attached.
        refresh();
        setRefresh();
    }

    private void initRecyclerView(){
        courseAdapter=new CourseAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseDetailActivity.launch(getActivity(),courseAdapter.getItem(position).getCourseId());
            }
        });
        recyclerView.setAdapter(courseAdapter);
    }

    private void setRefresh(){

        mRefreshLayout.setPrimaryColorsId(R.color.gray_F3,R.color.text_black_9a);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull sets hasMore back to true before the response arrives, so load-more isn't
                // blocked meanwhile; returnRefreshData then sets it again from the page size.
                hasMore=true;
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

    private void refresh() {
        isRefresh = true;
        mCurrentPage=1;
        ReqList reqList=new ReqList();
        reqList.page=mCurrentPage;
        reqList.limit=Constants.LIMIT;
        reqList.account=mAccount;
        mPresenter.refresh(reqList);
        // The header closes after 1000 ms whether or not the response has come back.
        mRefreshLayout.finishRefresh(1000);
    }

    private void loadMore() {
        isRefresh = false;
        // With no more pages, the footer closes and the page number stays as it is.
        if (!hasMore) {

            mRefreshLayout.finishLoadMore(1000);
            return;
        }
        // The page is raised before the request is sent; on a non-zero code returnLoadMoreData
        // lowers it again, so the next load-more asks for the same page.
        mCurrentPage ++;
        ReqList reqList=new ReqList();
        reqList.page=mCurrentPage;
        reqList.limit=Constants.LIMIT;
        reqList.account=mAccount;
        mPresenter.loadMore(reqList);
        mRefreshLayout.finishLoadMore(1000);
    }

    @Override
    public void returnRefreshData(CourseResponse courseResponse) {
        // A non-zero code leaves the list and the paging state unchanged and shows no message.
        if(courseResponse.getCode()==0){
            isRefresh = false;
            mCurrentPage = 1;
            courseAdapter.setNewData(courseResponse.getData());
            // A full page means more may follow. If LIMIT were 10, a page of 10 keeps load-more on
            // and a page of 7 turns it off.
            if (courseResponse.getData().size() >= Constants.LIMIT) {
                hasMore = true;
            } else {
                hasMore = false;
            }
        }
    }

    @Override
    public void returnLoadMoreData(CourseResponse courseResponse) {
        if (courseResponse.getCode() == 0) {

            // Null or empty data adds nothing, and the next line then turns hasMore off.
            if (!ObjectUtils.isEmpty(courseResponse.getData()) && courseResponse.getData().size() > 0) {
                courseAdapter.addData(courseResponse.getData());
            }
            hasMore = !ObjectUtils.isEmpty(courseResponse.getData()) && courseResponse.getData().size() >= Constants.LIMIT;
        } else {
            mCurrentPage--;
            ToastUtils.showShort(courseResponse.getMsg());
        }
    }
}
