/*
 * Shows the cached user profile (avatar, nickname, area, phone) and lets the user change it, along
 * with the password, the WeChat binding and a HOME_PAGE preference picked from a spinner.
 * refreshUserInfo fills the views from the profile cached in MySPUtils. initData asks the server
 * for the password length and the WeChat binding state and stores the answers in havePassword and
 * isBindWX, which the click handler later branches on. Edits made in the screens launched from
 * here come back as MainEvent posts through EventBus and trigger a reload or a new query. An
 * avatar change runs gallery pick, onActivityResult, upload and then profile update, in that
 * order.
 */
package com.norvirel.fqchildren.ui.my;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.UserInfo;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.helper.UserHelper;
import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqByPhone;
import com.norvirel.fqchildren.request.ReqModifyUserInfo;
import com.norvirel.fqchildren.request.ReqTP;
import com.norvirel.fqchildren.response.BooleanResponse;
import com.norvirel.fqchildren.response.DoubleResponse;
import com.norvirel.fqchildren.response.LoginResponse;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.response.TPResponse;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.ui.login.ShareSdkLoginApi;
import com.norvirel.fqchildren.utils.ImageLoaderUtils;
import com.norvirel.fqchildren.utils.MySPUtils;
import com.norvirel.fqchildren.utils.StatusBarUtil;
import com.kongzue.dialog.v2.SelectDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.SpinnerTextFormatter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 我的信息--编辑资料
 */
public class EditMyInfoActivity extends BaseActivity implements ShareSdkLoginApi.ShareLoginListener {
    @BindView(R.id.frag_edit_my_info_nickname_tv)
    TextView nicknameTv; // 昵称
    @BindView(R.id.frag_edit_my_info_area_tv)
    TextView areaTv; // 地区
    @BindView(R.id.frag_edit_my_info_psw_tv)
    TextView passwordTv; // 密码
    @BindView(R.id.frag_edit_my_info_phone_tv)
    TextView phoneTv; // 手机
    @BindView(R.id.frag_edit_my_info_phone_statu_tv)
    TextView phoneStatuTv; // 手机状态
    @BindView(R.id.frag_edit_my_info_wx_statu_tv)
    TextView wxStatuTv; // 微信状态
    @BindView(R.id.frag_edit_my_info_avatar_iv)
    ImageView avatarIv; // 头像

    @BindView(R.id.frag_edit_my_info_nice_spinner)
    NiceSpinner niceSpinner;
    /**
     * Spinner labels; settingSpinnerInfo maps index 0 to HOME_PAGE_DIARY and any other index to
     * HOME_PAGE_WALLET, so the order of these labels must match that mapping.
     */
    List<String> dataset = new LinkedList<>(Arrays.asList("成长日记", "四罐记账"));
    /**
     * Copy of the stored HOME_PAGE value, read only once while the spinner is set up; picking a
     * new item writes the preference but does not update this field.
     */
    private String homePage;

    /**
     * WeChat binding state as last reported by the check, bind or unbind request. It starts false,
     * so until requestCheckBind answers, a tap on the WeChat row starts authorization rather than
     * unbinding.
     */
    boolean isBindWX;

    /**
     * Reloaded from MySPUtils on each refreshUserInfo; the password row reads its phone and the
     * avatar upload reads its head image.
     */
    UserInfo userInfo;

    /**
     * Set only by refreshUserInfo, from whether the cached phone is non-empty; it decides both the
     * password row's behaviour and which phone screen opens.
     */
    private boolean haveBindPhone;
    /**
     * True when the server reports a password length above zero; chooses between the
     * change-password and set-password fragments.
     */
    private boolean havePassword;

    Api mApi;

    public static void launch(Activity from) {
        Intent intent = new Intent(from, EditMyInfoActivity.class);
        from.startActivity(intent);
    }

    @Override
    public void initInjector(ApplicationComponent applicationComponent) {
        mApi = applicationComponent.getApi();
    }

    /**
     * Runs on the main thread because every branch updates views. Avatar, nickname, phone and area
     * events all reload the cached profile, while a password event queries the server again,
     * because the password state is never read from the cache.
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
            case MainEvent.MODIFY_PSW:
                requestPasswordLength();
                break;
            default:
                break;
        }
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; without it, edits made in the screens launched
        // from here would not refresh this one.
        EventBus.getDefault().register(this);
        //透明状态栏
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);

        settingSpinnerInfo();

        // Fills the views from the cache at once, with no network wait; the rows that depend on
        // the server are filled later in initData.
        refreshUserInfo();
    }

    @Override
    public void initData() {
        // Neither request waits for the other and each updates its own row; until they answer,
        // havePassword and isBindWX keep their false defaults.
        requestPasswordLength();
        requestCheckBind();
    }

    private void settingSpinnerInfo() {
        niceSpinner.attachDataSource(dataset);
        // The selection is restored only when a preference is stored; with none, the spinner keeps
        // its default item. Any stored value other than HOME_PAGE_DIARY selects index 1.
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString("HOME_PAGE"))) {
            homePage = SPUtils.getInstance().getString("HOME_PAGE");
            if ("HOME_PAGE_DIARY".equals(homePage)) {
                niceSpinner.setSelectedIndex(0);
            } else {
                niceSpinner.setSelectedIndex(1);
            }
        }
        niceSpinner.setSpinnerTextFormatter(new SpinnerTextFormatter() {
            @Override
            public Spannable format(String item) {
                return null;
            }
        });
        niceSpinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Saves the choice as soon as it is picked: position 0 stores HOME_PAGE_DIARY and
                // every other position stores HOME_PAGE_WALLET.
                if (position == 0) {
                    SPUtils.getInstance().put("HOME_PAGE", "HOME_PAGE_DIARY");
                } else {
                    SPUtils.getInstance().put("HOME_PAGE", "HOME_PAGE_WALLET");
                }
            }
        });
    }

    /**
     * A single handler serves every row on the screen and dispatches on the clicked view's id.
     */
    @OnClick({
            R.id.frag_edit_my_info_back_iv,
            R.id.frag_edit_my_info_avatar_ll,
            R.id.frag_edit_my_info_nickname_ll,
            R.id.frag_edit_my_info_psw_ll,
            R.id.frag_edit_my_info_phone_ll,
            R.id.frag_edit_my_info_wx_ll,
            R.id.frag_edit_my_info_area_ll
    })
    public void addClickListener(View view) {
        switch (view.getId()) {
            case R.id.frag_edit_my_info_back_iv:
                finish();
                break;
            case R.id.frag_edit_my_info_avatar_ll: // 头像
                selectPhoto();
                break;
            case R.id.frag_edit_my_info_nickname_ll: // 昵称
                EditNickNameActivity.launch(this);
                break;
            case R.id.frag_edit_my_info_area_ll: // 地区
                EditAreaActivity.launch(this);
                break;
            case R.id.frag_edit_my_info_psw_ll: // 密码

                // A password can be set only once a phone is bound. With a phone, the fragment
                // depends on the server-reported password state, and the set-password fragment
                // receives the cached phone number. The fragment is added over
                // act_edit_my_info_root as a back-stack entry, which onBackPressedSupport pops
                // before leaving the activity. Without a phone, the dialog offers to open the
                // phone-binding screen.
                if (haveBindPhone) {
                    if (havePassword) {
                        FragmentUtils.add(getSupportFragmentManager(), ChangePasswordFragment.newInstance(), R.id.act_edit_my_info_root, false, true);
                    } else {
                        FragmentUtils.add(getSupportFragmentManager(), SettingPasswordFragment.newInstance(userInfo.getPhone()), R.id.act_edit_my_info_root, false, true);
                    }
                } else {
                    SelectDialog.show(this, "提示", "设置密码前，需要先绑定手机号码。", "前往绑定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            BindPhoneActivity2.launch(EditMyInfoActivity.this);
                        }
                    });
                }

                break;
            case R.id.frag_edit_my_info_phone_ll: // 手机
                // Uses the same flag as the password row: with a phone already bound
                // BindPhoneActivity1 opens, otherwise BindPhoneActivity2.
                if (haveBindPhone) {
                    BindPhoneActivity1.launch(this);
                } else {
                    BindPhoneActivity2.launch(this);
                }
                break;
            case R.id.frag_edit_my_info_wx_ll:

                // Acts on the last known binding state. A bound account is unbound at once, with
                // no confirmation. An unbound one starts WeChat authorization, and its outcome
                // arrives in onShareLoginCallBack.
                if (isBindWX) { // 已绑定解绑处理
                    requestUnbind();
                } else { // 未绑定授权绑定
                    ShareSdkLoginApi loginApi = new ShareSdkLoginApi(this);
                    loginApi.setPlatform(Wechat.NAME);
                    loginApi.login(this);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Sends a ReqByPhone whose fields are left unset. Only the first element of the returned list
     * is read, and a value of zero or less means no password. A response with a nonzero code
     * leaves the flag and the label as they were.
     */
    private void requestPasswordLength() {
        ReqByPhone mReqByPhone = new ReqByPhone();
        // bindToLifecycle ties the subscription to this activity, so callbacks that touch views
        // are dropped once the activity is torn down; every request below uses the same two steps.
        mApi.queryPasswordLength(mReqByPhone)
                .compose(RxSchedulers.<DoubleResponse>applySchedulers())
                .compose(this.<DoubleResponse>bindToLifecycle())
                .subscribe(new BaseObserver<DoubleResponse>() {
                    @Override
                    public void onSuccess(DoubleResponse response) {
                        if (response.getCode() == 0) {
                            if (response.getData().get(0) > 0) {
                                havePassword = true;
                                passwordTv.setText("修改密码");
                            } else {
                                havePassword = false;
                                passwordTv.setText("设置密码");
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
    }

    /**
     * 查询第三方绑定状态 true 绑定了，false 没有绑定
     */
    private void requestCheckBind() {
        ReqTP mReqTP = new ReqTP();
        mReqTP.platform = "wx";
        mApi.checkBind(mReqTP)
                .compose(RxSchedulers.<BooleanResponse>applySchedulers())
                .compose(this.<BooleanResponse>bindToLifecycle())
                .subscribe(new BaseObserver<BooleanResponse>() {
                    @Override
                    public void onSuccess(BooleanResponse response) {
                        // Only code 0 changes the state; the first boolean in the data list is
                        // taken as the WeChat binding flag.
                        if (response.getCode() == 0) {
                            if (!response.getData().get(0)) {
                                isBindWX = false;
                                wxStatuTv.setText("未绑定");
                            } else {
                                isBindWX = true;
                                wxStatuTv.setText("已绑定");
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
    }

    /**
     * 绑定微信
     */
    private void requestBind(String openId) {
        // Sends the openId obtained from WeChat authorization so it is linked to this account.
        ReqTP mReqTP = new ReqTP();
        mReqTP.platform = "wx";
        mReqTP.openId = openId;
        mApi.bindTP(mReqTP)
                .compose(RxSchedulers.<TPResponse>applySchedulers())
                .compose(this.<TPResponse>bindToLifecycle())
                .subscribe(new BaseObserver<TPResponse>() {
                    @Override
                    public void onSuccess(TPResponse response) {
                        // Closes the loading dialog that AUTH_START opened; the failure path below
                        // closes it too.
                        hideLoadingDialog();
                        if (response.getCode() == 0) {
                            isBindWX = true;
                            wxStatuTv.setText("已绑定");
                        } else if (-3 == response.getCode()) {
                            ToastUtils.showShort("该微信已被其他账号绑定过");
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        hideLoadingDialog();
                    }
                });
    }

    private void requestUnbind() {
        ReqTP mReqTP = new ReqTP();
        mReqTP.platform = "wx";
        // The flag and the label change only on code 0, so after a failed request the row still
        // shows 已绑定 and the next tap tries to unbind again.
        mApi.unBindTP(mReqTP)
                .compose(RxSchedulers.<TPResponse>applySchedulers())
                .compose(this.<TPResponse>bindToLifecycle())
                .subscribe(new BaseObserver<TPResponse>() {
                    @Override
                    public void onSuccess(TPResponse response) {
                        if (response.getCode() == 0) {
                            isBindWX = false;
                            wxStatuTv.setText("未绑定");
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
    }

    /**
     * 上传照片
     *
     * @param path 图片path
     */
    private void requestUploadImage(String path) {
        // origUrl holds the current avatar path with the fixed host prefix removed, or stays empty
        // when there is no avatar; it is sent together with the new file.
        String origUrl = "";
        if (!ObjectUtils.isEmpty(userInfo.getHeadImg())) {
            origUrl = userInfo.getHeadImg().replace("http://api.example", "");
            Log.d("lgp", "原始图片URL：" + origUrl);
        }
        File file = new File(path);
        RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("origUrl", origUrl);
        builder.addFormDataPart("file", file.getName(), reqFile);
        mApi.uploadFile(builder.build())
                .compose(RxSchedulers.<StringResponse>applySchedulers())
                .compose(this.<StringResponse>bindToLifecycle())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse response) {
                        if (response.getCode() == 0) {
                            // The server returns a relative path, and the same host prefix removed
                            // above is put back in front of it, so a returned /a/b.png becomes the
                            // prefix followed by /a/b.png. The picker's cache directory is cleared
                            // only after a successful upload.
                            String url = "http://api.example" + response.getData().get(0);
                            Log.d("lgp", "上传返回的图片URL：" + url);
                            requestModifyAvatar(url);
                            PictureFileUtils.deleteCacheDirFile(EditMyInfoActivity.this);
                        } else {
                            ToastUtils.showShort("" + response.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        ToastUtils.showShort("图片上传失败");
                    }
                });
    }

    /**
     * 修改头像
     * @param headImg 图片地址
     */
    private void requestModifyAvatar(String headImg) {
        // Saves the uploaded URL as the avatar. The image that is cached and shown comes from the
        // user record the server returns, not from the headImg sent. The MODIFY_AVATAR post also
        // reaches this activity's own onMessageEvent, which reloads the cached profile.
        ReqModifyUserInfo mReqModifyUserInfo = new ReqModifyUserInfo();
        mReqModifyUserInfo.headImg = headImg;
        mApi.modifyAvatar(mReqModifyUserInfo)
                .compose(RxSchedulers.<LoginResponse>applySchedulers())
                .compose(this.<LoginResponse>bindToLifecycle())
                .subscribe(new BaseObserver<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse response) {
                        if (response.getCode() == 0) {
                            Log.d("lgp", "修改返回的图片URL：" + response.getData().get(0));
                            // 更新用户数据
                            UserHelper.updateAvatar(response.getData().get(0).getHeadImg());

                            ImageLoaderUtils.displayRound(getBaseContext(), avatarIv, response.getData().get(0).getHeadImg());

                            EventBus.getDefault().post(new MainEvent(MainEvent.MODIFY_AVATAR));
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
    }

    /**
     * If nothing is cached, every view and haveBindPhone keep their previous values. The avatar,
     * nickname and area are overwritten only with non-empty values, while the phone row is set in
     * both branches so the bound state follows the cache.
     */
    private void refreshUserInfo() {
        userInfo = (UserInfo) MySPUtils.get("USER_INFO");
        if (!ObjectUtils.isEmpty(userInfo)) {

            if (!StringUtils.isEmpty(userInfo.getHeadImg())) {
                ImageLoaderUtils.displayRound(getBaseContext(), avatarIv, userInfo.getHeadImg());
            }
            if (!StringUtils.isEmpty(userInfo.getNickname())) {
                try {
                    // The cached nickname is stored Base64-encoded and decoded here as UTF-8.
                    // Malformed Base64 throws IllegalArgumentException, and the row then keeps its
                    // old text.
                    String nickname = new String(Base64.decode(userInfo.getNickname(), Base64.DEFAULT), Charset.forName("UTF-8").name());
                    nicknameTv.setText(nickname);
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            if (!StringUtils.isEmpty(userInfo.getPhone())) {
                phoneTv.setText("(" + userInfo.getPhone() + ")");
                phoneStatuTv.setText("已绑定");
                haveBindPhone = true;
            } else {
                phoneTv.setText("");
                phoneStatuTv.setText("未绑定");
                haveBindPhone = false;
            }
            if (!StringUtils.isEmpty(userInfo.getArea())) {
                areaTv.setText(userInfo.getArea());
            }
        }
    }

    /**
     * 选择照片
     */
    private void selectPhoto() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)// 主题样式
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .imageFormat(".png")
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .cropCompressQuality(100)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST); //结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled picker returns another code and nothing
        // is uploaded.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // selectPhoto configures single selection, so only the first item is used. The
                    // original path is uploaded even though compression is enabled.
                    LocalMedia media = selectList.get(0);
                    Log.i("lgp", "压缩-----》" + media.getCompressPath());
                    Log.i("lgp", "图片-----》" + media.getPath());
                    requestUploadImage(media.getPath());
                    break;
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in bindView, so the bus stops holding this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_edit_my_info;
    }

    @Override
    public void onBackPressedSupport() {
        // Pops the password fragments added from the password row before the activity itself is
        // closed.
        if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onRetry() {

    }

    /**
     * 三方授权回调接口
     *
     * @param progress progress
     * @param platform Type
     * @param bean     platform bean
     */
    @Override
    public void onShareLoginCallBack(int progress, String platform, ShareSdkLoginApi.ShareLoginBean bean) {
        // AUTH_START opens a loading dialog and every other outcome closes it; for AUTH_SUCCESS
        // that happens later, inside requestBind. Only the platform string Wechat triggers a bind
        // request.
        switch (progress) {
            case ShareSdkLoginApi.AUTH_START:
                // 开始授权
                showLoadingDialog("正在授权..");
                break;
            case ShareSdkLoginApi.AUTH_SUCCESS:
                // 授权成功
                switch (platform) {
                    case "Wechat":
                        //微信登录处理
                        requestBind(bean.getOpenid());
                        break;
                }
                break;
            case ShareSdkLoginApi.AUTH_FAIL:
                // 授权失败
                hideLoadingDialog();
                ToastUtils.showShort("授权失败,请稍后再试");
                break;
            case ShareSdkLoginApi.AUTH_INIT_FAIL:
                // 初始化失败
                hideLoadingDialog();
                ToastUtils.showShort("初始化失败");
                break;
            case ShareSdkLoginApi.AUTH_CANCEL:
                // 取消登录
                hideLoadingDialog();
                ToastUtils.showShort("取消登录");
                break;
        }
    }
}
