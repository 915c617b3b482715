/*
 * Lists invited users, filtered by a spinner. bindView sets up the recycler with an empty adapter,
 * requests user type 0, then sends a new request whenever a spinner item is chosen. Requests go
 * through the injected presenter, which answers through returnInviteUserData; that callback
 * replaces the adapter's data or clears it.
 */
package com.norvirel.fqchildren.ui.my.invite;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.component.DaggerHttpComponent;
import com.norvirel.fqchildren.request.ReqInviteUserData;
import com.norvirel.fqchildren.response.InviteUserListResponse;
import com.norvirel.fqchildren.ui.adapter.InviteDetailAdapter;
import com.norvirel.fqchildren.ui.base.BaseFragment;
import com.norvirel.fqchildren.ui.my.contract.InviteDataContract;
import com.norvirel.fqchildren.ui.my.presenter.InviteDataPresenter;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class InviteDataFragment extends BaseFragment<InviteDataPresenter> implements InviteDataContract.View {

    @BindView(R.id.frag_invite_data_nice_spinner)
    NiceSpinner niceSpinner;

    @BindView(R.id.frag_invite_data_rcv1)
    RecyclerView recyclerView1;

    InviteDetailAdapter inviteDetailAdapter;

    /**
     * The position of each entry matches the userType sent: choosing index 2 requests userType 2.
     */
    List<String> dataset = new LinkedList<>(Arrays.asList("全部用户", "普通用户", "导师用户"));

    /**
     * Sets an empty arguments Bundle; nothing is read back from it.
     */
    public static InviteDataFragment newInstance() {
        Bundle args = new Bundle();
        InviteDataFragment fragment = new InviteDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        // This injection supplies the mPresenter used by requestInviteUserData.
        DaggerHttpComponent
                .builder()
                .applicationComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void bindView(View mRootView, Bundle savedInstanceState) {
        // The adapter must exist before the first request, because the callback writes into it.
        initRecyclerView();
        // The initial load uses type 0, which matches the spinner's first entry.
        requestInviteUserData(0);
        //添加数据,也可以传入数据源
        niceSpinner.attachDataSource(dataset);
        //设置item点击监听
        niceSpinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Spinner positions map one-to-one to user types; any other position sends no
                // request.
                if (position == 0) { // 全部用户
                    requestInviteUserData(0);
                } else if (position == 1) { // 普通用户
                    requestInviteUserData(1);
                } else if (position == 2) { // 导师用户
                    requestInviteUserData(2);
                }
            }
        });
    }


    @Override
    public int getContentLayout() {
        return R.layout.frag_invite_data;
    }

    @Override
    public boolean showAnimation() {
        return false;
    }

    @Override
    public void initData() {

    }

    private void initRecyclerView() {
        // Starts with no data, so the list is empty until the first response arrives.
        inviteDetailAdapter = new InviteDetailAdapter(null);
        recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView1.setHasFixedSize(true);
        recyclerView1.setAdapter(inviteDetailAdapter);
    }

    /**
     * Each call builds a fresh request with only userType set.
     */
    private void requestInviteUserData(int userType) {
        ReqInviteUserData reqInviteUserData = new ReqInviteUserData();
        reqInviteUserData.userType = userType;
        mPresenter.requestInviteUserData(reqInviteUserData);

    }

    @Override
    public void returnInviteUserData(InviteUserListResponse inviteUserListResponse) {
        // Responses whose code is not 0 are ignored, so the list keeps what it showed before.
        if (inviteUserListResponse.getCode() == 0) {
            // A null or empty data list clears the adapter through setNewData(null), so switching
            // to a filter with no users empties the screen.
            if (!ObjectUtils.isEmpty(inviteUserListResponse.getData()) && inviteUserListResponse.getData().size() > 0) {
                inviteDetailAdapter.setNewData(inviteUserListResponse.getData());
            } else {
                inviteDetailAdapter.setNewData(null);
            }
        }
    }
}
