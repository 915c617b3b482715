/*
 * Shows a wallet screen for the currently selected child: a header with the child's name and
 * avatar and money totals, and a two-page pager below it. It also hosts the dialogs that move
 * undistributed money into one of four jars or edit a jar's note. User taps and EventBus
 * MainEvents call request methods on the injected presenter, which later calls back the return*
 * methods here; those update the views and the fields mWallet and mUndistributeMoney. The selected
 * child is kept in preferences: its id under "CURRENT_CHILD_ID" and the Child object under
 * "CHILD_INFO". Other screens read that id, and every wallet request sends it. Registering on
 * EventBus in bindView must be matched by unregistering in onDestroyView.
 */
package com.norvirel.fqchildren.ui.wallet;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.Child;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.component.DaggerHttpComponent;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.helper.UserHelper;
import com.norvirel.fqchildren.request.ReqByID;
import com.norvirel.fqchildren.request.ReqDistributeMoney;
import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.request.ReqNoteWallet;
import com.norvirel.fqchildren.request.ReqWalletRecord;
import com.norvirel.fqchildren.response.ChildListResponse;
import com.norvirel.fqchildren.response.DoubleResponse;
import com.norvirel.fqchildren.ui.adapter.ChildAdapter;
import com.norvirel.fqchildren.ui.base.BaseFragment;
import com.norvirel.fqchildren.ui.diary.ManagerChildActivity;
import com.norvirel.fqchildren.ui.diary.SettingChildInfoActivity;
import com.norvirel.fqchildren.ui.login.LoginActivity;
import com.norvirel.fqchildren.ui.my.BindPhoneActivity2;
import com.norvirel.fqchildren.ui.wallet.bean.Wallet;
import com.norvirel.fqchildren.ui.wallet.bean.WalletRecordResponse;
import com.norvirel.fqchildren.ui.wallet.bean.WalletResponse;
import com.norvirel.fqchildren.ui.wallet.contract.WalletContract;
import com.norvirel.fqchildren.ui.wallet.presenter.WalletPresenter;
import com.norvirel.fqchildren.utils.MoneyTextWatcher;
import com.norvirel.fqchildren.utils.MySPUtils;
import com.norvirel.fqchildren.utils.NumberUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.kongzue.dialog.v2.CustomDialog;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Server money values arrive in hundredths and are divided by 100 before they are shown or
 * compared; values sent back are multiplied by 100.
 */
public class WalletFragment extends BaseFragment<WalletPresenter> implements WalletContract.View {


    @BindView(R.id.frag_wallet_vp)
    ViewPager viewPager;

    @BindView(R.id.frag_wallet_sliding_tablayout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.frag_home_child_recyclerview)
    RecyclerView mChildRecyclerView;

    @BindView(R.id.frag_wallet_title_2_ll)
    LinearLayout title2Ll;

    @BindView(R.id.frag_home_child_maneger_ll)
    LinearLayout childManagerLl;

    @BindView(R.id.frag_wallet_child_name_tv)
    TextView childNameTv;

    @BindView(R.id.frag_wallet_child_avatar_iv)
    ImageView  childAvatarIv;

    @BindView(R.id.frag_wallet_share_rl)
    RelativeLayout shareRl;

    @BindView(R.id.frag_wallet_sum_money_tv)
    TextView sumMoneyTv;

    @BindView(R.id.frag_wallet_total_income_tv)
    TextView totalIncimeTv;

    @BindView(R.id.frag_wallet_total_outcome_tv)
    TextView totalOutcimeTv;



    /**
     * Set each time the distribute dialog binds its view, then read by the finish click and by the
     * delayed keyboard runnable.
     */
    EditText moneyEt;
    /**
     * The remark dialog's input; set in its onBind and read 500 ms later by the keyboard runnable.
     */
    EditText remarkEt;


    /**
     * Amount still free to distribute, in display units (the server's undistributed value / 100).
     * It caps the custom distribute input and blocks auto distribute when it is 0 or less.
     */
    double mUndistributeMoney = 0.00;
    /**
     * Holds whichever dialog was built last; the distribute and note callbacks dismiss this one,
     * so a response should arrive while its own dialog is the one stored here.
     */
    private CustomDialog customDialog;
    /**
     * Created in bindView on the UI thread, so posted runnables run on the main looper and may
     * touch views.
     */
    private Handler mHandle;

    /**
     * Starts as an empty Wallet rather than null, so the remark dialog can read notes and an id
     * before the first wallet response arrives; each successful wallet callback replaces it with
     * the first returned wallet.
     */
    Wallet mWallet = new Wallet();
    private ClipboardManager mClipboardManager;


    /**
     * One entry per pager page: initViewPager makes one fragment per entry, and getPageTitle
     * indexes this array by page position.
     */
    private final String[] mTitles = {
            "", ""
    };

    private List<Fragment> fragments = new ArrayList<>();

    ChildAdapter childAdapter;

    /**
     * childID and shareStr keep the values built by the most recent share or copy action.
     */
    private String childID;
    String shareStr;

    /**
     * Takes no parameters and attaches an empty arguments Bundle.
     */
    public static WalletFragment newInstance() {
        Bundle args = new Bundle();
        WalletFragment fragment = new WalletFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initInjector(ApplicationComponent appComponent) {
        // Builds the Dagger component on top of the app component and injects this fragment's
        // fields, which includes the presenter used by every request method.
        DaggerHttpComponent.builder()
                .applicationComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_wallet;
    }

    @Override
    public boolean showAnimation() {
        return false;
    }

    /**
     * The fragment is shown and hidden rather than recreated, so it reloads wallet data and the
     * child header each time it becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The network refresh is skipped while mPresenter is still empty; the child header is
            // read from local storage, so it refreshes either way.
            if (!ObjectUtils.isEmpty(mPresenter)) {
                refreshAllWalletData();
            }
            refreshChildInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainEvent event) {
        // Every branch runs on the main thread, as the subscribe annotation requires, so each one
        // may touch views directly.
        switch (event.event_id) {
            case MainEvent.ADD_CHILD_INFO:
                //刷新孩子的信息
                requestChildInfoById(event.getMessage());
                break;
            case MainEvent.CLICK_AUTO_DISTRIBUTE:
                //按推荐比例自动分配
                SelectDialog.show(getContext(), "提示", "将所有剩余可分配零花钱\n按推荐比例分配至四罐", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the locally cached cap, so with a cap of 0.00 the confirm only
                        // shows a toast and sends no request.
                        if (mUndistributeMoney <= 0.00) {
                            ToastUtils.showLong("暂无可分配的零花钱，请前往添加");
                        } else {
                            // Auto distribution uses only the child id: the server decides the
                            // split, and returnAutoDistributeData shows the result.
                            ReqByID request = new ReqByID();
                            request.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
                            mPresenter.autoDistribute(request);
                        }
                    }
                });
                break;
            // getMessage() is the jar's display name used in the dialog title, and getMessage1()
            // is the wallet type code sent with the request.
            case MainEvent.CLICK_CUSTOM_DISTRIBUTE:
                //弹出分配窗口
                showDistributeDialog(event.getMessage(), event.getMessage1());
                break;
            case MainEvent.CLICK_SINGLE_WALLET_RECORD:
                // Opens the single jar page over the main container, passing the event's string
                // and double to it, and adds it to the back stack.
                FragmentUtils.add(getFragmentManager(), MoneyBoxFragment.newInstance(event.getMessage(), event.getaDouble()), R.id.act_main_container, false, true);
                break;
            case MainEvent.CLICK_WALLET_REMARK:
                //记录
                showRemarkDialg(event.getMessage());
                break;
            // Reloading the list lets returnChildInfos pick or reconfirm a current child after one
            // is removed.
            case MainEvent.DELETE_CHILD_INFO:
                //刷新孩子列表
                requestChildList();
                break;
            case MainEvent.IN_OR_OUT_WALLET:
                refreshAllWalletData();
                break;
            // Posted by this fragment's own child-list click, after it has stored the new child's
            // id and info.
            case MainEvent.CHANGE_CHILD_ROLE:
                refreshAllWalletData();
                refreshChildInfo();
                break;
        }
    }


    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events are only handled while the
        // view exists.
        EventBus.getDefault().register(this);
        mClipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        mHandle = new Handler();
        initChildRecyclerView();
        // The recycler view and pager are set up here; data only comes later, through initData and
        // the presenter callbacks.
        initViewPager();
    }

    @Override
    public void initData() {
        refreshAllWalletData();
    }


    /**
     * ******************************************************************************************************************************************************************************************
     * *********************************************************************** 各种方法封装 *****************************************************************************************
     * *******************************************************************************************************************************************************************************************
     */

    private void refreshAllWalletData() {
        // With no logged-in user nothing is requested, and the totals keep their last shown
        // values. The four requests are independent, and each reply updates its own field or view.
        if (UserHelper.isLogined()) {
            mPresenter.querySumMoney();
            mPresenter.getWalletData();
            queryInputTotal();
            queryOutputTotal();
        }
    }

    private void initViewPager() {
        // Cleared first so a rebuilt view does not add the pages twice to the shared list.
        fragments.clear();

        // Only indices 0 and 1 create a page, so with the two titles the list holds the jar page
        // and then the record page.
        for (int i = 0; i < mTitles.length; i++) {
            if (i == 0) {
                fragments.add(SiGuanFragment.newInstance());
            } else if (i == 1) {
                fragments.add(WalletRecordFragment.newInstance());
            }
        }

        // Uses the child fragment manager, so the pages are nested in this fragment and not in the
        // activity's main container.
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The second title bar is hidden on the first page and shown on every other page.
                if (position == 0) {
                    title2Ll.setVisibility(View.GONE);
                } else {
                    title2Ll.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 刷新孩子信息
     */
    private void refreshChildInfo() {
        // Reads the cached Child saved by child selection or by returnSingleChildInfo. When
        // nothing is cached, the header keeps whatever it showed before.
        if (!ObjectUtils.isEmpty(MySPUtils.get("CHILD_INFO"))) {
            Child child = (Child) MySPUtils.get("CHILD_INFO");
            // An empty nickname leaves the previous name in place instead of blanking it.
            if (!StringUtils.isEmpty(child.getNickname())) {
                childNameTv.setText(child.getNickname());
            }
            // Any sex value other than "f", including null, gets the boy icon.
            if ("f".equals(child.getSex())) {
                childAvatarIv.setBackgroundResource(R.mipmap.icon_girl);
            } else {
                childAvatarIv.setBackgroundResource(R.mipmap.icon_boy);
            }

        }
    }

    /**
     * 初始化孩子的Recycler view
     */

    private void initChildRecyclerView() {
        // Starts with no data; returnChildInfos fills the list after the change-role tap requests
        // it.
        childAdapter = new ChildAdapter(R.layout.item_child_info, null);
        mChildRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mChildRecyclerView.setHasFixedSize(true);
        mChildRecyclerView.setAdapter(childAdapter);

        childAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores both the id and the whole Child, because wallet requests read the id
                // while refreshChildInfo reads the object.
                String childId = childAdapter.getData().get(position).get_id();
                SPUtils.getInstance().put("CURRENT_CHILD_ID", childId);
                MySPUtils.save("CHILD_INFO",childAdapter.getData().get(position));
                childAdapter.refreshMap(childId);
                // Hides the child picker panel that the change-role tap opened.
                childManagerLl.setVisibility(View.GONE);
                //刷新所有的数据
                EventBus.getDefault().post(new MainEvent(MainEvent.CHANGE_CHILD_ROLE));
            }
        });
    }

    /**
     * 自定义分配窗口dialog
     */

    private void showDistributeDialog(String walletName, String walletType) {
        // walletName is used only for the title; walletType is the code sent to the server.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_distribute_wallet, null);
        customDialog = CustomDialog.build(getActivity(), view, new CustomDialog.BindView() {
            @Override
            public void onBind(View v) {
                TextView titleTv = v.findViewById(R.id.dialog_distribute_wallet_title_tv);
                titleTv.setText("分配至 " + walletName);
                TextView tipTv = v.findViewById(R.id.dialog_distribute_wallet_tip_tv);
                // Shows the cap that was current when the dialog was built; the click handler
                // reads the field again when it runs.
                tipTv.setText("(最大可分配金额：" + mUndistributeMoney + "元)");
                moneyEt = v.findViewById(R.id.dialog_distribute_wallat_et);
                // MoneyTextWatcher is attached to restrict what can be typed as an amount.
                moneyEt.addTextChangedListener(new MoneyTextWatcher(moneyEt));
                moneyEt.setFocusable(true);
                moneyEt.setFocusableInTouchMode(true);
                moneyEt.requestFocus();
                TextView finishTv = v.findViewById(R.id.dialog_distribute_wallet_finish_tv);

                finishTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String s = moneyEt.getText().toString().trim();
                        // Three checks reject the input before any request: empty, not above zero,
                        // and above the cap. For example, with a cap of 30.0, an input of 30.01
                        // gets the over-limit toast and 30 passes.
                        if (StringUtils.isEmpty(s)) {
                            ToastUtils.showShort("輸入金额不能为空");
                            return;
                        }
                        double d = Double.parseDouble(s);
                        if (d <= 0.00) {
                            ToastUtils.showShort("分配的金额需大于0");
                            return;
                        }
                        if (d > mUndistributeMoney) {
                            ToastUtils.showShort("超过最大可分配金额");
                            return;
                        }
                        ReqDistributeMoney request = new ReqDistributeMoney();
                        request.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
                        // Converts display units to the server's hundredths: 12.5 becomes 1250.0.
                        request.money = d*100;
                        // Tags the distribution with the current time in milliseconds.
                        request.targetTime = TimeUtils.getNowMills();
                        request.walletType = walletType;
                        // The dialog stays open until returnCustomizeDistributeData dismisses it,
                        // whatever the result.
                        requestCustomizeDistribute(request);
                    }
                });
            }
        }).setCanCancel(true);
        customDialog.showDialog();
        // The keyboard request is delayed 500 ms so the dialog has shown and focused moneyEt
        // before showSoftInput runs.
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(moneyEt, 0);
            }
        }, 500);
    }

    /**
     * 显示记录弹框
     */
    private void showRemarkDialg(String walletType) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_wallet_remark, null);
        customDialog = CustomDialog.build(getActivity(), view, new CustomDialog.BindView() {
            @Override
            public void onBind(View v) {
                String tipMessage = "";
                String note = "";
                if ("love".equals(walletType)) {
                    tipMessage = "爱心罐：用于帮助别人，享受通过金钱帮助别人带来的快乐，培养正确的金钱观。";
                    if (!ObjectUtils.isEmpty(mWallet)&&!StringUtils.isEmpty(mWallet.getNoteLove())) {
                        note = mWallet.getNoteLove();
                    }
                } else if ("target".equals(walletType)) {
                    tipMessage = "储蓄罐：为将来长远的目标做储蓄（投资）计划，建立长期储蓄的习惯。";
                    if (!ObjectUtils.isEmpty(mWallet)&&!StringUtils.isEmpty(mWallet.getNoteTarget())) {
                        note = mWallet.getNoteTarget();
                    }
                } else if ("free".equals(walletType)) {
                    tipMessage = "自由罐：给予孩子空间及自主支配现金的自由，引导孩子形成良好的消费观念。";
                    if (!ObjectUtils.isEmpty(mWallet)&&!StringUtils.isEmpty(mWallet.getNoteFree())) {
                        note = mWallet.getNoteFree();
                    }
                } else if ("large".equals(walletType)) {
                    tipMessage = "大额罐：购买相对大额的玩具或游玩的费用，让孩子体会延迟满足和计划性消费。";
                    if (!ObjectUtils.isEmpty(mWallet)&&!StringUtils.isEmpty(mWallet.getNoteLarge())) {
                        note = mWallet.getNoteLarge();
                    }
                }
                TextView tipTv = v.findViewById(R.id.dialog_wallet_remark_tip_tv);
                tipTv.setText(tipMessage);
                remarkEt = v.findViewById(R.id.dialog_wallat_remark_et);
                // This input gets the same MoneyTextWatcher as the amount field in the distribute
                // dialog.
                remarkEt.addTextChangedListener(new MoneyTextWatcher(remarkEt));
                remarkEt.setText(note);
                // Puts the cursor after the preloaded note so typing continues at the end.
                remarkEt.setSelection(note.length());
                remarkEt.setFocusable(true);
                remarkEt.setFocusableInTouchMode(true);
                remarkEt.requestFocus();
                TextView finishTv = v.findViewById(R.id.dialog_wallet_remark_finish_tv);
                finishTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String s = remarkEt.getText().toString().trim();
                        // Finishing with an empty note just closes the dialog; no request is sent,
                        // so an existing note is not cleared from here.
                        if (StringUtils.isEmpty(s)) {
                            customDialog.doDismiss();
                            return;
                        }
                        ReqNoteWallet request = new ReqNoteWallet();
                        // The note is sent with the wallet's own _id from mWallet, not the child
                        // id, plus the jar type.
                        request._id = mWallet.get_id();
                        request.walletType = walletType;
                        request.noteText = s;
                        requestNoteWallet(request);
                    }
                });
            }
        }).setCanCancel(true);
        customDialog.showDialog();
        // Same 500 ms delay as the distribute dialog, so the keyboard opens once remarkEt is bound
        // and focused.
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(remarkEt, 0);
            }
        }, 500);
    }

    private void goToLogin() {
        LoginActivity.launch(mContext);
    }

    /**
     * Offers a shortcut to the child settings screen when no current child is stored.
     */
    private void goToSettingChildIndo() {
        SelectDialog.show(getContext(),"提示","抱歉，暂无孩子的信息哦~","前往设置",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SettingChildInfoActivity.launch(getActivity());
            }
        });
    }

    /**
     * ******************************************************************************************************************************************************************************************
     * *********************************************************************** 各种监听器 *****************************************************************************************
     * *******************************************************************************************************************************************************************************************
     */

    @OnClick({R.id.frag_home_manager_child_info_tv, R.id.frag_home_add_child_info_tv, R.id.frag_wallet_change_role_tv, R.id.frag_home_blank_tv})
    public void childClickListener(View v) {
        // The login check runs before the switch, so none of these four buttons do anything while
        // logged out except open login.
        if (!UserHelper.isLogined()) {
            goToLogin();
            return;
        }
        switch (v.getId()) {
            case R.id.frag_home_manager_child_info_tv://孩子管理
                ManagerChildActivity.launch(getActivity());
                childManagerLl.setVisibility(View.GONE);
                break;
            case R.id.frag_home_add_child_info_tv://添加孩子
                SettingChildInfoActivity.launch(getActivity());
                childManagerLl.setVisibility(View.GONE);
                break;
            case R.id.frag_wallet_change_role_tv://切换角色
                childManagerLl.setVisibility(View.VISIBLE);
                // Shows the picker panel first; returnChildInfos fills it when the list arrives.
                mPresenter.getChildInfoList(new ReqList());
                break;
            case R.id.frag_home_blank_tv://空白处
                childManagerLl.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * All nine ids pass both checks below, including the share overlay's own cancel area, so every
     * action here needs a login and a stored current child.
     */
    @OnClick({R.id.frag_wallet_add_income_tv, R.id.frag_wallet_pay_tv, R.id.frag_wallet_to_record_iv,
            R.id.frag_wallet_setting_tv, R.id.frag_wallet_to_share_iv, R.id.frag_wallet_share_wechat_rl,
            R.id.frag_wallet_share_friends_rl, R.id.frag_wallet_share_link_rl, R.id.frag_wallet_share_rl})
    public void walletClickListerner(View v) {
        if (!UserHelper.isLogined()) {
            goToLogin();
            return;
        }
        if (StringUtils.isEmpty(SPUtils.getInstance().getString("CURRENT_CHILD_ID"))) {
            goToSettingChildIndo();
            return;
        }
        switch (v.getId()) {
            case R.id.frag_wallet_add_income_tv:
                FragmentUtils.add(getFragmentManager(), WalletAddFragment.newInstance(), R.id.act_main_container, false, true);
                break;
            case R.id.frag_wallet_pay_tv:
                // Opens the spending page on the "love" jar with that jar's current balance from
                // mWallet.
                FragmentUtils.add(getFragmentManager(), WalletConsumeFragment.newInstance("love", mWallet.getMoneyLove()), R.id.act_main_container, false, true);
                break;
            case R.id.frag_wallet_to_record_iv:
                //统计界面
                WalletStatisticsActivityN.launch(getActivity());
                break;
            case R.id.frag_wallet_to_share_iv:
                clickShareButton();
                break;
            case R.id.frag_wallet_setting_tv:
                FragmentUtils.add(getFragmentManager(), SettingFragment.newInstance(), R.id.act_main_container, false, true);
                break;
            case R.id.frag_wallet_share_wechat_rl://微信分享
                // Each share option hides the overlay before it acts.
                shareRl.setVisibility(View.GONE);
                shareToWechat();
                break;
            case R.id.frag_wallet_share_friends_rl://朋友圈
                shareRl.setVisibility(View.GONE);
                shareToFriends();
                break;
            case R.id.frag_wallet_share_link_rl://复制链接
                shareRl.setVisibility(View.GONE);
                copyShareLink();
                break;
            case R.id.frag_wallet_share_rl://取消
                shareRl.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * A bound phone number comes first: without one the user is sent to bind it. With a phone and
     * a stored child id, the share overlay opens and the user picks an option there.
     */
    private void clickShareButton() {
        if(!StringUtils.isEmpty(UserHelper.getUserInfo().getPhone())){
            if(StringUtils.isEmpty(SPUtils.getInstance().getString("CURRENT_CHILD_ID"))){
                SelectDialog.show(getContext(),"提示","操作失败，没有相关孩子信息~","前往设置",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SettingChildInfoActivity.launch(getActivity());
                    }
                });
            }else{
                shareRl.setVisibility(View.VISIBLE);
            }
        }else{
            SelectDialog.show(getContext(),"提示","操作需要绑定手机号码","前往绑定",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    BindPhoneActivity2.launch(getActivity());
                }
            });
        }
    }

    /***
     * 微信好友分享
     */
    private void shareToWechat() {
        childID = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        // The link carries the account and the current child id as query parameters, for example
        // account=A and childId=C give "?account=A&childId=C".
        shareStr = "http://app.example/html/share.html" + "?account=" + UserHelper.getUserInfo().getAccount() + "&childId=" + childID;
        if (!StringUtils.isEmpty(shareStr)) {
            showShare(Wechat.NAME, "四罐记账法，全新记账理念，培养孩子财商", "http://app.example/_img/logo.png", shareStr);
        } else {
            ToastUtils.showShort("链接获取失败");
        }
    }

    /**
     * 微信朋友圈
     */

    private void shareToFriends() {
        // Same link as shareToWechat; only the target platform passed to showShare differs.
        childID = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        shareStr = "http://app.example/html/share.html" + "?account=" + UserHelper.getUserInfo().getAccount() + "&childId=" + childID;
        if (!StringUtils.isEmpty(shareStr)) {
            showShare(WechatMoments.NAME, "四罐记账法，全新记账理念，培养孩子财商", "http://app.example/_img/logo.png", shareStr);
        } else {
            ToastUtils.showShort("链接获取失败");
        }
    }

    /**
     * 复制链接
     */
    private void copyShareLink() {
        // Builds the same link as the two share methods and puts it on the clipboard as a URI.
        childID = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        shareStr = "http://app.example/html/share.html" + "?account=" + UserHelper.getUserInfo().getAccount() + "&childId=" + childID;
        if (!StringUtils.isEmpty(shareStr)) {
            Uri uri = Uri.parse(shareStr);
            // The label string is only the clip's description; the copied data is the URI.
            ClipData mClipData = ClipData.newUri(getActivity().getContentResolver(), "copy from demo", uri);
            mClipboardManager.setPrimaryClip(mClipData);
            ToastUtils.showShort("复制成功");
        } else {
            ToastUtils.showShort("复制失败");
        }
    }

    /**
     * 微信分享内容
     */
    private void showShare(String platform, String title, String imageUrl, String linkUrl) {
        // Sets one platform, one title, one link used for both the title and the page, a thumbnail
        // URL and fixed body text, and then shows the share UI with mContext.
        final OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //指定分享到哪里 Platform 就是对应的平台的一个常量
        oks.setPlatform(platform);
        oks.setTitle(title);
        oks.setTitleUrl(linkUrl);
        oks.setUrl(linkUrl);
        //缩略图的 url
        oks.setImageUrl(imageUrl);
        oks.setText("强烈推荐一款帮助少年财商启蒙的零花钱管理工具！");
        oks.show(mContext);
    }


    /**
     * ******************************************************************************************************************************************************************************************
     * ************************************************************************ P层数据请求  *****************************************************************************************
     * *******************************************************************************************************************************************************************************************
     */

    private void requestChildInfoById(String childId) {
        // Queries a single child by _id; returnSingleChildInfo then makes that child current.
        ReqByID request = new ReqByID();
        request._id = childId;
        mPresenter.getChildInfoById(request);
    }

    private void requestChildList() {
        // Sends an empty list request, which asks for the user's whole child list.
        ReqList request = new ReqList();
        mPresenter.getChildInfoList(request);
    }

    private void requestCustomizeDistribute(ReqDistributeMoney request) {
        mPresenter.customizeDistribute(request);
    }

    private void requestNoteWallet(ReqNoteWallet request) {
        mPresenter.noteWallet(request);
    }

    /**
     * Asks for the current child's income total up to now; returnGrowTotal shows the reply divided
     * by 100.
     */
    private void queryInputTotal(){
        ReqWalletRecord request = new ReqWalletRecord();
        request.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        request.endTime = TimeUtils.getNowMills();
        mPresenter.queryGrowTotal(request);
    }

    /**
     * Same request shape as queryInputTotal, sent to the spending total call.
     */
    private void queryOutputTotal(){
        ReqWalletRecord request = new ReqWalletRecord();
        request.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        request.endTime = TimeUtils.getNowMills();
        mPresenter.queryOutputTotal(request);
    }


    /**
     * ******************************************************************************************************************************************************************************************
     * ************************************************************************ P层数据回调  *****************************************************************************************
     * *******************************************************************************************************************************************************************************************
     */

    @Override
    public void returnSingleChildInfo(ChildListResponse response) {
        // Takes the first child in the reply as current and stores both keys before refreshing.
        // Those refreshes read the stored values, so the order matters.
        if (response.getCode() == 0) {
            if (!ObjectUtils.isEmpty(response.getData())) {
                Child child = response.getData().get(0);

                SPUtils.getInstance().put("CURRENT_CHILD_ID", child.get_id());
                MySPUtils.save("CHILD_INFO",child);
                refreshAllWalletData();
                refreshChildInfo();
            }

        }
    }

    @Override
    public void returnChildInfos(ChildListResponse response) {
        if (response.getCode() == 0) {
            // initMap runs after setNewData so it works on the new list.
            childAdapter.setNewData(response.getData());
            childAdapter.initMap();
            if (!ObjectUtils.isEmpty(response.getData())) {
                if (response.getData().size() > 0) {
                    //设置默认选中第一个孩子
                    String childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
                    // The first child becomes current only when none is stored yet. Otherwise the
                    // stored child is fetched again, and that also refreshes the wallet through
                    // returnSingleChildInfo.
                    if (StringUtils.isEmpty(childId)) {
                        SPUtils.getInstance().put("CURRENT_CHILD_ID", response.getData().get(0).get_id());
                        requestChildInfoById(response.getData().get(0).get_id());
                    } else {
                        requestChildInfoById(childId);
                    }
                }
            }
        }
    }

    @Override
    public void returnWalletData(WalletResponse response) {
        if (response.getCode() == 0) {
            if (!ObjectUtils.isEmpty(response.getData())) {
                // Caches the wallet and the cap for later dialogs; no view is updated here.
                mWallet = response.getData().get(0);
                mUndistributeMoney = response.getData().get(0).getUndistributed() / 100;
            }
        }
    }

    @Override
    public void returnSumMoney(DoubleResponse response) {
        if(response.getCode()==0){
           // The sum is divided by 100 and formatted by NumberUtil.keepTwoPoint before the unit is
           // appended.
           sumMoneyTv.setText(NumberUtil.keepTwoPoint(response.getData().get(0)/100)+"元");
        }
    }

    @Override
    public void returnAutoDistributeData(WalletResponse response) {
        if (response.getCode() == 0) {
            if (!ObjectUtils.isEmpty(response.getData())) {
                mWallet = response.getData().get(0);
                EventBus.getDefault().post(new MainEvent(MainEvent.NOTIFY_UPDATE_WALLET_DATA));
                // The split shown is worked out locally as 10%, 20%, 30% and 40% of the cap held
                // before the request. With a cap of 50.0 the lines are built from 5.0, 10.0, 15.0
                // and 20.0. This must run before the field is reset below.
                MessageDialog.show(mContext, "已分配至", "爱心罐：" + NumberUtil.keepTwoPoint(mUndistributeMoney * 0.1)
                        + "\n长期目标罐：" + NumberUtil.keepTwoPoint(mUndistributeMoney * 0.2)
                        + "\n自由使用罐：" + NumberUtil.keepTwoPoint(mUndistributeMoney * 0.3)
                        + "\n大额消费罐：" + NumberUtil.keepTwoPoint(mUndistributeMoney * 0.4), "知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                // All of it is now treated as distributed. The next returnWalletData reloads the
                // real value from the server.
                mUndistributeMoney = 0.00;
            }
        }
    }

    @Override
    public void returnCustomizeDistributeData(WalletResponse response) {
        // On success the cap is refreshed from the server and the other wallet views are told
        // through NOTIFY_UPDATE_WALLET_DATA; on failure the server's message is shown as a toast.
        if (response.getCode() == 0) {
            if (!ObjectUtils.isEmpty(response.getData())) {
                mWallet = response.getData().get(0);
                mUndistributeMoney = response.getData().get(0).getUndistributed() / 100;
                EventBus.getDefault().post(new MainEvent(MainEvent.NOTIFY_UPDATE_WALLET_DATA));
            }
        } else {
            ToastUtils.showShort(response.getMsg());
        }
        // Closes the dialog on both success and failure, so a failed amount has to be typed again.
        customDialog.doDismiss();
    }

    @Override
    public void returnGrowTotal(DoubleResponse response) {
        if(response.getCode()==0){
            if(!ObjectUtils.isEmpty(response.getData())){
                // The income total is divided by 100 and formatted by keepTwoPoint before display.
                String m = NumberUtil.keepTwoPoint(response.getData().get(0)/100);
                totalIncimeTv.setText(m);
            }
        }
    }

    @Override
    public void returnOutputTotal(DoubleResponse response) {
        if(response.getCode()==0){
            if(!ObjectUtils.isEmpty(response.getData())){
                // The spending total is converted the same way as the income total.
                String m = NumberUtil.keepTwoPoint(response.getData().get(0)/100);
                totalOutcimeTv.setText(m);
            }
        }
    }

    @Override
    public void returnNoteWallet(WalletResponse response) {
        if (response.getCode() == 0) {
            // Unlike the other wallet callbacks, this one reads the first item without an
            // emptiness check.
            mWallet = response.getData().get(0);
            mUndistributeMoney = response.getData().get(0).getUndistributed() / 100;
            EventBus.getDefault().post(new MainEvent(MainEvent.NOTIFY_UPDATE_WALLET_DATA));
        }
        customDialog.doDismiss();
    }

    @Override
    public void returnFirstOutput(WalletRecordResponse response) {
        response.getCode();
    }

    /**
     * Reads the fragments list and mTitles from the outer fragment; the page count is the list
     * size, and each title is looked up by the same position.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in bindView, as in SiGuanFragment.
        EventBus.getDefault().unregister(this);
    }
}
