/*
 * Shows one diary entry by id. launch puts the id into the intent, bindView reads it and calls
 * requestDiary, and a successful reply stores the first returned Diary in the diary field.
 * setDiaryContent then fills the date, the child's age, the title and texts, the sound marker, the
 * pictures, the tag and place row and the first parent comment. Each picture is downloaded and
 * sized to the container width. An ADD_OR_EDIT_DIARY event on EventBus repeats the request so the
 * page reloads. The comment button lays CommentDiaryFragment over the page in
 * act_comment_diary_fl.
 */
package com.norvirel.fqchildren.ui.diary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FragmentUtils;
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
import com.norvirel.fqchildren.request.ReqByDiaryId;
import com.norvirel.fqchildren.response.DiaryListResponse;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.utils.ImageLoaderUtils;
import com.norvirel.fqchildren.utils.MyDateUtil;
import com.norvirel.fqchildren.utils.MySPUtils;
import com.norvirel.fqchildren.utils.SpliceStringUtil;
import com.norvirel.fqchildren.utils.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.model.Response;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p><b>功能</b> 日记详情</p>
 * <p>详细描述
 */
public class CommentDiaryActivity extends BaseActivity {

    /**
     * Taken from the application component in initInjector. Both network requests need it, so it
     * must be set before bindView calls requestDiary.
     */
    Api mApi;

    @BindView(R.id.act_diary_sound_tv)
    TextView soundTv;

    @BindView(R.id.act_diary_detail_day_tv)
    TextView dayTv;
    @BindView(R.id.act_diary_detail_month_tv)
    TextView monthTv;
    @BindView(R.id.act_diary_detail_year_tv)
    TextView yearTv;
    @BindView(R.id.act_diary_detail_child_age_tv)
    TextView childAgeTv;
    @BindView(R.id.act_diary_detail_title_tv)
    TextView titleTv;
    @BindView(R.id.act_diary_detail_child_content_ll)
    LinearLayout childContentLl;
    @BindView(R.id.act_diary_detail_child_name_tv)
    TextView childNameTv;
    @BindView(R.id.act_diary_detail_child_content_tv)
    TextView childContentTv;
    @BindView(R.id.act_diary_detail_content_tv)
    TextView mainContentTv;
    @BindView(R.id.act_diary_detail_image_ll)
    LinearLayout imageLl;
    @BindView(R.id.act_diary_tag_and_place_ll)
    LinearLayout tagAndPlaceLl;
    @BindView(R.id.act_diary_tag_tv)
    TextView tagTv;
    @BindView(R.id.act_diary_placename_tv)
    TextView placeTv;
    @BindView(R.id.act_diary_detail_fa_comment_ll)
    LinearLayout faCommentLl;
    @BindView(R.id.fa_avatar_iv)
    ImageView faAvatarIv;
    @BindView(R.id.fa_name_tv)
    TextView faNameTv;
    @BindView(R.id.act_diary_detail_comment_content_tv)
    TextView commentContentTv;

    /**
     * Holds only the most recently created picture view, because each createPicture call replaces
     * it. Each download callback works on the view it captured, not on this field.
     */
    ImageView imageView;

    /**
     * Read from the "DIARY_ID" extra in bindView. It is the key for the query and the removal, and
     * it is handed on to the comment fragment.
     */
    String diaryId;

    /**
     * Null until the first successful requestDiary. setDiaryContent and showShare read it without
     * a check, so they may only run after a diary has arrived.
     */
    Diary diary;

    /**
     * The extra key must match the one read in bindView, or diaryId stays null and the query is
     * sent without an id.
     */
    public static void launch(Context context, String diaryId) {
        Intent intent = new Intent(context, CommentDiaryActivity.class);
        intent.putExtra("DIARY_ID", diaryId);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_comment_diary;
    }

    @Override
    public void initInjector(ApplicationComponent mApplicationComponent) {
        mApi = mApplicationComponent.getApi();
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread, so the request it starts can touch views.
     * Events with any other id are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainEvent event) {
        if (event.event_id == MainEvent.ADD_OR_EDIT_DIARY) {
            requestDiary();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy, so events reach this screen only while it
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Without this the bus keeps a reference to the destroyed activity and would still call
        // onMessageEvent on it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(this, null);
        // The id must be stored before requestDiary runs, because the request reads it from the
        // field.
        diaryId = getIntent().getStringExtra("DIARY_ID");
        requestDiary();
    }

    /**
     * A single handler for both bound clicks, told apart by view id.
     */
    @OnClick({R.id.back_tv, R.id.act_diary_detail_comment_tv})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.act_diary_detail_comment_tv:
                // The fragment gets the same id, so the comment it submits attaches to the diary
                // shown here.
                CommentDiaryFragment commentFragment = CommentDiaryFragment.newInstance(diaryId);
                FragmentUtils.add(getSupportFragmentManager(), commentFragment, R.id.act_comment_diary_fl,
                        false, true);
                break;
        }
    }

    @Override
    public void onRetry() {

    }

    /**
     * Fills a one-key share dialog for one platform and opens it. The same url is used as the
     * title link and as the content link.
     */
    private void showShare(String platform, String title, String imgUrl, String url) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setPlatform(platform);
        //分享标题
        oks.setTitle(title);
        oks.setTitleUrl(url);
        oks.setUrl(url);
        oks.setImageUrl(imgUrl);
        // An empty main text is replaced by a fixed prompt, so the share never has blank text.
        if (StringUtils.isEmpty(diary.getMainContent())) {
            oks.setText("点击进入查看日记详情");
        } else {
            oks.setText(diary.getMainContent());
        }
        oks.show(this);
    }

    /**
     * Each section sets visibility on both branches. A reload after an edit therefore hides any
     * section the updated diary no longer has, instead of leaving old content showing.
     */
    private void setDiaryContent() {
        // 年
        yearTv.setText(TimeUtils.millis2String(diary.getTagTime(),
                new SimpleDateFormat("yyyy")));
        // 月
        String month = TimeUtils.millis2String(diary.getTagTime(),
                new SimpleDateFormat("MM"));
        // The month is formatted as two digits and parsed back to an int, so a tag time in March
        // gives "03", then 3, which is passed to MyDateUtil.getMonth.
        monthTv.setText(MyDateUtil.getMonth(Integer.parseInt(month)));
        // 日
        dayTv.setText(TimeUtils.millis2String(diary.getTagTime(),
                new SimpleDateFormat("dd")));
        // 孩子年龄
        Child mChild = (Child) MySPUtils.get("CHILD_INFO");
        // The age is measured from the stored child's birthday to the diary's tag time, so it is
        // the age on the diary date, not today.
        long diaryBirthday = mChild.getBirthday();
        long diaryTime = diary.getTagTime();
        childAgeTv.setText(MyDateUtil.getAge(diaryBirthday, diaryTime));

        if (!StringUtils.isEmpty(diary.getTitle())) {
            titleTv.setText(diary.getTitle());
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        if (!ObjectUtils.isEmpty(diary.getChildContent())) {
            childContentLl.setVisibility(View.VISIBLE);
            childNameTv.setText(((Child) MySPUtils.get("CHILD_INFO")).getNickname());
            // Two tab characters indent the first line of the child's text.
            childContentTv.setText("\t\t" + diary.getChildContent());
        } else {
            childContentLl.setVisibility(View.GONE);
        }
        if (!ObjectUtils.isEmpty(diary.getMainContent())) {
            mainContentTv.setVisibility(View.VISIBLE);
            // descString and the image getter let Html.fromHtml render icon_diary as an inline
            // image inside the main text.
            mainContentTv.setText(Html.fromHtml(SpliceStringUtil.
                    descString(diary.getMainContent(), R.drawable.icon_diary), SpliceStringUtil.getImageGetterInstance(getBaseContext()), null));
        } else {
            mainContentTv.setVisibility(View.GONE);
        }
        //声音
        if (!StringUtils.isEmpty(diary.getSound())) {
            soundTv.setVisibility(View.VISIBLE);
        } else {
            soundTv.setVisibility(View.GONE);
        }
        //图片
        if (!ObjectUtils.isEmpty(diary.getImgList())) {
            imageLl.setVisibility(View.VISIBLE);
            // Clears pictures from an earlier load, so a reload does not add a second copy of
            // every image.
            imageLl.removeAllViews();
            for (int i = 0; i < diary.getImgList().size(); i++) {
                // Each list entry is appended to a fixed host prefix, so the entries must be paths
                // relative to that host.
                String pictureUrl = "http://images.example" + diary.getImgList().get(i);
                createPicture(pictureUrl);
            }
        } else {
            imageLl.setVisibility(View.GONE);
        }
        //标签 地点
        if (ObjectUtils.isEmpty(diary.getTabList()) && StringUtils.isEmpty(diary.getPlaceName())) {
            // The whole row is hidden only when there are no tags and no place name.
            tagAndPlaceLl.setVisibility(View.GONE);
        } else {
            tagAndPlaceLl.setVisibility(View.VISIBLE);
            // Set visible first; the tag check just below corrects it when the list is empty.
            tagTv.setVisibility(View.VISIBLE);
            if (!ObjectUtils.isEmpty(diary.getTabList()) && diary.getTabList().size() > 0) {
                tagTv.setVisibility(View.VISIBLE);
                // Only the first tag is shown, wrapped in hashes, so a list of ["walk", "park"]
                // shows "#walk#".
                tagTv.setText("#" + diary.getTabList().get(0) + "#");
            } else {
                tagTv.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(diary.getPlaceName())) {
                placeTv.setVisibility(View.VISIBLE);
                placeTv.setText(Html.fromHtml(SpliceStringUtil.
                        descString2(diary.getPlaceName(), R.drawable.icon_location), SpliceStringUtil.getImageGetterInstance2(getBaseContext(), 9, 13), null));
                if (!ObjectUtils.isEmpty(diary.getTabList()) && diary.getTabList().size() > 0) {
                    // When a tag is also shown, the place sits on the same row and is pushed to
                    // the right. Without a tag it starts at the left.
                    placeTv.setGravity(Gravity.RIGHT);
                } else {
                    placeTv.setGravity(Gravity.LEFT);

                }
            } else {
                placeTv.setVisibility(View.GONE);
            }
        }
        // Only the first element of the comment list is read, and the block appears only when that
        // element has comment text.
        if (!ObjectUtils.isEmpty(diary.getComList())) {
            if (!StringUtils.isEmpty(diary.getComList().get(0).getFaComment())) {
                faCommentLl.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(diary.getComList().get(0).getFaImg())) {
                    ImageLoaderUtils.displayRound(getBaseContext(), faAvatarIv, diary.getComList().get(0).getFaImg());
                }
                if (!StringUtils.isEmpty(diary.getComList().get(0).getFaName())) {
                    try {
                        // The name arrives as Base64 of UTF-8 bytes. Invalid Base64 makes
                        // Base64.decode throw IllegalArgumentException, which is caught, leaving
                        // the name view unchanged.
                        String faName = new String(Base64.decode(diary.getComList().get(0).getFaName(),
                                Base64.DEFAULT), Charset.forName("UTF-8").name());
                        faNameTv.setText(faName);
                    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                if (!StringUtils.isEmpty(diary.getComList().get(0).getFaComment())) {
                    commentContentTv.setVisibility(View.VISIBLE);
                    commentContentTv.setText(diary.getComList().get(0).getFaComment());
                }
            }
        }
    }

    /**
     * The result comes back through BaseObserver. bindToLifecycle ties the subscription to this
     * activity's lifecycle, so a reply that arrives after the activity is destroyed is not
     * delivered.
     */
    private void requestDiary() {
        ReqByDiaryId request = new ReqByDiaryId();
        request.diaryId = diaryId;
        mApi.queryDiary(request)
                .compose(RxSchedulers.applySchedulers())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseObserver<DiaryListResponse>() {
                    @Override
                    public void onSuccess(DiaryListResponse response) {
                        // Both a zero code and a non-empty data list are needed. Only the first
                        // diary in the list is kept.
                        if (response.getCode() == 0 && !ObjectUtils.isEmpty(response.getData())) {
                            diary = response.getData().get(0);
                            setDiaryContent();
                        } else {
                            // On a non-zero code or empty data, only the server message is shown.
                            // The previous diary and views stay as they were.
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable t) {

                    }
                });
    }

    /**
     * Sends the id in the _id field rather than diaryId. On code 0 it posts DELETE_DIARY so other
     * subscribers can react, then closes the screen. Other codes do nothing.
     */
    private void requestRemoveDiary() {
        ReqByDiaryId request = new ReqByDiaryId();
        request._id = diaryId;
        mApi.removeDiary(request)
                .compose(RxSchedulers.applySchedulers())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse response) {
                        if (response.getCode() == 0) {
                            EventBus.getDefault().post(new MainEvent(MainEvent.DELETE_DIARY));
                            finish();
                        }
                    }

                    @Override
                    public void onFail(Throwable t) {

                    }
                });
    }

    /**
     * Adds one picture view to imageLl in list order, then starts its download.
     */
    private void createPicture(String url) {
        imageView = new ImageView(getBaseContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Gives a 6dp left margin and a 10dp bottom margin between stacked pictures.
        params.setMargins(ConvertUtils.dp2px(6), 0, 0, ConvertUtils.dp2px(10));
        imageView.setLayoutParams(params);
        imageLl.addView(imageView);
        // The view is added before the download, so the pictures keep list order even if the
        // downloads finish out of order.
        initContentImage(imageLl, imageView, url);
    }

    // 设置图片大小
    private void initContentImage(final LinearLayout mContentLl, final ImageView imgCanvas, String url) {
        // The download runs asynchronously. The view keeps its wrap-content size until the bitmap
        // arrives.
        OkGo.<Bitmap>get(url).execute(new BitmapCallback() {
            @Override
            public void onSuccess(Response<Bitmap> response) {

                final Bitmap bitmap = response.body();

                int w = bitmap.getWidth();
                int h = bitmap.getHeight();

                // The float casts keep the fraction; integer division of 800 by 600 would give 1
                // instead of about 1.333.
                float aspectRatio = (float) w / (float) h;

                // The container's width is read when the callback runs, after the layout has had
                // time to be measured.
                int containerWidth = mContentLl.getMeasuredWidth();

                // Each picture takes 90% of the container width, so a 1000px container gives a
                // width of 900.
                float imgWidth = containerWidth * 0.9f;

                /**
                 *  注意LayoutParams包
                 *
                 * android.view.ViewGroup.LayoutParams
                 * 和
                 * android.widget.LinearLayout.LayoutParams
                 *
                 */

                ViewGroup.LayoutParams params = imgCanvas.getLayoutParams();
                // The height is derived from the target width.
                params.width = (int) imgWidth;
                // The height keeps the picture's proportions. For an 800x600 bitmap in a 1000px
                // container this is 900 / 1.333 = 675.
                params.height = (int) (imgWidth / aspectRatio);

                // This is the same params object the view already holds, so its LinearLayout
                // margins are kept. Setting it again requests a new layout.
                imgCanvas.setLayoutParams(params);

                // The bitmap is set inside runOnUiThread so the view is changed on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        imgCanvas.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }
}
