/*
 * Shows one diary entry fetched by id and lets the user share, edit or delete it, or invite a
 * tutor to comment on it. bindView reads the DIARY_ID extra and calls requestDiary. On success,
 * requestDiary stores the first returned entry in diary and calls setDiaryContent to fill the
 * views. The share and invite requests later read that stored entry. The activity is registered on
 * EventBus from onCreate to onDestroy, so ADD_OR_EDIT_DIARY reloads the entry, and an INVITE_TUTOR
 * pick is acted on only after the invite row set mInvitePick.
 */
package com.norvirel.fqchildren.ui.diary;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.Child;
import com.norvirel.fqchildren.bean.Diary;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqAddDiary;
import com.norvirel.fqchildren.request.ReqByDiaryId;
import com.norvirel.fqchildren.response.DiaryListResponse;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.utils.ImageLoaderUtils;
import com.norvirel.fqchildren.utils.MyDateUtil;
import com.norvirel.fqchildren.utils.MySPUtils;
import com.norvirel.fqchildren.utils.SpliceStringUtil;
import com.norvirel.fqchildren.utils.StatusBarUtil;
import com.kongzue.dialog.v2.SelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The layout comes from getContentLayout and mApi from initInjector; loading starts in bindView,
 * not initData.
 */
public class DiaryDetailActivity extends BaseActivity {

    /**
     * The id travels as the DIARY_ID extra, which bindView reads back, so the key must match in
     * both places.
     */
    public static void launch(Context context, String diaryId) {
        Intent intent = new Intent(context, DiaryDetailActivity.class);
        intent.putExtra("DIARY_ID", diaryId);
        context.startActivity(intent);
    }

    @BindView(R.id.act_diary_detail_invite_ll)
    LinearLayout inviteLl;
    /**
     * Shown only when the first entry of the diary's comment list carries tutor comment text;
     * setDiaryContent hides inviteLl at the same time.
     */
    @BindView(R.id.act_diary_detail_fa_comment_ll)
    LinearLayout faCommentLl;
    //导师评论内容
    @BindView(R.id.fa_avatar_iv)
    ImageView faAvatarIv;
    @BindView(R.id.fa_name_tv)
    TextView faNameTv;
    @BindView(R.id.act_diary_detail_comment_content_tv)
    TextView commentContentTv;
    /**
     * Overlay holding the share, edit and delete actions. The more button shows it; tapping the
     * overlay, the close icon, edit, or a successful share link hides it.
     */
    @BindView(R.id.act_diary_detail_shadow_rl)
    RelativeLayout shadowRl;
    @BindView(R.id.act_diary_detail_year_tv)
    TextView yearTv;
    @BindView(R.id.act_diary_detail_month_tv)
    TextView monthTv;
    @BindView(R.id.act_diary_detail_day_tv)
    TextView dayTv;
    @BindView(R.id.act_diary_detail_child_age_tv)
    TextView childAgeTv;
    @BindView(R.id.act_diary_detail_title_tv)
    TextView titleTv;
    @BindView(R.id.act_diary_detail_child_name_tv)
    TextView childNameTv;
    @BindView(R.id.act_diary_detail_child_content_ll)
    LinearLayout childContentLl;
    @BindView(R.id.act_diary_detail_child_content_tv)
    TextView childContentTv;
    @BindView(R.id.act_diary_detail_content_tv)
    TextView mainContentTv;
    @BindView(R.id.act_diary_sound_tv)
    TextView soundTv;
    /**
     * Cleared and refilled by setDiaryContent on every load; createPicture appends one ImageView
     * per image path.
     */
    @BindView(R.id.act_diary_detail_image_ll)
    LinearLayout imageLl;
    @BindView(R.id.act_diary_tag_and_place_ll)
    LinearLayout tagAndPlaceLl;
    @BindView(R.id.act_diary_tag_tv)
    TextView tagTv;
    @BindView(R.id.act_diary_placename_tv)
    TextView placeTv;

    /**
     * Null until the first successful requestDiary. requestInviteTutor returns early and the share
     * response does nothing while it is null.
     */
    Diary diary;
    Api mApi;

    /**
     * Holds only the view most recently made by createPicture; each image load keeps its own view
     * through the parameter passed to initContentImage.
     */
    ImageView imageView;

    /**
     * Set by a share click just before requestShareLink and read only when the link arrives, so a
     * second click before the response changes the target platform.
     */
    String mPlatform;
    /**
     * Read once in bindView. It is sent as the diaryId field for query, share and edit, but as _id
     * for removal.
     */
    String diaryId;
    // Set when 邀请导师点评 opens the tutor list, so only that pick (1007) invites from here.
    boolean mInvitePick;

    @Override
    public int getContentLayout() {
        return R.layout.act_diary_detail;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        mApi = appComponent.getApi();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainEvent event) {
        // Event 1104 reloads the diary from the server and renders it again; 1007 is a tutor
        // picked in TutorListActivity, whose account is in getMessage; a pick made in the
        // editor is the editor's own.
        if(event.event_id == MainEvent.ADD_OR_EDIT_DIARY){
            requestDiary();
        } else if(event.event_id == MainEvent.INVITE_TUTOR && mInvitePick){
            // Cleared before the request so a later INVITE_TUTOR event starts no second invite
            // unless the invite row is tapped again.
            mInvitePick = false;
            requestInviteTutor(event.getMessage());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void bindView(View v, Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(this, null);
        // The fetch starts here, after the bound views exist, because setDiaryContent writes
        // straight into them.
        diaryId = getIntent().getStringExtra("DIARY_ID");
        requestDiary();
    }

    @OnClick({R.id.act_diary_detail_more_tv, R.id.back_tv, R.id.act_diary_detail_invite_ll})
    public void clickListener(View v) {
        switch (v.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.act_diary_detail_more_tv:
                shadowRl.setVisibility(View.VISIBLE);
                break;
            case R.id.act_diary_detail_invite_ll:
                // The flag must be set before launching the tutor list so that the pick event
                // coming back is handled by onMessageEvent.
                mInvitePick = true;
                TutorListActivity.launch(DiaryDetailActivity.this);
                break;
        }
    }

    @OnClick({R.id.act_diary_share_weixin_tv, R.id.act_diary_share_moments_tv, R.id.act_diary_share_qq_tv, R.id.act_diary_detail_shadow_rl, R.id.act_diary_edit_tv, R.id.act_diary_detail_close_iv, R.id.act_diary_delete_tv})
    public void diaryClickListenner(View v) {
        switch (v.getId()) {
            case R.id.act_diary_detail_shadow_rl:
                shadowRl.setVisibility(View.GONE);
                break;
            case R.id.act_diary_detail_close_iv:
                shadowRl.setVisibility(View.GONE);
                break;
            case R.id.act_diary_edit_tv:
                shadowRl.setVisibility(View.GONE);
                // Clearing the flag means an invite started earlier but never finished will not
                // fire when a pick posts the same event while the editor is in use.
                mInvitePick = false;
                EditDiaryActivity.launch(this, diaryId);
                break;
            case R.id.act_diary_share_weixin_tv:
                mPlatform = Wechat.NAME;
                requestShareLink();
                break;
            case R.id.act_diary_share_moments_tv:
                mPlatform = WechatMoments.NAME;
                requestShareLink();
                break;
            case R.id.act_diary_share_qq_tv:
                mPlatform = QQ.NAME;
                requestShareLink();
                break;
            case R.id.act_diary_delete_tv:
                // Deletion runs only from the listener handed to the confirmation dialog.
                SelectDialog.show(DiaryDetailActivity.this, "温馨提示", "是否删除日记?\t删除后无法恢复", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestRemoveDiary();
                    }
                });

                break;
        }
    }

    /**
     * The share link is used as both the title link and the content URL, so tapping either opens
     * it. platform names the target directly. The text is read from diary, so this runs only after
     * requestShareLink has checked that diary is non-null.
     */
    private void showShare(String platform, String title, String imageUrl, String s) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setPlatform(platform);
        oks.setTitle(title);
        oks.setTitleUrl(s);
        oks.setUrl(s);
        oks.setImageUrl(imageUrl);

        // 分享文本，日记正文为空时使用默认文本
        if (StringUtils.isEmpty(diary.getMainContent())){
            oks.setText("点击进入查看日记详情");
        }else {
            oks.setText(diary.getMainContent());
        }
        oks.show(DiaryDetailActivity.this);
    }

    /**
     * Every section sets its visibility both ways, so a reload after an edit hides sections that
     * became empty. The date is split across three views from tagTime; for example, a month string
     * "03" is parsed to 3 before MyDateUtil.getMonth formats it.
     */
    private void setDiaryContent() {
        yearTv.setText(TimeUtils.millis2String(diary.getTagTime(), new SimpleDateFormat("yyyy")));
        String s = TimeUtils.millis2String(diary.getTagTime(), new SimpleDateFormat("MM"));
        monthTv.setText(MyDateUtil.getMonth(Integer.parseInt(s)));
        dayTv.setText(TimeUtils.millis2String(diary.getTagTime(), new SimpleDateFormat("dd")));
        // The child stored under CHILD_INFO is cast to Child; its birthday and tagTime together
        // give the age text.
        Object childInfo = MySPUtils.get("CHILD_INFO");
        long birthday = ((Child) childInfo).getBirthday();
        childAgeTv.setText(MyDateUtil.getAge(birthday, diary.getTagTime()));

        if (!StringUtils.isEmpty(diary.getTitle())) {
            titleTv.setText(diary.getTitle());
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }

        if (!ObjectUtils.isEmpty(diary.getChildContent())) {
            childContentLl.setVisibility(View.VISIBLE);
            childNameTv.setText(((Child) MySPUtils.get("CHILD_INFO")).getNickname());
            // The child's words are indented with two tab characters.
            childContentTv.setText("\t\t" + diary.getChildContent());
        } else {
            childContentLl.setVisibility(View.GONE);
        }

        if (!ObjectUtils.isEmpty(diary.getMainContent())) {
            mainContentTv.setVisibility(View.VISIBLE);
            // The main text is first passed through SpliceStringUtil.descString with the diary
            // icon, then rendered as HTML, with the image getter supplying inline drawables.
            mainContentTv.setText(Html.fromHtml(SpliceStringUtil.descString(diary.getMainContent(), R.drawable.icon_diary), SpliceStringUtil.getImageGetterInstance(getBaseContext()), null));
        } else {
            mainContentTv.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(diary.getSound())) {
            soundTv.setVisibility(View.VISIBLE);
        } else {
            soundTv.setVisibility(View.GONE);
        }

        // Clearing before the loop keeps images from piling up when an edit event triggers a
        // reload.
        imageLl.removeAllViews();
        if (!ObjectUtils.isEmpty(diary.getImgList())) {
            imageLl.setVisibility(View.VISIBLE);
            for (int i = 0; i < diary.getImgList().size(); i++) {
                // imageLl is cleared above, so a reload shows each image once; each view is loaded
                // on its own. Image paths here always get the host prefixed; sharing prefixes only when
                // the path does not already start with "http".
                createPicture("http://images.example"+diary.getImgList().get(i));
            }
        } else {
            imageLl.setVisibility(View.GONE);
        }
        // The row is hidden only when both the tag list and the place name are empty.
        if (ObjectUtils.isEmpty(diary.getTabList()) && StringUtils.isEmpty(diary.getPlaceName())) {
            tagAndPlaceLl.setVisibility(View.GONE);
        } else {
            tagAndPlaceLl.setVisibility(View.VISIBLE);
            tagTv.setVisibility(View.VISIBLE);
            if (!ObjectUtils.isEmpty(diary.getTabList()) && diary.getTabList().size() > 0) {
                tagTv.setVisibility(View.VISIBLE);
                // Only the first tag is shown, wrapped in '#'; for example, tags ["a","b"] give
                // "#a#".
                tagTv.setText("#" + diary.getTabList().get(0) + "#");
            } else {
                tagTv.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(diary.getPlaceName())) {
                placeTv.setVisibility(View.VISIBLE);
                placeTv.setText(Html.fromHtml(SpliceStringUtil.descString2(diary.getPlaceName(), R.drawable.icon_location), SpliceStringUtil.getImageGetterInstance2(getBaseContext(), 9, 13), null));

                if (!ObjectUtils.isEmpty(diary.getTabList()) && diary.getTabList().size() > 0) {
                    // The place is aligned right when a tag shares the row and left when the place
                    // stands alone.
                    placeTv.setGravity(Gravity.RIGHT);
                } else {
                    placeTv.setGravity(Gravity.LEFT);
                }
            } else {
                placeTv.setVisibility(View.GONE);
            }
        }
        // Only the first comment is considered. There is no else branch, so when no tutor comment
        // exists the invite and comment rows keep the visibility they already have.
        if (!ObjectUtils.isEmpty(diary.getComList()) && !StringUtils.isEmpty(diary.getComList().get(0).getFaComment())) {
            inviteLl.setVisibility(View.GONE);
            faCommentLl.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(diary.getComList().get(0).getFaImg()))
                ImageLoaderUtils.displayRound(getBaseContext(), faAvatarIv, diary.getComList().get(0).getFaImg());
            if (!StringUtils.isEmpty(diary.getComList().get(0).getFaName()))
                faNameTv.setText(new String(Base64.decode(diary.getComList().get(0).getFaName(), Base64.DEFAULT), java.nio.charset.Charset.forName("UTF-8")));
            if (!StringUtils.isEmpty(diary.getComList().get(0).getFaComment())) {
                commentContentTv.setVisibility(View.VISIBLE);
                commentContentTv.setText(diary.getComList().get(0).getFaComment());
            }
        }
    }

    /**
     * bindToLifecycle ties the call to this activity's lifecycle. A non-zero code or empty data
     * shows the server message as a toast, and failures are ignored, leaving the previous content
     * on screen.
     */
    private void requestDiary() {
        ReqByDiaryId reqByDiaryId = new ReqByDiaryId();
        reqByDiaryId.diaryId = diaryId;
        mApi.queryDiary(reqByDiaryId)
                .compose(RxSchedulers.applySchedulers())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseObserver<DiaryListResponse>() {
                    @Override
                    public void onSuccess(DiaryListResponse diaryListResponse) {
                        if (diaryListResponse.getCode() == 0 && !ObjectUtils.isEmpty(diaryListResponse.getData())) {
                            diary = diaryListResponse.getData().get(0);
                            setDiaryContent();
                        } else {
                            ToastUtils.showShort(diaryListResponse.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }

                });
    }


    /**
     * 邀请导师点评: the loaded diary is saved unchanged but for faAccount, the picked tutor, who the
     * server then invites; the detail reloads as on 1104.
     */
    private void requestInviteTutor(String faAccount) {
        // Without a loaded entry there are no fields to resend, so the invite is dropped silently.
        if (diary == null) {
            return;
        }
        ReqAddDiary params = new ReqAddDiary();
        params.diaryId = diaryId;
        params.tagTime = diary.getTagTime();
        params.weight = diary.getWeight();
        params.height = diary.getHeight();
        params.title = diary.getTitle();
        params.sound = diary.getSound();
        params.placeName = diary.getPlaceName();
        params.privacy = diary.getPrivacy();
        params.mainContent = diary.getMainContent();
        params.childContent = diary.getChildContent();
        // Lists are joined with commas; for example, ["a","b"] becomes "a,b", and a null list
        // becomes an empty string.
        params.tabList = diary.getTabList() == null ? "" : TextUtils.join(",", diary.getTabList());
        params.imgList = diary.getImgList() == null ? "" : TextUtils.join(",", diary.getImgList());
        // This is the only field that differs from the loaded entry; every other field copies
        // diary so the edit leaves the content unchanged.
        params.faAccount = faAccount;
        mApi.editDiary(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse stringResponse) {
                        if (stringResponse.getCode() == 0) {
                            // Reloading lets setDiaryContent show the new comment state once the
                            // server reports success.
                            requestDiary();
                        } else {
                            ToastUtils.showShort(stringResponse.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }

                });
    }

    /**
     * 删除日记
     */
    private void requestRemoveDiary() {
        ReqByDiaryId reqByDiaryId = new ReqByDiaryId();
        // Removal sends the id in _id, unlike the other requests, which use diaryId.
        reqByDiaryId._id = diaryId;
        mApi.removeDiary(reqByDiaryId)
                .compose(RxSchedulers.applySchedulers())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse stringResponse) {
                        if (stringResponse.getCode() == 0) {
                            // The event is posted before finish so that subscribers can drop the
                            // deleted entry. On a non-zero code nothing happens and the screen
                            // stays open.
                            EventBus.getDefault().post(new MainEvent(MainEvent.DELETE_DIARY));
                            finish();
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }

                });
    }

    /**
     * 查询分享地址
     */
    private void requestShareLink() {
        ReqByDiaryId reqByDiaryId = new ReqByDiaryId();
        reqByDiaryId.diaryId = diaryId;
        mApi.getDiaryShareLink(reqByDiaryId)
                .compose(RxSchedulers.applySchedulers())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse stringResponse) {
                        // Both checks are needed because showShare reads diary for its text, and
                        // the response can arrive before any diary has loaded.
                        if (stringResponse.getCode() == 0 && diary != null) {
                            // The first element of the response data is taken as the share URL.
                            String shareUrl = stringResponse.getData().get(0);
                            String title = "孩子的成长日记";
                            String imageUrl="";
                            //分享的标题
                            if (!StringUtils.isEmpty(diary.getTitle())) {
                                title = diary.getTitle();
                            }
                            if (!ObjectUtils.isEmpty(diary.getImgList()) && diary.getImgList().size() >0){
                                imageUrl = diary.getImgList().get(0);
                                // A relative path such as "/a.jpg" gets the image host prefixed,
                                // while a path already starting with "http" is kept as is.
                                if (!imageUrl.startsWith("http")){
                                    imageUrl = "http://images.example"+imageUrl;
                                }
                            }
                            Log.d("lgp", "分享:--"+title+"---"+imageUrl+"---"+shareUrl);
                            showShare(mPlatform, title,imageUrl, shareUrl);
                            // The overlay closes only after the share sheet has been opened; a
                            // failed or non-zero response leaves it visible.
                            shadowRl.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }

                });
    }


    /**
     * The view is added at wrap_content size with margins of 6dp on the left and 10dp at the
     * bottom. It is added before the download so it keeps its place in the list order, and
     * initContentImage resizes it once the bitmap arrives.
     */
    private void createPicture(String url) {
        imageView = new ImageView(getBaseContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(ConvertUtils.dp2px(6), 0, 0, ConvertUtils.dp2px(10));
        imageView.setLayoutParams(layoutParams);
        imageLl.addView(imageView);

        initContentImage(imageLl, imageView, url);

    }

    private void initContentImage(final LinearLayout contentLl, final ImageView imageView, String url) {
        OkGo.<Bitmap>get(url)
                .execute(new BitmapCallback() {
                    @Override
                    public void onSuccess(Response<Bitmap> response) {
                        final Bitmap bitmap = response.body();
                        // 按图片宽高比，以容器宽度的90%计算显示尺寸
                        float scale_w = (float) bitmap.getWidth() / bitmap.getHeight();
                        // The container's measured width is used as it stands at callback time; if
                        // it measures 0, both width and height become 0.
                        float w = contentLl.getMeasuredWidth() * 0.9f;
                        ViewGroup.LayoutParams ivParams = imageView.getLayoutParams();
                        ivParams.width = (int) w;
                        ivParams.height = (int) (w / scale_w);
                        imageView.setLayoutParams(ivParams);
                        // The bitmap itself is assigned inside runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(bitmap);
                            }
                        });
                    }
                });
    }

    /**
     * Left empty because bindView already starts the load.
     */
    @Override
    public void initData() {

    }

    /**
     * Left empty; the screen reloads only through requestDiary, from bindView or an event.
     */
    @Override
    public void onRetry() {

    }
}
