/*
 * Lets the user add a new child profile, or edit or delete an existing one. initData reads the
 * optional CHILD_ID extra. A non-empty id selects edit mode and fetches the child through
 * requestChildInfo to fill the form; otherwise add mode hides the delete button. The birthday and
 * sex pickers write mBirthday and mSexStr, while the name is read from the text field only when
 * checkInfo runs. save, edit and delete each send one request and, on code 0, post a MainEvent and
 * finish; save and delete also keep the stored CURRENT_CHILD_ID preference in step with the
 * change.
 */
package com.norvirel.fqchildren.ui.diary;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.Child;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.constant.Constants;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqAddChild;
import com.norvirel.fqchildren.request.ReqByID;
import com.norvirel.fqchildren.response.ChildListResponse;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.utils.StatusBarUtil;
import com.kongzue.dialog.v2.SelectDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加/编辑宝宝基本信息页
 */
public class SettingChildInfoActivity extends BaseActivity {

    /**
     * Chosen once in initData and read by the save click to decide between save() and edit().
     */
    public static final int TYPE_ADD = 0;       // 类型：添加
    public static final int TYPE_EDIT = 1;      // 类型: 编辑

    /**
     * Hidden when the caller passes hideDeleteBtn true, and always in add mode, so delete can only
     * be reached while editing.
     */
    @BindView(R.id.act_setting_child_info_delete_tv) TextView deleteTv;
    @BindView(R.id.act_setting_child_info_name_et) EditText nameEt;
    @BindView(R.id.act_setting_child_info_birth_tv) TextView birthTv;
    @BindView(R.id.act_setting_child_info_sex_tv) TextView sexTv;

    /**
     * Birthday in epoch milliseconds. 0 means none chosen yet: checkInfo rejects it and
     * showBirthdayDialog then starts at today.
     */
    long mBirthday;
    /**
     * Filled only by checkInfo from the trimmed name field, so it holds nothing current until a
     * save is attempted.
     */
    String mNameStr;
    /**
     * Server code "m" or "f". It stays null until the picker or requestChildInfo sets it, and
     * checkInfo rejects an empty value.
     */
    String mSexStr;
    /**
     * Id of the child being edited; null or empty in add mode.
     */
    String mChildId;
    boolean mHideDeleteBtn;

    int mType;

    Api mApi;

    /**
     * Opens the page in add mode, because no CHILD_ID extra is supplied.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, SettingChildInfoActivity.class));
    }

    /**
     * Opens the page in edit mode for the given id, with the delete button visible.
     */
    public static void launch(Activity activity, String id) {
        Intent intent = new Intent(activity, SettingChildInfoActivity.class);
        intent.putExtra("CHILD_ID", id);
        activity.startActivity(intent);
    }

    /**
     * Same as the two-argument launch, but hideDeleteBtn true hides delete even in edit mode.
     */
    public static void launch(Activity activity, String id, boolean hideDeleteBtn) {
        Intent intent = new Intent(activity, SettingChildInfoActivity.class);
        intent.putExtra("CHILD_ID", id);
        intent.putExtra("HIDE_DELETE_BTN", hideDeleteBtn);
        activity.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_setting_child_info;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        mApi = appComponent.getApi();
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(SettingChildInfoActivity.this, null);
    }

    @Override
    public void initData() {
        // The extras are read before the mode is decided. StringUtils.isEmpty treats both a
        // missing extra (null) and "" as add mode.
        mChildId = getIntent().getStringExtra("CHILD_ID");
        mHideDeleteBtn = getIntent().getBooleanExtra("HIDE_DELETE_BTN", false);
        if (mHideDeleteBtn){ //判断当前删除按钮是否需要隐藏
            deleteTv.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(mChildId)) {   // 编辑已有宝宝信息
            mType = TYPE_EDIT;
            requestChildInfo();

        } else {                                // 增加新宝宝信息
            mType = TYPE_ADD;
            deleteTv.setVisibility(View.GONE);
        }
    }

    /**
     * One handler for five views, dispatched on the clicked view's id.
     */
    @OnClick({R.id.act_setting_child_info_cancel_iv, R.id.act_setting_child_info_delete_tv,
            R.id.act_setting_child_info_birth_ll, R.id.act_setting_child_info_sex_ll,
            R.id.act_setting_child_info_save_tv})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.act_setting_child_info_cancel_iv:     // 取消（点击左上角叉号，退出当前页面）
                finish();
                break;

            case R.id.act_setting_child_info_delete_tv:     // 删除宝宝信息
                // The delete request is sent only from the dialog's confirm callback, so
                // dismissing the dialog leaves the child untouched.
                SelectDialog.show(this, "提示", getResources().getString(R.string.text_delete_child_info_tip),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                delete();
                            }
                        });

                break;

            case R.id.act_setting_child_info_birth_ll:      // 选择生日日期
                // The name field's keyboard is closed before the picker opens.
                if (KeyboardUtils.isSoftInputVisible(this)){
                    KeyboardUtils.hideSoftInput(this);
                }

                showBirthdayDialog();
                break;

            case R.id.act_setting_child_info_sex_ll:        // 选择性别
                if (KeyboardUtils.isSoftInputVisible(this)){
                    KeyboardUtils.hideSoftInput(this);
                }

                showSexDialog();
                break;

            case R.id.act_setting_child_info_save_tv:       // 保存
                // Add mode creates a new record; edit mode updates the record named by mChildId.
                if (mType == TYPE_ADD){
                    save();
                } else {
                    edit();
                }
                break;

            default:
                break;
        }
    }

    /** 弹出选择宝宝生日的弹窗 */
    private void showBirthdayDialog() {
        // Three calendars: the initial selection, the earliest allowed day and the latest allowed
        // day.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // A birthday already set, by an earlier pick or by requestChildInfo, becomes the initial
        // selection; otherwise the picker opens on today.
        if (mBirthday > 0){
            selectedDate.setTime(TimeUtils.millis2Date(mBirthday));
        } else {
            selectedDate.set(Calendar.getInstance().get(Calendar.YEAR),
                    Calendar.getInstance().get(Calendar.MONTH),
                    Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        }
        // Earliest day is 1 January of the year Constants.MAX_AGE years back (Calendar month 0 is
        // January). So the range covers MAX_AGE full past years plus the current year up to today.
        startDate.set(Calendar.getInstance().get(Calendar.YEAR) - Constants.MAX_AGE, 0, 1);
        // Latest selectable day is today, so a future birthday cannot be picked.
        endDate.set(Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

        // 时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stores the picked date as epoch milliseconds, which checkInfo then accepts as a
                // set birthday, and shows it as yyyy-MM-dd.
                mBirthday = TimeUtils.date2Millis(date);
                Log.d("ChildInfo", "生日：" + mBirthday);
                birthTv.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd")));
            }
        }).setOutSideCancelable(true)               // 点击外部区域可取消
                .setDate(selectedDate)              // 设置默认日期
                .setRangDate(startDate, endDate)    // 设置可选择日期范围
                .isCenterLabel(true)                    // 是否显示为中心标签
                .isDialog(false)                        // 是否显示为对话框样式
                .build();

        pvTime.show();
    }

    /** 弹出选择宝宝性别的弹窗 */
    private void showSexDialog() {
        // Order matters: the picker reports index 0 for 男 (male) and 1 for 女 (female).
        final List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String selectedSex = list.get(options1);
                sexTv.setText(selectedSex);
                // Maps the label to the server code: 男 gives "m", anything else gives "f".
                if (selectedSex.equals("男"))
                    mSexStr = "m";
                else
                    mSexStr = "f";

            }
        }).build();

        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /** 请求宝宝信息（进入编辑页时） */
    private void requestChildInfo() {
        // Asks for the child by id; the response is a list, and only its first entry is used.
        ReqByID reqChildInfo = new ReqByID();
        reqChildInfo._id = mChildId;

        mApi.queryChild(reqChildInfo)
                .compose(RxSchedulers.<ChildListResponse>applySchedulers())
                .compose(this.<ChildListResponse>bindToLifecycle())
                .subscribe(new BaseObserver<ChildListResponse>() {
                    @Override
                    public void onSuccess(ChildListResponse response) {
                        // Only a code-0 response with a non-empty list fills the form. Otherwise
                        // the page stays in edit mode with an empty form and mBirthday 0, and
                        // checkInfo refuses a save until every field is filled.
                        if (response.getCode() == 0 && response.getData() != null
                                && !response.getData().isEmpty()){
                            Child child = response.getData().get(0);
                            // mBirthday and mSexStr are loaded as well, so saving without touching
                            // the pickers resends the stored values.
                            mBirthday = child.getBirthday();
                            mSexStr = child.getSex();
                            nameEt.setText(child.getNickname());
                            birthTv.setText(TimeUtils.millis2String(child.getBirthday(),
                                    new SimpleDateFormat("yyyy-MM-dd")));
                            // Any sex other than "f", including null, is shown as 男.
                            if ("f".equals(child.getSex()))
                                sexTv.setText("女");
                            else
                                sexTv.setText("男");
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    /** 保存（添加宝宝操作） */
    private void save(){
        // checkInfo also sets mNameStr, so it must run before the request is built.
        if (!checkInfo())
            return;

        ReqAddChild addChild = new ReqAddChild();
        addChild.nickname = mNameStr;
        addChild.birthday = mBirthday;
        addChild.sex = mSexStr;

        mApi.addChildInfo(addChild)
                .compose(RxSchedulers.<StringResponse>applySchedulers())
                .compose(this.<StringResponse>bindToLifecycle())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse response) {
                        if (response.getCode() == 0){
                            // The first data item is taken as the new child's id. It becomes the
                            // current child and is carried by the ADD_CHILD_INFO event.
                            SPUtils.getInstance().put("CURRENT_CHILD_ID", response.getData().get(0));
                            EventBus.getDefault().post(new MainEvent(MainEvent.ADD_CHILD_INFO, response.getData().get(0)));
                            finish();
                        } else {
                            // On a non-zero code the server message is shown and the page stays
                            // open for another try.
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    /** 编辑（编辑宝宝信息） */
    private void edit(){
        // Same validation and fields as save, plus _id to name the record to update; ReqAddChild
        // serves both requests.
        if (!checkInfo())
            return;

        ReqAddChild addChild = new ReqAddChild();
        addChild._id = mChildId;
        addChild.nickname = mNameStr;
        addChild.birthday = mBirthday;
        addChild.sex = mSexStr;

        mApi.editChildInfo(addChild)
                .compose(RxSchedulers.<StringResponse>applySchedulers())
                .compose(this.<StringResponse>bindToLifecycle())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse response) {
                        if (response.getCode() == 0){
                            // Unlike the add and delete events, the edit event carries no id.
                            EventBus.getDefault().post(new MainEvent(MainEvent.EDIT_CHILD_INFO));
                            finish();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    /** 删除（删除宝宝信息） */
    private void delete(){
        // No checkInfo here. The delete button is only visible in edit mode, where mChildId is
        // non-empty.
        ReqByID reqByID = new ReqByID();
        reqByID._id = mChildId;
        mApi.removeChild(reqByID)
                .compose(RxSchedulers.<StringResponse>applySchedulers())
                .compose(this.<StringResponse>bindToLifecycle())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse response) {
                        if (response.getCode() == 0){
                            // If the removed child was the current one, the preference is reset to
                            // an empty string so the removed id is no longer selected. SPUtils
                            // returns "" for a missing key, so equals is called on a non-null
                            // value.
                            if (SPUtils.getInstance().getString("CURRENT_CHILD_ID").equals(mChildId)){
                                SPUtils.getInstance().put("CURRENT_CHILD_ID", "");
                            }

                            EventBus.getDefault().post(new MainEvent(MainEvent.DELETE_CHILD_INFO, mChildId));
                            finish();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    /** 检查宝宝信息的合法性 */
    private boolean checkInfo() {
        // Checks name, then birthday, then sex, and stops at the first gap with one toast. A name
        // of only spaces counts as empty because of trim.
        mNameStr = nameEt.getText().toString().trim();
        if (StringUtils.isEmpty(mNameStr)) {
            ToastUtils.showShort("请输入孩子昵称");
            return false;
        }

        if (mBirthday <= 0){
            ToastUtils.showShort("请选择生日日期");
            return false;
        }

        if (StringUtils.isEmpty(mSexStr)) {
            ToastUtils.showShort("请选择孩子性别");
            return false;
        }

        return true;
    }

    @Override
    public void onRetry() {

    }
}
