/*
 * Shows the child list returned by queryChildList and keeps it current. bindView registers with
 * EventBus and sets up the RecyclerView, then initData fetches the list through the Api and hands
 * it to the adapter. Any later MainEvent for adding, editing or deleting a child runs the same
 * fetch again. Tapping a row opens SettingChildInfoActivity for that child, the add button opens
 * it with no child, and onDestroy unregisters from EventBus.
 */
package com.norvirel.fqchildren.ui.diary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.response.ChildListResponse;
import com.norvirel.fqchildren.ui.adapter.ChildAdapter1;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 孩子管理页面
 */
public class ManagerChildActivity extends BaseActivity {
    @BindView(R.id.act_manager_child_recyclerview)
    RecyclerView recyclerView;
    /**
     * Starts with no rows; requestChilidInfo replaces its contents with each successful response.
     */
    ChildAdapter1 childAdapter;
    /**
     * Null until initInjector assigns it from the component; requestChilidInfo dereferences it on
     * every fetch.
     */
    Api mApi;


    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, ManagerChildActivity.class));
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_manager_child;
    }

    @Override
    public void initInjector(ApplicationComponent applicationComponent) {
        mApi = applicationComponent.getApi();
    }

    /**
     * Delivered on the main thread so the refresh can update the adapter directly. Only the three
     * child-change ids refetch; any other id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainEvent mainEvent) {
        switch (mainEvent.event_id){
            case MainEvent.ADD_CHILD_INFO:
            case MainEvent.EDIT_CHILD_INFO:
            case MainEvent.DELETE_CHILD_INFO:
                requestChilidInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; without that, EventBus would keep a reference
        // to the finished activity and keep calling onMessageEvent.
        EventBus.getDefault().register(this);
        StatusBarUtil.setTransparentForImageView(this,null);
        initChildRecyclerView();
    }

    @Override
    public void initData() {
        requestChilidInfo();
    }

    private void initChildRecyclerView() {
        // Passes no data, so rows appear only once setNewData runs after the first response.
        childAdapter = new ChildAdapter1(R.layout.item_child_info_1, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // relaying out the whole view.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(childAdapter);
        childAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the id belongs to the tapped
                // row.
                String childId = childAdapter.getData().get(position).get_id();
                // With one child or fewer the extra true argument is passed. For example, a list
                // of 1 takes this branch and a list of 2 takes the else branch.
                if (childAdapter.getData().size() <= 1) {
                    Log.d("lgp","孩子个数:"+childAdapter.getData().size());
                    SettingChildInfoActivity.launch(ManagerChildActivity.this, childId, true);
                } else {
                    SettingChildInfoActivity.launch(ManagerChildActivity.this, childId);
                }
            }
        });
    }

    private void requestChilidInfo() {
        // A fresh empty ReqList is sent on each call. bindToLifecycle ties the subscription to the
        // activity, so a response arriving after teardown is not delivered.
        mApi.queryChildList(new ReqList())
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<ChildListResponse>() {

                    @Override
                    public void onSuccess(ChildListResponse response) {
                        // Success needs both code 0 and non-null data. Any other code, or code 0
                        // with null data, shows the server's msg as a toast and leaves the list
                        // unchanged.
                        if (response.getCode() == 0 && response.getData() != null) {
                            childAdapter.setNewData(response.getData());
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    // Failures are ignored, so the list keeps what it had.
                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    @Override
    public void onRetry() {

    }

    @OnClick({R.id.act_manager_child_cancel_tv, R.id.act_manager_child_add_tv})
    public void addChild(View view) {
        // Both bound ids route here, and the switch tells them apart by view id.
        switch (view.getId()) {
            case R.id.act_manager_child_add_tv:
                // Opens the settings page with no child id. The list refreshes only if an
                // ADD_CHILD_INFO event later arrives.
                SettingChildInfoActivity.launch(this);
                break;
            case R.id.act_manager_child_cancel_tv:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in bindView.
        EventBus.getDefault().unregister(this);
    }
}
