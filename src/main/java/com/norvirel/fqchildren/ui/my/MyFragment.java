/*
 * Shows the signed-in user's profile screen: avatar, Base64-decoded nickname and area read from
 * the stored profile, plus a horizontal strip of three child slots filled from the presenter's
 * child list. bindView registers with EventBus, builds the child adapter and then loads both
 * profile and children; onDestroyView unregisters, so the two calls stay paired. Profile and child
 * events, and the fragment becoming visible again, re-run refreshUserInfo and requestChildInfos,
 * and the child list lands in loadChildInfos. Tapping a real child stores it as the current child
 * and broadcasts CHANGE_CHILD_ROLE. Most buttons first require login and send signed-out users to
 * LoginActivity instead.
 */
package com.norvirel.fqchildren.ui.my;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.Child;
import com.norvirel.fqchildren.bean.UserInfo;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.component.DaggerHttpComponent;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.helper.UserHelper;
import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.response.ChildListResponse;
import com.norvirel.fqchildren.ui.adapter.MyChildAdapter;
import com.norvirel.fqchildren.ui.base.BaseFragment;
import com.norvirel.fqchildren.ui.diary.ManagerChildActivity;
import com.norvirel.fqchildren.ui.diary.SettingChildInfoActivity;
import com.norvirel.fqchildren.ui.login.LoginActivity;
import com.norvirel.fqchildren.ui.message.MessageTabActivity;
import com.norvirel.fqchildren.ui.my.contract.MyContract;
import com.norvirel.fqchildren.ui.my.invite.InviteActivity;
import com.norvirel.fqchildren.ui.my.presenter.MyPresenter;
import com.norvirel.fqchildren.ui.tutor.TutorDetailActivity;
import com.norvirel.fqchildren.ui.wallet.SettingFragment;
import com.norvirel.fqchildren.utils.ImageLoaderUtils;
import com.norvirel.fqchildren.utils.MySPUtils;
import com.kongzue.dialog.v2.SelectDialog;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment<MyPresenter> implements MyContract.View {
    /**
     * Creates the fragment with an empty argument Bundle; nothing is read back from it.
     */
    public static MyFragment newInstance() {
        Bundle args = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        // Injects this fragment through a Dagger component built on the application component.
        DaggerHttpComponent.builder().applicationComponent(appComponent).build().inject(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_my;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean showAnimation() {
        return false;
    }

    /**
     * Runs on the main thread because both branches end up writing to views or the adapter.
     * Avatar, nickname, phone and area events re-read the stored profile. Child add and delete
     * events re-fetch the child list. Every other event id, including MODIFY_PSW, falls through to
     * default and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainEvent event) {
        switch (event.event_id) {
            case MainEvent.MODIFY_AVATAR:
            case MainEvent.MODIFY_NICKNAME:
            case MainEvent.MODIFY_PHONE:
            case MainEvent.MODIFY_AREA:
                refreshUserInfo();
                break;
            case MainEvent.ADD_CHILD_INFO:
            case MainEvent.DELETE_CHILD_INFO:
                requestChildInfos();
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reloads only when the fragment turns visible, a presenter is present and the user is
            // logged in, so showing it again picks up changes made on other screens.
            if (!ObjectUtils.isEmpty(mPresenter) && UserHelper.isLogined()) {
                refreshUserInfo();
                requestChildInfos();

            }
        }
    }

    @Override
    public void bindView(View v, Bundle savedInstanceState) {
        // Registering here pairs with the unregister in onDestroyView; EventBus rejects a second
        // register of the same subscriber, so the two must stay balanced.
        EventBus.getDefault().register(this);
        // The card row, which opens TutorDetailActivity for the current account, is shown only
        // when UserHelper.isFA() holds.
        if (UserHelper.isFA()) {
            myCardLl.setVisibility(View.VISIBLE);
        } else {
            myCardLl.setVisibility(View.GONE);
        }
        // The adapter must exist before requestChildInfos, because loadChildInfos writes straight
        // into myChildAdapter.
        initRecyclerView();
        refreshUserInfo();
        requestChildInfos();
    }

    /**
     * 请求孩子数据
     * */
    private void requestChildInfos() {
        // Sends an empty list request; the response is handled in loadChildInfos.
        mPresenter.getChildInfo(new ReqList());
    }

    /**
     * Adapter for the child strip. It is created in initRecyclerView and refilled by
     * loadChildInfos, and it is null until bindView has run.
     */
    MyChildAdapter myChildAdapter;

    private void initRecyclerView() {
        myChildAdapter = new MyChildAdapter(null);
        myChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which a successful loadChildInfos
                // keeps at three entries.
                Child child = myChildAdapter.getData().get(position);
                // Slots whose isNull() is true open the child-info setup screen instead of
                // selecting a child.
                if (child.isNull()) {
                    SettingChildInfoActivity.launch(getActivity());
                } else {
                    //切换选择孩子
                    SPUtils.getInstance().put("CURRENT_CHILD_ID", child.get_id());
                    // The selected id is saved under CURRENT_CHILD_ID and the whole child under
                    // CHILD_INFO. The adapter is then told the new id, and CHANGE_CHILD_ROLE is
                    // posted so other subscribers can reload for that child.
                    MySPUtils.save("CHILD_INFO", child);
                    myChildAdapter.refreshMap(child.get_id());
                    EventBus.getDefault().post(new MainEvent(MainEvent.CHANGE_CHILD_ROLE));
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // A horizontal layout puts the three slots side by side. A fixed size lets the
        // RecyclerView skip measuring itself again when its items change.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mChildRecyclerView.setLayoutManager(linearLayoutManager);
        mChildRecyclerView.setHasFixedSize(true);
        mChildRecyclerView.setAdapter(myChildAdapter);
    }

    @BindView(R.id.frag_my_nickname_tv)
    TextView nickNameTv;
    @BindView(R.id.frag_my_avatar_iv)
    ImageView avatarIv;
    @BindView(R.id.frag_my_child_area_tv)
    TextView areaTv;
    /**
     * Last profile read from MySPUtils under USER_INFO; refreshUserInfo replaces it on each call.
     */
    UserInfo userInfo;

    private void refreshUserInfo() {
        // Reads the cached profile rather than the network, so the screen reflects whatever was
        // last saved under USER_INFO; a missing profile leaves every view unchanged.
        userInfo = (UserInfo) MySPUtils.get("USER_INFO");
        if (!ObjectUtils.isEmpty(userInfo)) {
            // Each field is applied only when it is non-empty, so a blank field keeps the view's
            // previous image or text.
            if (!StringUtils.isEmpty(userInfo.getHeadImg())) {
                ImageLoaderUtils.displayRound(getContext(), avatarIv, userInfo.getHeadImg());
            }
            if (!StringUtils.isEmpty(userInfo.getNickname())) {
                try {
                    // The nickname is stored Base64-encoded and decoded as UTF-8; for example
                    // "VG9t" becomes "Tom". Invalid Base64 throws IllegalArgumentException, which
                    // is caught, so the old nickname stays. The String constructor taking a
                    // charset name is what declares UnsupportedEncodingException.
                    String name = new String(Base64.decode(userInfo.getNickname(), Base64.DEFAULT), Charset.forName("UTF-8").name());
                    nickNameTv.setText(name);
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            if (!StringUtils.isEmpty(userInfo.getArea())) {
                areaTv.setText(userInfo.getArea());
            }
        }
    }

    @BindView(R.id.frag_my_child_rcv)
    RecyclerView mChildRecyclerView;

    @BindView(R.id.frag_my_card_ll)
    LinearLayout myCardLl;

    @OnClick({R.id.frag_my_avatar_iv,
            R.id.frag_my_nickname_tv,
            R.id.frag_my_card_ll,
            R.id.frag_my_edit_tv,
            R.id.frag_my_course_ll,
            R.id.frag_my_evaluate_ll,
            R.id.frag_my_charge_ll,
            R.id.frag_my_invite_ll,
            R.id.frag_my_manager_child_rl})
    public void addClickListener(View view) {
        // Every button bound to this method needs a login; signed-out users get the login screen
        // and nothing else happens.
        if (!UserHelper.isLogined()) {
            LoginActivity.launch(mContext);
            return;
        }
        switch (view.getId()) {
            case R.id.frag_my_avatar_iv:
            case R.id.frag_my_nickname_tv:
            case R.id.frag_my_edit_tv:
                EditMyInfoActivity.launch(getActivity());
                break;
            case R.id.frag_my_card_ll:
                // Opens the tutor detail for the logged-in account's id; bindView makes this row
                // visible only for isFA() users.
                TutorDetailActivity.launch(getActivity(), UserHelper.getUserInfo().getAccount());
                break;
            case R.id.frag_my_course_ll:
                MyCourseActivity.launch(getActivity());
                break;
            case R.id.frag_my_evaluate_ll:
                FACommentListActivity.launch(getActivity());
                break;
            case R.id.frag_my_charge_ll:
                // The charge entry is added as a fragment into act_main_container, not hidden, and
                // put on the back stack, so popping it returns to this screen.
                FragmentUtils.add(getFragmentManager(), SettingFragment.newInstance(), R.id.act_main_container, false, true);
                break;
            case R.id.frag_my_invite_ll:
                goToInvite();
                break;
            case R.id.frag_my_manager_child_rl:
                ManagerChildActivity.launch(getActivity());
        }
    }

    @OnClick({
            R.id.frag_my_message_iv,
            R.id.frag_my_setting_ll,})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.frag_my_message_iv:
                MessageTabActivity.launch(getActivity());
                break;
            case R.id.frag_my_setting_ll:
                FragmentUtils.add(getFragmentManager(), SystemSettingFragment.newInstance(), R.id.act_main_container, false, true);
                break;
        }
    }

    private void goToInvite() {
        // Invitations need a bound phone number; without one, a dialog offers to open
        // BindPhoneActivity2 instead.
        if (!StringUtils.isEmpty(UserHelper.getUserInfo().getPhone())) {
            InviteActivity.launch(getActivity());
        } else {
            SelectDialog.show(getContext(), "提示", "操作需要绑定手机号码", "前往绑定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    BindPhoneActivity2.launch(getActivity());
                }
            });
        }
    }

    @BindView(R.id.dialog_shadow_rl)
    RelativeLayout shadowCardRl;
    @BindView(R.id.dialog_fa_image)
    ImageView dialogFaIv;
    @BindView(R.id.dialog_fa_name_tv)
    TextView faNameTv;
    @BindView(R.id.dialog_fa_des_tv)
    TextView faDescTv;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops event delivery together with the views, since onMessageEvent writes to them.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadChildInfos(ChildListResponse response) {
        // A non-zero code leaves the current slots untouched.
        if (response.getCode() == 0) {
            // An empty or missing list becomes three placeholder children, so the strip still
            // shows three positions.
            if(ObjectUtils.isEmpty(response.getData())){
                List<Child>childList = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    childList.add(new Child(true));
                }
                myChildAdapter.setNewData(childList);
                myChildAdapter.initMap();
            } else {
                List<Child> list = response.getData();
                // Trims or pads the server list to three entries. For example, five children keep
                // the first three, one child gets two placeholders appended, and exactly three
                // stay as they are.
                if(list.size() >= 3){
                    list = list.subList(0,3);
                } else if(list.size() > 0 && list.size() < 3){
                    // pad with empty slots up to three entries
                    int padding = 3 - list.size();
                    for (int i = 0; i < padding; i++) {
                        list.add(new Child(true));
                    }
                }
                myChildAdapter.setNewData(list);
                // initMap follows every setNewData, so it always works on the list that was just
                // installed.
                myChildAdapter.initMap();
            }
        }
    }
}
