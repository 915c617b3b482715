/*
 * Shows a two-column grid of mien entries for one account, loaded through the presenter when
 * initData runs. newInstance stores the account in the arguments; bindView reads it back and sets
 * up the grid. requestFAMoment asks for page 1 with a limit of 30. returnTutorMienData is the
 * contract callback that fills the adapter, putting an "add_icon" tile first when the viewed
 * account belongs to the logged-in user. Tapping that tile opens EditTutorMienActivity for the
 * account.
 */
package com.norvirel.fqchildren.ui.tutor;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.FAMien;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.component.DaggerHttpComponent;
import com.norvirel.fqchildren.helper.UserHelper;
import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.response.FAMienResponse;
import com.norvirel.fqchildren.ui.adapter.FAMienAdapter;
import com.norvirel.fqchildren.ui.base.BaseFragment;
import com.norvirel.fqchildren.ui.tutor.contract.TutorMienContract;
import com.norvirel.fqchildren.ui.tutor.presenter.TutorMienPresenter;

import java.util.ArrayList;
import java.util.List;

public class TutorMienFragment extends BaseFragment<TutorMienPresenter> implements TutorMienContract.View {
    /**
     * The account travels in the fragment arguments, so bindView can read it back when the
     * fragment is created again.
     */
    public static TutorMienFragment newInstance(String account) {
        Bundle args = new Bundle();
        args.putString("account", account);
        TutorMienFragment tutorMienFragment = new TutorMienFragment();
        tutorMienFragment.setArguments(args);
        return tutorMienFragment;
    }

    @BindView(R.id.frag_tutor_mien_rcv)
    RecyclerView recyclerView;

    private FAMienAdapter faMienAdapter;
    private String account;
    /**
     * The page number starts at 1 and is only read when the request is built.
     */
    private int request_moment_page = 1;

    @Override
    public void initInjector(ApplicationComponent applicationComponent) {
        // The Dagger component injects this fragment, which fills mPresenter before initData calls
        // requestTutorMien on it.
        DaggerHttpComponent.builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this);

    }

    @Override
    public void bindView(View v, Bundle savedInstanceState) {
        account = getArguments().getString("account");
        initRecyclerView();
    }

    @Override
    public void initData() {
        requestFAMoment();
    }

    private void initRecyclerView() {
        // The adapter starts with no data, and the grid stays empty until returnTutorMienData
        // hands it a list.
        faMienAdapter = new FAMienAdapter(null);
        GridLayoutManager mRecyclerViewLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(mRecyclerViewLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(faMienAdapter);
        faMienAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The first item is the "add" placeholder for the owner
                if (position == 0) {
                    // Checking the id as well as the position means a real entry at position 0
                    // does nothing when it is tapped. That happens when another user's page is
                    // shown and no add tile was inserted.
                    FAMien mien = faMienAdapter.getItem(position);
                    if (mien.get_id().equals("add_icon")) {
                        EditTutorMienActivity.launch(getActivity(), account);
                    }
                }

            }
        });

    }

    /**
     * The request asks for up to 30 entries for this fragment's account, using the current page
     * value.
     */
    private void requestFAMoment() {
        ReqList reqList = new ReqList();
        reqList.page = request_moment_page;
        reqList.limit = 30;
        reqList.account = account;
        mPresenter.requestTutorMien(reqList);
    }

    @Override
    public void returnTutorMienData(FAMienResponse response) {
        if (response.getCode() == 0) {
            List<FAMien> data = response.getData();

            // The viewer is the owner only when user info exists, its account is non-empty, and it
            // equals the fragment's account.
            if (!ObjectUtils.isEmpty(UserHelper.getUserInfo()) && !ObjectUtils.isEmpty(UserHelper.getUserInfo().getAccount())
                    && account.equals(UserHelper.getUserInfo().getAccount())) {
                FAMien mien = new FAMien();
                mien.set_id("add_icon");
                mien.setAccount(account);
                // Inserting at index 0 shifts every server entry down by one. This is what puts
                // the add tile at position 0, where the click listener looks for it.
                data.add(0, mien);
            }
            faMienAdapter.setNewData(data);
        } else {
            // On a non-zero code the owner still gets a grid holding just the add tile. Other
            // viewers keep whatever the adapter already held, which is empty at first.
            if (!ObjectUtils.isEmpty(UserHelper.getUserInfo()) && !ObjectUtils.isEmpty(UserHelper.getUserInfo().getAccount())
                    && account.equals(UserHelper.getUserInfo().getAccount())) {
                List<FAMien> data = new ArrayList<>();
                FAMien mien = new FAMien();
                mien.set_id("add_icon");
                mien.setAccount(account);
                data.add(0, mien);
                faMienAdapter.setNewData(data);
            }
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_tutor_mien;
    }

    @Override
    public boolean showAnimation() {
        // Returning false tells BaseFragment not to use its animation for this fragment.
        return false;
    }
}
