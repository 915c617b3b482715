/*
 * Lists tutors and filters them by a typed search term. On start, initData asks the course API for
 * the list with an empty term. Each keyboard search repeats the same request with the trimmed
 * text, and a zero response code replaces the list. Tapping a row opens the tutor detail screen
 * for that row's account, and the cancel button closes the screen.
 */
package com.norvirel.fqchildren.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.CourseApi;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqFAList;
import com.norvirel.fqchildren.response.FAResponse;
import com.norvirel.fqchildren.ui.adapter.FAAdapter;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.ui.tutor.TutorDetailActivity;
import com.norvirel.fqchildren.utils.StatusBarUtil;

public class SearchTutorActivity extends BaseActivity {
    @BindView(R.id.act_search_course_et)
    EditText searchEt;
    @BindView(R.id.act_search_tutor_rcv)
    RecyclerView recyclerView;

    CourseApi mApi;
    FAAdapter faAdapter;

    String mSearchText;

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void launch(Activity context) {
        context.startActivity(new Intent(context, SearchTutorActivity.class));
    }

    @Override
    public void onRetry() {

    }

    @Override
    public int getContentLayout() {
        return R.layout.act_search_tutor;
    }

    @Override
    public void initInjector(ApplicationComponent component) {
        // initData calls requestSearchTutor, which uses mApi, so the API must be injected before
        // that.
        mApi = component.getCourseApi();
    }

    @Override
    public void bindView(View v, Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        initSearchEt();
        initRecyclerView();
    }

    @Override
    public void initData() {
        // The first load sends an empty term; this skips the blank-input check, which only guards
        // typed searches.
        requestSearchTutor("");
    }

    private void initSearchEt() {
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key runs a search; other actions return false so the
                // field handles them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchStr = searchEt.getText().toString().trim();
                    // A blank or whitespace-only entry shows a short toast and is consumed without
                    // sending a request.
                    if (TextUtils.isEmpty(searchStr)) {
                        ToastUtils.showShort("请输入导师姓名或证书编号");
                        return true;
                    }
                    // Unlike the course search, the term is not written to any history.
                    mSearchText = searchStr;
                    requestSearchTutor(searchStr);
                    KeyboardUtils.hideSoftInput(SearchTutorActivity.this);
                    return true;
                }
                return false;
            }
        });
    }

    private void initRecyclerView() {
        // The adapter starts with no items; requestSearchTutor supplies them.
        faAdapter = new FAAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        faAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tutor detail screen is opened with the tapped row's account.
                TutorDetailActivity.launch(SearchTutorActivity.this, faAdapter.getItem(position).getAccount());
            }
        });
        recyclerView.setAdapter(faAdapter);
    }

    @OnClick({R.id.act_search_course_cancel_tv})
    public void addClickListener(View v) {
        switch (v.getId()) {
            case R.id.act_search_course_cancel_tv:
                // The keyboard is hidden before finishing, but only when it is showing.
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                finish();
                break;
        }
    }

    private void requestSearchTutor(String searchStr) {
        ReqFAList reqFAList = new ReqFAList();
        // Page 1 with a limit of 10000 asks for up to that many matches in one page; no further
        // pages are ever requested.
        reqFAList.page = 1;
        reqFAList.limit = 10000;
        reqFAList.text = searchStr;
        mApi.getFAList(reqFAList).compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<FAResponse>() {
                    @Override
                    public void onSuccess(FAResponse response) {
                        // A non-zero code leaves the previous list in place; empty data clears it.
                        // Failures are ignored.
                        if (response.getCode() == 0) {
                            if (!ObjectUtils.isEmpty(response.getData()) &&
                                    response.getData().size()>0) {
                                faAdapter.setNewData(response.getData());
                            } else {
                                // The adapter's list is emptied in place, and notifyDataSetChanged
                                // then redraws the rows to match.
                                faAdapter.getData().clear();
                                faAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
    }
}
