/*
 * Runs a course search screen made of a text box, a tip panel of hot and past search terms shown
 * as tag chips, and a list of course results. A term reaches requestSearchCourse from three
 * places: the keyboard's search action, a hot chip or a history chip. Each of these paths also
 * stores the term in mSearchText and hides the tip panel. Hot terms are fetched from the server
 * once, in getHotSearch, while history terms are reread from MyDateUtil each time the tip panel is
 * reopened. Tapping a result first sends a report carrying mSearchText and the course, then opens
 * the course detail screen.
 */
package com.norvirel.fqchildren.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.Course;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.CourseApi;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqByText;
import com.norvirel.fqchildren.request.ReqByTime;
import com.norvirel.fqchildren.request.ReqReportSearch;
import com.norvirel.fqchildren.response.SearchResponse;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.adapter.CourseAdapter;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.ui.course.CourseDetailActivity;
import com.norvirel.fqchildren.utils.MyDateUtil;
import com.norvirel.fqchildren.utils.StatusBarUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.act_search_course_et)
    EditText searchEt;
    @BindView(R.id.act_search_course_tip_ll)
    LinearLayout searchTipLl;
    @BindView(R.id.act_search_course_hot_show_tv)
    TextView hotShowTv;
    @BindView(R.id.acr_search_course_hot_tfl)
    TagFlowLayout hotTagFlow;
    @BindView(R.id.act_search_course_history_show_tv)
    TextView historyShowTv;
    @BindView(R.id.acr_search_course_history_tfl)
    TagFlowLayout historyTagFlow;
    @BindView(R.id.act_search_course_ll)
    LinearLayout courseLl;
    @BindView(R.id.act_search_course_rl)
    RelativeLayout courseRl;
    @BindView(R.id.act_search_activity_ll)
    LinearLayout activityLl;
    @BindView(R.id.act_search_activity_rl)
    RelativeLayout activityRl;

    CourseApi mApi;
    RecyclerView activityRcv;
    RecyclerView courseRcv;
    CourseAdapter courseAdapter;

    /**
     * Holds the last term actually searched; it goes into the report when a result is tapped, so
     * each search path sets it before calling requestSearchCourse.
     */
    String mSearchText;
    /**
     * Set in bindView before any chip adapter exists; both chip adapters' getView callbacks
     * inflate their chips with it.
     */
    LayoutInflater mInflater;

    /**
     * Replaced wholesale by getHotSearch on success rather than filled in place; the hot adapter
     * is only built after that assignment, so it wraps the current list.
     */
    private List<String> hotList = new ArrayList<>();
    /**
     * Replaced on every initHistoryTagFlowLayout call with the stored history; the click listener
     * reads this field, so chip positions match the adapter built in that same call.
     */
    private List<String> historyList = new ArrayList<>();

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Starts this screen from the given activity with no extras, so it opens with an empty box and
     * no results.
     */
    public static void launch(Activity context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    public void onRetry() {

    }

    @Override
    public int getContentLayout() {
        return R.layout.act_search_course;
    }

    @Override
    public void initInjector(ApplicationComponent component) {
        // bindView calls getHotSearch, which uses mApi, so this injection has to run first.
        mApi = component.getCourseApi();
    }

    @Override
    public void bindView(View v, Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        // The inflater is set before the history chips are built a few lines below, since their
        // getView needs it.
        mInflater = LayoutInflater.from(this);
        initSearchEt();
        // Asynchronous: the hot chips are only built in this request's success callback, not here.
        getHotSearch();
        initHistoryTagFlowLayout();
        initCourseRecyclerView();
    }

    @Override
    public void initData() {

    }

    private void initSearchEt() {
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key triggers a search; other actions return false so
                // the field keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchStr = searchEt.getText().toString().trim();
                    // A blank or whitespace-only entry shows a short toast and is consumed without
                    // searching; for example "  " trims to "" and stops here.
                    if (TextUtils.isEmpty(searchStr)) {
                        ToastUtils.showShort("请输入您想要搜索的课程关键字");
                        return true;
                    }
                    // The term is saved to history before searching, so the next time the tip
                    // panel opens it appears among the history chips.
                    MyDateUtil.setSearchHistory(searchStr);
                    mSearchText = searchStr;
                    requestSearchCourse(searchStr);
                    KeyboardUtils.hideSoftInput(SearchActivity.this);
                    // Hiding the tip panel makes room for the results; tapping the text box brings
                    // it back.
                    searchTipLl.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });
    }

    private void initHotTagFlowLayout() {
        TagAdapter<String> tagAdapter = new TagAdapter<String>(hotList) {
            @Override
            public View getView(FlowLayout parent, int position, String str) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        hotTagFlow, false);
                tv.setText(str);
                return tv;
            }
        };
        hotTagFlow.setAdapter(tagAdapter);
        hotTagFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The keyboard is closed only if it is showing, since a chip can be tapped while
                // typing.
                if (KeyboardUtils.isSoftInputVisible(SearchActivity.this)) {
                    KeyboardUtils.hideSoftInput(SearchActivity.this);
                }
                // The box text and mSearchText both take the chip's term, so the box shows what
                // was searched and a later result tap reports it; the cursor is then moved to the
                // end of that text.
                mSearchText = hotList.get(position);
                searchEt.setText(mSearchText);
                searchEt.setSelection(mSearchText.length());
                requestSearchCourse(hotList.get(position));
                searchTipLl.setVisibility(View.GONE);
                return true;
            }
        });
    }

    private void initHistoryTagFlowLayout() {
        // History is reread and the whole adapter rebuilt on each call, so terms saved by earlier
        // searches in this session show up.
        historyList = MyDateUtil.getSearchHistory();
        TagAdapter<String> tagAdapter = new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String str) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        historyTagFlow, false);
                tv.setText(str);
                return tv;
            }
        };
        historyTagFlow.setAdapter(tagAdapter);
        historyTagFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (KeyboardUtils.isSoftInputVisible(SearchActivity.this)) {
                    KeyboardUtils.hideSoftInput(SearchActivity.this);
                }
                mSearchText = historyList.get(position);
                searchEt.setText(mSearchText);
                searchEt.setSelection(mSearchText.length());
                requestSearchCourse(historyList.get(position));
                searchTipLl.setVisibility(View.GONE);
                return true;
            }
        });
    }

    private void initCourseRecyclerView() {
        // The result list is built in code rather than found in the layout, and is added to
        // courseRl at the end of this method.
        courseRcv = new RecyclerView(this);
        // Starts with no items; requestSearchCourse later fills or clears it.
        courseAdapter = new CourseAdapter(null);
        courseRcv.setLayoutManager(new LinearLayoutManager(this));
        courseRcv.setHasFixedSize(true);
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which the latest search set.
                Course course = courseAdapter.getData().get(position);
                // The report carries the course's get_id value and main name, the type "course"
                // and the last searched term; the detail screen is then opened with getCourseId
                // instead.
                requestReportSearch(course.get_id(), "course", mSearchText, course.getMainName());
                CourseDetailActivity.launch(SearchActivity.this, course.getCourseId());
            }
        });
        courseRcv.setAdapter(courseAdapter);
        courseRl.addView(courseRcv);
    }

    @OnClick({R.id.act_search_course_cancel_tv, R.id.act_search_course_et, R.id.act_search_course_hot_show_tv, R.id.act_search_course_history_show_tv})
    public void addClickListener(View v) {
        switch (v.getId()) {
            // Cancel hides the keyboard only when it is showing, then closes the screen.
            case R.id.act_search_course_cancel_tv:
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                finish();
                break;
            // Tapping the text box rereads history and reopens the tip panel that a search had
            // hidden.
            case R.id.act_search_course_et:
                initHistoryTagFlowLayout();
                if (searchTipLl.getVisibility() == View.GONE) {
                    searchTipLl.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.act_search_course_history_show_tv:
                // Each toggle flips its chip group between shown and hidden and swaps the label
                // text to match the new state.
                if (historyTagFlow.getVisibility() == View.VISIBLE) {
                    historyTagFlow.setVisibility(View.GONE);
                    historyShowTv.setText("展开");
                } else {
                    historyTagFlow.setVisibility(View.VISIBLE);
                    historyShowTv.setText("收起");
                }
                break;
            case R.id.act_search_course_hot_show_tv:
                if (hotTagFlow.getVisibility() == View.VISIBLE) {
                    hotTagFlow.setVisibility(View.GONE);
                    hotShowTv.setText("展开");
                } else {
                    hotTagFlow.setVisibility(View.VISIBLE);
                    hotShowTv.setText("收起");
                }
                break;
        }
    }

    private void getHotSearch() {
        mApi.searchHot(new ReqByTime()).compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse response) {
                        // Only a zero code with a non-empty list replaces the hot terms; with any
                        // other result, or a failure, the hot group gets no chips, since this
                        // request runs once.
                        if (response.getCode() == 0 && !ObjectUtils.isEmpty(response.getData())) {
                            if (response.getData().size() > 0) {
                                hotList = response.getData();
                                // The adapter is built only now, so it wraps the list just
                                // assigned.
                                initHotTagFlowLayout();
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
    }

    private void requestSearchCourse(String searchStr) {
        ReqByText reqByText = new ReqByText();
        reqByText.text = searchStr;
        mApi.searchIndex(reqByText).compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<SearchResponse>() {
                    @Override
                    public void onSuccess(SearchResponse response) {
                        // A non-zero code or empty data leaves the previous results and section
                        // visibility untouched.
                        if (response.getCode() == 0 && !ObjectUtils.isEmpty(response.getData())) {
                            if (response.getData().size() > 0) {
                                // Only the first element's course list is used: if it holds
                                // courses they replace the results and the course section is
                                // shown, otherwise the section is hidden.
                                if (!ObjectUtils.isEmpty(response.getData().get(0).getCourse()) &&
                                        response.getData().get(0).getCourse().size() > 0) {
                                    courseAdapter.setNewData(response.getData().get(0).getCourse());
                                    courseLl.setVisibility(View.VISIBLE);
                                } else {
                                    courseAdapter.getData().clear();
                                    courseLl.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
    }

    /**
     * Sends a record of which result was chosen for which term; the response does not change the
     * screen and failures are dropped.
     */
    private void requestReportSearch(String keyInfo, String type, String searchText, String resultTitle) {
        ReqReportSearch reqReportSearch = new ReqReportSearch();
        reqReportSearch.keyInfo = keyInfo;
        reqReportSearch.resultType = type;
        reqReportSearch.searchText = searchText;
        reqReportSearch.resultTitle = resultTitle;
        mApi.searchReport(reqReportSearch).compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse response) {
                        response.getCode();
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
    }
}
