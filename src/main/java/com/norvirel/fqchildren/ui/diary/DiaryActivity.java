/*
 * Composes and publishes one diary entry for the current child. The entry can hold main text,
 * child-talk text, photos, a voice recording, a tag, a title, a location, a tutor account, a
 * privacy choice and a date. Title, location, tutor and custom-tag values come back from other
 * screens through EventBus and land in fields that requestAddDiary later reads. Publishing is a
 * chain of callbacks. It uploads the sound first if one was kept, then every selected picture.
 * When the count of returned image URLs equals the selection size, it posts addDiary. Recording
 * and playback share one button, driven by the three-state mStartRecording field, and both use a
 * fixed file path under external storage.
 */
package com.norvirel.fqchildren.ui.diary;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.RecordingService;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqAddDiary;
import com.norvirel.fqchildren.request.ReqByTime;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.adapter.FullyGridLayoutManager;
import com.norvirel.fqchildren.ui.adapter.GridImageAdapter;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.utils.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * bindView calls queryDiaryTag, which uses mApi, so initInjector must have run before bindView.
 * EventBus registration in bindView is paired with the unregister in onDestroy.
 */
public class DiaryActivity extends BaseActivity {

    /**
     * The type extra is read back in bindView. TYPE_CHILD_TALK (0) opens with the child-talk box
     * shown. TYPE_OF_DIARY (1) hides it behind an "open" button.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, DiaryActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @BindView(R.id.act_diary_top_title_tv)
    TextView topTitleTv;
    @BindView(R.id.act_diary_privacy_tv)
    TextView privacyTv;
    @BindView(R.id.act_diary_open_child_talk_tv)
    TextView openChildTalkTv;
    @BindView(R.id.act_diary_child_talk_ll)
    LinearLayout childTalkLl;

    @BindView(R.id.act_diary_title_tv)
    TextView titleTv;
    @BindView(R.id.act_diary_location_tv)
    TextView locationTv;
    @BindView(R.id.act_diary_et)
    EditText diaryEt;//主内容
    @BindView(R.id.act_diary_child_talk_et)
    EditText childTalkEt;//童言童语
    @BindView(R.id.act_diary_time_tv)
    TextView timeTv;
    @BindView(R.id.act_diary_add_record_tv)
    TextView addSoundTv;
    @BindView(R.id.act_diary_add_tag_tv)
    TextView addTagTv;
    @BindView(R.id.act_diary_child_talk_count_tv)
    TextView childTalkCountTv;
    /**
     * Injected in initInjector. Used for the tag query, every file upload and the final addDiary
     * call.
     */
    Api mApi;
    /**
     * Rebuilt on every onRecord call. onKeyDown and onDestroy reuse the last instance to stop the
     * service. It is null until the first onRecord, which is why onDestroy checks it.
     */
    Intent record_intent;
    @BindView(R.id.act_diary_recorder_rl)
    RelativeLayout recorderRl;
    @BindView(R.id.act_diary_recorder_finish_tv)
    TextView recorderFinishTv;
    @BindView(R.id.act_diary_recorder_reset_tv)
    TextView recorderResetTv;
    @BindView(R.id.act_diary_recorder_tip_tv)
    TextView recorderTipTv;
    @BindView(R.id.chronometer)
    Chronometer mChronometer;
    @BindView(R.id.act_diary_picture_rl)
    RelativeLayout pictuleRl;
    @BindView(R.id.act_diary_tutor_tv)
    TextView tutorTv;
    @BindView(R.id.act_diary_flowlayout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.act_diary_recorder_tv)
    ImageView recorderIv;
    @BindView(R.id.act_diary_tag_rl)
    RelativeLayout tagRl;
    LayoutInflater mInflater;

    /**
     * Created in code rather than bound, then added as a child of pictuleRl in
     * initImageRecyclerView.
     */
    RecyclerView picRecyclerView;
    /**
     * These strings start empty and are only replaced by events or by publish. requestAddDiary can
     * therefore send them even when the user never touched a field.
     */
    String mTitleStr = "";
    private String mPlaceNameStr = "";
    /**
     * Holds only "public" or "private". showPrivacyDialog sets it, and it is sent as the privacy
     * field.
     */
    private String mPrivacyStr = "public";//public / private
    /**
     * Filled from the first message of an INVITE_TUTOR event and sent as faAccount. The label
     * shows the event's second message instead.
     */
    private String mTutorAccountStr = "";
    private String childTalkStr = "";
    private String mainContentStr = "";
    /**
     * Stays empty unless a sound upload returns code 0 in requestUploadSound. The diary is then
     * sent with an empty sound field.
     */
    private String mSoundStr = "";
    /**
     * Set either by tapping a server tag in the flow layout or by a SET_DIARY_TAG event.
     * requestAddDiary sends it as tabList only when it is non-empty.
     */
    private String mTagStr = "";
    /**
     * Milliseconds of the chosen diary date. initData sets it to now, the date picker overwrites
     * it, and it is sent as tagTime.
     */
    long mTagTime;
    int mType;//mType==0 代表童言童语， ==1 代表日记

    /**
     * Runs on the main thread because every case writes a TextView. Each case keeps the value for
     * requestAddDiary and mirrors it on screen. Unknown event ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainEvent messageEvent) {
        switch (messageEvent.event_id) {
            case MainEvent.ADD_LOCATION:
                mPlaceNameStr = messageEvent.getMessage();
                locationTv.setText(messageEvent.getMessage());
                break;
            case MainEvent.INVITE_TUTOR:
                // The tutor event carries two values: the account that is stored and sent, and a
                // separate display text shown in tutorTv.
                mTutorAccountStr = messageEvent.getMessage();
                tutorTv.setText(messageEvent.getMessage1());
                break;
            case MainEvent.SET_DIARY_TITLE:
                mTitleStr = messageEvent.getMessage();
                titleTv.setText(messageEvent.getMessage());
                break;
            case MainEvent.SET_DIARY_TAG:
                mTagStr = messageEvent.getMessage();//标签
                addTagTv.setText(mTagStr);
                break;
            default:
                break;
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_diary;
    }

    @Override
    public void onRetry() {

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * The only place mApi is assigned.
     */
    @Override
    public void initInjector(ApplicationComponent appComponent) {
        mApi = appComponent.getApi();
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(this, null);
        // Asks for storage access up front. Recording, playback and uploads all read or write
        // files under external storage.
        PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE").request();
        // Must stay paired with the unregister in onDestroy. Otherwise events posted after the
        // screen closes would reach a destroyed activity.
        EventBus.getDefault().register(this);
        // Shared by the picture selector and the external image preview so both use the same
        // style.
        themeId = R.style.picture_default_style;
        mInflater = LayoutInflater.from(this);
        // A missing extra falls back to the child-talk layout. A value other than 0 or 1 leaves
        // both views as the layout file defines them.
        mType = getIntent().getIntExtra("type", TYPE_CHILD_TALK);
        topTitleTv.setText("成长日记");
        if (mType == TYPE_CHILD_TALK) {//童言童语
            openChildTalkTv.setVisibility(View.GONE);
            childTalkLl.setVisibility(View.VISIBLE);
        } else if (TYPE_OF_DIARY == mType) {//日记
            openChildTalkTv.setVisibility(View.VISIBLE);
            childTalkLl.setVisibility(View.GONE);
        }
        childTalkEt.setHint("记录下孩子想说的话");
        // Only afterTextChanged does work. It keeps the counter in step with the text; for
        // example, 12 typed characters show "12/100".
        childTalkEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                childTalkCountTv.setText(s.length() + "/100");
            }
        });
        // The grid is built before the tag query so the picture area exists even if the tag
        // request never returns.
        initImageRecyclerView();
        // The custom entry is added before any server tags so it stays at index 0. initTagLayout
        // gives index 0 its icon and its own click behaviour.
        tagList.add("自定义");
        queryDiaryTag();
    }

    @Override
    public void initData() {
        // Defaults the diary date to now. An untouched date therefore publishes with today's time,
        // and the picker opens on today.
        mTagTime = TimeUtils.getNowMills();
        timeTv.setText(TimeUtils.date2String(TimeUtils.getNowDate(),new SimpleDateFormat("yyyy-MM-dd")));
    }

    /**
     * Builds a 4-column image grid with 10dp spacing inside pictuleRl. The adapter gets the
     * current selectList and the add-picture listener, and the item click below reads the
     * selectList field. onActivityResult replaces that field and hands the new list to the adapter
     * again, which keeps both views of the selection in step.
     */
    private void initImageRecyclerView() {
        picRecyclerView = new RecyclerView(getApplicationContext());
        picRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ConvertUtils.dp2px(10), false));
        picRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        picRecyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);

        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);

        picRecyclerView.setAdapter(adapter);
        pictuleRl.addView(picRecyclerView);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards the empty selection so get(position) is only called when items exist.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // The returned code chooses the preview below: 1 opens the image pager at the
                    // tapped position, 2 plays video, 3 plays audio. Any other value does nothing.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(DiaryActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(DiaryActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(DiaryActivity.this).externalPictureAudio(media.getPath());
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Handles every row and button on the compose screen. Title and custom tag open fragments,
     * while location and tutor open activities. Their chosen values return asynchronously through
     * onMessageEvent, not through this method.
     */
    @OnClick({R.id.act_diary_title_ll,
            R.id.act_diary_add_record_tv,
            R.id.act_diary_location_ll,
            R.id.act_diary_privacy_ll,
            R.id.act_diary_time_ll,
            R.id.act_diary_cancel_tv,
            R.id.act_diary_tutor_ll,
            R.id.act_diary_open_child_talk_tv,
            R.id.act_diary_tag_rl,
            R.id.act_diary_publish_tv,
            R.id.act_diary_add_tag_tv})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.act_diary_title_ll:
                // Adds the fragment over act_diary_layout on the back stack, without hiding the
                // current one. onKeyDown then lets dispatchBackPress close it before the activity
                // itself.
                FragmentUtils.add(getSupportFragmentManager(), new DiaryTitleFragment(), R.id.act_diary_layout, false, true);
                break;
            case R.id.act_diary_location_ll:
                LocateActivity.launch(this);
                break;
            case R.id.act_diary_privacy_ll:
                // The keyboard is hidden first so it does not cover the bottom picker that is
                // about to open.
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                showPrivacyDialog();
                break;
            case R.id.act_diary_time_ll:
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                showDateDialog();
                break;
            case R.id.act_diary_add_record_tv:
                KeyboardUtils.hideSoftInput(this);
                // With permission already granted, the recorder panel opens at once. Otherwise it
                // opens only from the grant callback, and a denial leaves it hidden.
                if (!PermissionUtils.isGranted("android.permission.RECORD_AUDIO")) {
                    PermissionUtils.permission("android.permission.RECORD_AUDIO")
                            .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    recorderRl.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onDenied() {

                                }
                            })
                            .request();
                } else {
                    recorderRl.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.act_diary_cancel_tv:
                finish();
                break;
            case R.id.act_diary_tutor_ll:
                TutorListActivity.launch(this);
                break;
            case R.id.act_diary_open_child_talk_tv:
                childTalkLl.setVisibility(View.VISIBLE);
                break;
            case R.id.act_diary_tag_rl:
                // Tapping the tag overlay's own area closes it without changing mTagStr.
                tagRl.setVisibility(View.GONE);
                break;
            case R.id.act_diary_publish_tv:
                publish();
                break;
            case R.id.act_diary_add_tag_tv:
                KeyboardUtils.hideSoftInput(this);
                // Shows the tag overlay. Its contents exist only after queryDiaryTag has called
                // initTagLayout.
                tagRl.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Handles the buttons inside the recorder panel. mStartRecording decides whether the main
     * button records or plays back.
     */
    @OnClick({R.id.act_diary_recorder_finish_tv, R.id.act_diary_recorder_reset_tv,
            R.id.act_diary_recorder_tv, R.id.act_diary_recorder_rl})
    public void recorderClickListener(View view) {
        switch (view.getId()) {
            // Marks the recording as kept so publish uploads it first. The chronometer's elapsed
            // text, for example "00:12", becomes the label of the add-sound row.
            case R.id.act_diary_recorder_finish_tv://完成
                recorderRl.setVisibility(View.GONE);
                hasRecord = true;
                addSoundTv.setText(mChronometer.getText());
                break;
            case R.id.act_diary_recorder_reset_tv://重录
                // Re-record hides the finish and reset buttons and stops any playback. Because the
                // state is forced back to RECORDER_PREPARE, the onRecord call that follows starts
                // a fresh recording immediately.
                recorderResetTv.setVisibility(View.GONE);
                recorderFinishTv.setVisibility(View.GONE);
                if (mMediaPlayer != null) {
                    stopPlaying();
                }
                mStartRecording = RECORDER_PREPARE;
                onRecord(mStartRecording);
                break;
            case R.id.act_diary_recorder_tv://开始/停止录音
                // After recording has finished, the same button toggles playback. Before that, it
                // advances the recording state from prepare to recording to finished.
                if (mStartRecording == RECORDER_FINISH) {
                    onPlay(isPlaying);
                } else {
                    onRecord(mStartRecording);
                }
                break;
            // The panel itself is registered here with no action, so taps on its background do
            // nothing.
            case R.id.act_diary_recorder_rl:
                break;
        }
    }

    /**
     * Offers dates from January 1 two years before the current year up to today. In year Y, the
     * range is Y-2-01-01 through today. Calendar months are zero-based, so 0 here means January.
     */
    private void showDateDialog() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // mTagTime is positive after initData, so the picker opens on the stored date. The January
        // 1 fallback only applies when no time was ever set.
        if (mTagTime > 0) {
            selectedDate.setTime(TimeUtils.millis2Date(mTagTime));
        } else {
            selectedDate.set(Calendar.getInstance().get(Calendar.YEAR), 0, 1);
        }
        startDate.set(Calendar.getInstance().get(Calendar.YEAR) - 2, 0, 1);
        endDate.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DATE));
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stores the chosen date as milliseconds for the request and shows it as
                // yyyy-MM-dd.
                mTagTime = TimeUtils.date2Millis(date);
                timeTv.setText(TimeUtils.date2String(date,new SimpleDateFormat("yyyy-MM-dd")));
            }
        })
                .setOutSideCancelable(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCenterLabel(true)
                .isDialog(false)
                .build();
        pvTime.show();
    }

    /**
     * Two options are shown. Index 0 maps to "public" and every other choice to "private", while
     * the chosen label text is shown in privacyTv.
     */
    private void showPrivacyDialog() {
        final List<String> list = new ArrayList<>();
        list.add("公开");
        list.add("仅自己可见");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String str = list.get(options1);
                privacyTv.setText(str);
                if (str.equals("公开")) {
                    mPrivacyStr = "public";
                } else {
                    mPrivacyStr = "private";
                }
            }
        }).build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * Called only after server tags arrive. Positions line up with tagList because tagDatas was
     * copied from it. Position 0 is the custom entry: it gets a left icon and opens
     * DiaryTagFragment, whose result returns as a SET_DIARY_TAG event.
     */
    private void initTagLayout() {
        //标签
        tagFlowLayout.setAdapter(new TagAdapter<String>(tagDatas) {

            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView view = (TextView) mInflater.inflate(R.layout.tv, tagFlowLayout, false);
                view.setText(o);
                if (position == 0) {
                    Drawable top = getResources().getDrawable(R.mipmap.icon_custom);
                    // setCompoundDrawables draws nothing for a drawable without bounds, so the
                    // intrinsic minimum size is applied first.
                    top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                    view.setCompoundDrawables(top, null, null, null);
                }
                return view;
            }
        });
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (position == 0) {
                    tagRl.setVisibility(View.GONE);
                    FragmentUtils.add(getSupportFragmentManager(), new DiaryTagFragment(), R.id.act_diary_layout, false, true);
                } else {
                    // Picking a server tag stores it, closes the overlay and shows it on the
                    // add-tag row in one step.
                    mTagStr = tagList.get(position);
                    tagRl.setVisibility(View.GONE);
                    addTagTv.setText(mTagStr);
                }

                return true;
            }
        });
    }

    /**
     * Validates the input, then starts the upload chain. At least one of child-talk text, main
     * text or a picture is required, so a recording alone is rejected with a toast. The loading
     * dialog stays up until addDiary answers or a step fails.
     */
    private void publish() {
        childTalkStr = childTalkEt.getText().toString().trim();
        mainContentStr = diaryEt.getText().toString().trim();
        if (StringUtils.isEmpty(childTalkStr) && StringUtils.isEmpty(mainContentStr) && selectList.size() == 0) {
            ToastUtils.showShort("日记内容不能为空");
            return;
        }

        showLoadingDialog("发布中...");
        // Clears URLs left from an earlier failed attempt. Otherwise the size comparison in
        // requestUploadImg would count them toward the new selection.
        imgList.clear();
        // Order of the chain: sound upload, then picture uploads, then addDiary. Each later step
        // is started from the previous step's success callback.
        if (hasRecord) {
            requestUploadSound();
        } else {
            if (selectList.size() > 0) {
                // Starts one asynchronous upload per picture, pausing 200 ms between starts. Each
                // success appends its URL in the order responses arrive.
                for (int i = 0; i < selectList.size(); i++) {
                    requestUploadImg(i);
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // With no recording and no pictures, the diary is posted directly with empty sound
                // and image fields.
                requestAddDiary();
            }
        }
    }

    /**
     * Index 0 holds the custom entry added in bindView, followed by the server tags in response
     * order.
     */
    List<String> tagList = new ArrayList<>();
    /**
     * An array snapshot of tagList, built for the TagAdapter constructor.
     */
    String[] tagDatas;

    /**
     * Requests the tag list with time 0. Only a code-0 response with non-empty data fills the list
     * and builds the flow layout. Otherwise the tag overlay stays without tags.
     */
    private void queryDiaryTag() {
        ReqByTime reqByTime = new ReqByTime();
        reqByTime.time = 0;
        mApi.queryDiaryTab(reqByTime)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse stringResponse) {
                        if (stringResponse.getCode() == 0) {
                            if (!ObjectUtils.isEmpty(stringResponse.getData())) {
                                tagList.addAll(stringResponse.getData());
                                tagDatas = null;
                                // Rebuilt from the whole list so the adapter sees the custom entry
                                // followed by every server tag.
                                tagDatas = tagList.toArray(new String[tagList.size()]);
                                initTagLayout();
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    /**
     * Sends the recorded file as the multipart "file" part, alongside an empty origUrl part. On
     * code 0 it stores the returned path as mSoundStr and continues exactly as publish would
     * without a sound: pictures first if any, else addDiary. Any error hides the dialog and shows
     * a toast, which ends the chain.
     */
    private void requestUploadSound() {
        File pathFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/CSSN/cssn_recorder.mp4");
        RequestBody rqFile = RequestBody.create(MediaType.parse("audio/mpeg"), pathFile);
        MultipartBody.Builder mbBody = new MultipartBody.Builder();
        mbBody.setType(MultipartBody.FORM);
        mbBody.addFormDataPart("origUrl", ""); //上传的参数
        mbBody.addFormDataPart("file", pathFile.getName(), rqFile);//参数
        mApi.uploadFile(mbBody.build())
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse stringResponse) {
                        if (stringResponse.getCode() == 0) {
                            Log.d("lgp", stringResponse.getData().get(0));
                            // Only the first entry of the response data is used as the stored
                            // path.
                            mSoundStr = "http://media.example" + stringResponse.getData().get(0);
                            if (selectList.size() > 0) {
                                for (int i = 0; i < selectList.size(); i++) {
                                    requestUploadImg(i);
                                    try {
                                        Thread.sleep(200);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                requestAddDiary();
                            }
                        } else {
                            hideLoadingDialog();
                            ToastUtils.showShort("" + stringResponse.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        hideLoadingDialog();
                        ToastUtils.showShort(e.toString());
                    }
                });
    }

    /**
     * Uploads the picture at imgPosition, preferring the compressed file when the selector
     * produced one. The shared file field is overwritten on each call but is read only while
     * building this request body.
     */
    private void requestUploadImg(final int imgPosition) {
        if (!StringUtils.isEmpty(selectList.get(imgPosition).getCompressPath())) {
            file = new File(selectList.get(imgPosition).getCompressPath());
        } else {
            file = new File(selectList.get(imgPosition).getPath());
        }
        RequestBody rqFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Builder mbBody = new MultipartBody.Builder();
        mbBody.setType(MultipartBody.FORM);
        mbBody.addFormDataPart("origUrl", ""); //上传的参数
        mbBody.addFormDataPart("file", file.getName(), rqFile);//参数
        mApi.uploadFile(mbBody.build())
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse stringResponse) {
                        if (stringResponse.getCode() == 0) {
                            // Each successful upload appends one URL. For 3 pictures, the third
                            // success makes the count reach 3 and triggers requestAddDiary. If one
                            // of them fails, the count stops at 2 and the diary is never posted.
                            imgList.add(stringResponse.getData().get(0));
                            Log.d("lgp", "返回第" + imgPosition + "张" + stringResponse.getData().get(0) + ";");
                            String tempListStr = "";
                            if (imgList.size() >= 0) {
                                for (int x = 0; x < imgList.size(); x++) {
                                    if (x == imgList.size() - 1) {
                                        tempListStr += imgList.get(x);
                                    } else {
                                        tempListStr += imgList.get(x) + ",";
                                    }
                                }
                            }
                            // Publishing starts once every photo's upload has succeeded. With
                            // 3 photos, that is after the third successful response.
                            if (imgList.size() == selectList.size()) {
                                Log.d("lgp", "开始请求发布");
                                requestAddDiary();
                            }
                        } else {
                            // A non-zero code ends the chain here. The other uploads may still
                            // complete, but they cannot reach the full count.
                            hideLoadingDialog();
                            ToastUtils.showShort(stringResponse.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        hideLoadingDialog();
                        ToastUtils.showShort(e.toString());
                    }
                });
    }

    /**
     * Assembles the diary request from the fields that the events, pickers and uploads filled in.
     * The child id comes from the "CURRENT_CHILD_ID" preference. Latitude and longitude are always
     * sent empty.
     */
    private void requestAddDiary() {
        ReqAddDiary reqAddDiary = new ReqAddDiary();
        reqAddDiary.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        reqAddDiary.childContent = "" + childTalkStr;
        reqAddDiary.mainContent = "" + mainContentStr;
        reqAddDiary.tabList = "";
        reqAddDiary.sound = mSoundStr;
        reqAddDiary.title = "" + mTitleStr;
        reqAddDiary.tagTime = mTagTime;
        if (!StringUtils.isEmpty(mTagStr)) {
            reqAddDiary.tabList = mTagStr;
        }
        // The specific place label compared here is sent as an empty place name, so choosing it
        // publishes no location.
        if ("不显示位置".equals(mPlaceNameStr)) {
            reqAddDiary.placeName = "";
        } else {
            reqAddDiary.placeName = mPlaceNameStr;
        }
        reqAddDiary.latitude = "";
        reqAddDiary.longitude = "";
        reqAddDiary.privacy = mPrivacyStr;
        reqAddDiary.faAccount = mTutorAccountStr;
        String tempListStr = "";
        // Joins the uploaded URLs with commas, with none after the last one. For example,
        // ["a","b","c"] becomes "a,b,c", and an empty list sends "".
        if (imgList.size() >= 0) {
            for (int x = 0; x < imgList.size(); x++) {
                if (x == imgList.size() - 1) {
                    tempListStr += imgList.get(x);
                } else {
                    tempListStr += imgList.get(x) + ",";
                }
            }
            reqAddDiary.imgList = tempListStr;
        }

        mApi.addDiary(reqAddDiary)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse stringResponse) {
                        // The dialog is hidden before checking the code. On failure the screen
                        // stays open, and publishing again restarts the whole chain from publish.
                        hideLoadingDialog();
                        if (stringResponse.getCode() == 0) {
                            // On success, other screens are told a diary was added, the picture
                            // selector's cache is deleted and this screen closes.
                            EventBus.getDefault().post(new MainEvent(MainEvent.ADD_OR_EDIT_DIARY));
                            PictureFileUtils.deleteCacheDirFile(DiaryActivity.this);
                            finish();
                        } else {
                            ToastUtils.showShort("" + stringResponse.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        hideLoadingDialog();
                        ToastUtils.showShort(e.toString());
                    }
                });
    }

    /**
     * The parameter shadows the field; the field is the one assigned. In RECORDER_PREPARE it
     * creates the folder, restarts the chronometer from now, starts RecordingService and keeps the
     * screen on, then moves to RECORDING. In RECORDING it stops the clock and service, shows the
     * reset and finish buttons, and moves to RECORDER_FINISH. In RECORDER_FINISH it does nothing.
     */
    private void onRecord(int mStartRecording) {
        record_intent = new Intent(DiaryActivity.this, RecordingService.class);
        if (mStartRecording == RECORDER_PREPARE) {//准备
            this.mStartRecording = RECORDING;
            recorderIv.setBackgroundResource(R.drawable.icon_recording);
            File folder = new File(Environment.getExternalStorageDirectory() + "/CSSN");
            if (!folder.exists()) {
                //folder /CSSN doesn't exist, create the folder
                folder.mkdir();
            }
            mRecordPromptCount = 0;
            // Resetting the base to the current elapsed time makes the displayed time start from
            // zero for every new recording.
            mChronometer.setBase(SystemClock.elapsedRealtime());
            //开始计时
            mChronometer.start();
            mChronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer chronometer) {
                    // The counter runs 0, 1, 2, then is set to -1 and incremented back to 0. The
                    // prompt therefore shows one, two, three dots and repeats, advancing once per
                    // chronometer tick.
                    if (mRecordPromptCount == 0) {
                        recorderTipTv.setText("录音中.");
                    } else if (1 == mRecordPromptCount) {
                        recorderTipTv.setText("录音中..");
                    } else if (2 == mRecordPromptCount) {
                        recorderTipTv.setText("录音中...");
                        mRecordPromptCount = -1;
                    }
                    mRecordPromptCount++;
                }
            });
            //开始录音
            startService(record_intent);
            //keep screen on while recording
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // This text shows until the first tick replaces it with the dotted prompt.
            recorderTipTv.setText("开始录音.");
        } else if (mStartRecording == RECORDING) {//录音中
            this.mStartRecording = RECORDER_FINISH;
            recorderIv.setBackgroundResource(R.drawable.icon_listen);
            //停止记时
            mChronometer.stop();
            recorderTipTv.setText("试听");
            recorderResetTv.setVisibility(View.VISIBLE);
            recorderFinishTv.setVisibility(View.VISIBLE);
            // Stopping works with the new Intent because it names the same service class that was
            // started.
            stopService(record_intent);
            //allow the screen to turn off again once recording is finished
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Not playing and no player means start from the beginning. Not playing with a player means
     * resume the paused one. Playing means pause.
     */
    private void onPlay(boolean isPlaying) {
        if (!isPlaying) {
            //currently MediaPlayer is not playing audio
            if (mMediaPlayer == null) {
                //start from beginning
                startPlaying();
            } else {
                //resume the currently paused MediaPlayer
                resumePlaying();
            }

        } else {
            //pause the MediaPlayer
            pausePlaying();
        }
    }

    /**
     * Creates a new player for the fixed recording path. On IOException it releases the player and
     * restores the listen icon, so the next tap tries again from scratch. On completion,
     * stopPlaying releases the player, so a later tap starts from the beginning again.
     */
    private void startPlaying() {
        recorderIv.setBackgroundResource(R.drawable.icon_pause_02);
        mMediaPlayer = new MediaPlayer();
        isPlaying = true;
        try {
            String audioFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CSSN/cssn_recorder.mp4";
            mMediaPlayer.setDataSource(audioFile);
            mMediaPlayer.prepare();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mMediaPlayer.start();
                }
            });
        } catch (IOException e) {
            Log.e("lgp", "prepare() failed");
            mMediaPlayer.release();
            mMediaPlayer = null;
            isPlaying = false;
            recorderIv.setBackgroundResource(R.drawable.icon_listen);
            return;
        }
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                stopPlaying();
            }
        });
        //keep screen on while playing audio
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Keeps the player so onPlay takes the resume path next time. The keep-screen-on flag is left
     * as it was.
     */
    private void pausePlaying() {
        recorderIv.setBackgroundResource(R.drawable.icon_listen);
        mMediaPlayer.pause();
        isPlaying = false;
    }

    private void resumePlaying() {
        recorderIv.setBackgroundResource(R.drawable.icon_pause_02);
        mMediaPlayer.start();
        isPlaying = true;
    }

    /**
     * Callers check mMediaPlayer for null before calling, because stop, reset and release all
     * dereference it. Nulling it afterwards sends the next onPlay back through startPlaying.
     */
    private void stopPlaying() {
        recorderIv.setBackgroundResource(R.drawable.icon_listen);
        mMediaPlayer.stop();
        mMediaPlayer.reset();
        mMediaPlayer.release();
        mMediaPlayer = null;
        isPlaying = false;
        //allow the screen to turn off again once audio playing is finished
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 相册
     */
    private int themeId;                //主题样式
    /**
     * The same limit is given to the adapter and the selector, so both cap the selection at 20.
     */
    private int maxSelectNum = 20;      //可选择图片的数量
    /**
     * Limits the gallery to images, which matches the image media type used by requestUploadImg.
     */
    private int chooseMode = PictureMimeType.ofImage();     //ofAll()：图片+视频，ofImage()：图片，ofVideo()：视频，ofAudio()：音频
    private GridImageAdapter adapter;
    /**
     * The current picture selection. It is replaced wholesale by each gallery result, and publish
     * and the uploads read it by index.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * URLs returned by picture uploads during the current publish attempt. Its size is what
     * triggers requestAddDiary.
     */
    private List<String> imgList = new ArrayList<>();

    /**
     * The adapter's add cell opens the gallery through this listener.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            selectPictures();
        }
    };

    /**
     * 选中图册
     */
    private void selectPictures() {
        // Passing the current selection back in lets the gallery open with those items already
        // checked. The returned list then replaces the selection instead of adding to it.
        // Compression is on, so the upload can use getCompressPath.
        PictureSelector.create(this)
                .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeId)//主题样式设置
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Shared by every requestUploadImg call.
     */
    File file;
    private int lineWidth = 0;
    private int lineCount = 0;

    /**
     * Only a successful result for CHOOSE_REQUEST changes the selection. A cancelled gallery
     * leaves the previous pictures in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                selectList = PictureSelector.obtainMultipleResult(data);
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Back first closes an open recorder panel and resets the recorder to its initial state: clock
     * stopped, service stopped if recording, playback released and icons restored. It does not
     * change hasRecord. Next, it lets added fragments handle back. Only after that does the
     * activity get default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (recorderRl.getVisibility() == View.VISIBLE) {
                recorderRl.setVisibility(View.GONE);
                if (mChronometer != null) {
                    mChronometer.stop();
                    mChronometer.setBase(SystemClock.elapsedRealtime());
                }
                // The service is only running while in RECORDING, so it is stopped only in that
                // state.
                if (mStartRecording == RECORDING) {
                    stopService(record_intent);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//录音结束后，允许屏发光
                }
                if (mMediaPlayer != null) {
                    stopPlaying();
                }
                //恢复初始化状态
                mStartRecording = RECORDER_PREPARE;
                recorderTipTv.setText("开始录音");
                recorderResetTv.setVisibility(View.GONE);
                recorderFinishTv.setVisibility(View.GONE);
                recorderIv.setBackgroundResource(R.drawable.icon_record);
                return true;
            }
            if (FragmentUtils.dispatchBackPress(getSupportFragmentManager())) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stops a recording that was still in progress and releases any player, so neither outlives
     * the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mStartRecording == RECORDING && record_intent != null) {
            stopService(record_intent);
        }
        if (mMediaPlayer != null) {
            stopPlaying();
        }
    }

    //流布局 ********************************************
    private View addLineView() {
        // Returns an empty vertical LinearLayout meant to hold one line of child views.
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        return linearLayout;
    }

    /**
     * Inflates the same R.layout.tv item used for tags, without attaching it to lineView.
     */
    private View addChildView(ViewGroup lineView, String wordName) {
        TextView view = (TextView) mInflater.inflate(R.layout.tv, lineView, false);
        view.setText(wordName);
        return view;
    }

    /**
     * Recorder states in order. onRecord moves PREPARE to RECORDING to FINISH. Re-record and back
     * press return the state to PREPARE.
     */
    public static final int RECORDER_PREPARE = 0;
    public static final int RECORDING = 1;
    public static final int RECORDER_FINISH = 2;

    /**
     * The same path is built inline in requestUploadSound and startPlaying.
     */
    public static final String RECORDER_File = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CSSN/cssn_recorder.mp4";
    /**
     * Dot counter for the recording prompt. It is reset to 0 at each recording start.
     */
    private int mRecordPromptCount = 0;
    private int mStartRecording = RECORDER_PREPARE;
    private MediaPlayer mMediaPlayer = null;
    /**
     * Tracks whether the player is currently playing, so onPlay can choose between pause and start
     * or resume.
     */
    private boolean isPlaying = false;
    /**
     * Set only by the finish button. publish reads it to decide whether the sound upload runs
     * first.
     */
    private boolean hasRecord = false;
    /**
     * Values for the type extra read in bindView.
     */
    public static final int TYPE_CHILD_TALK = 0;
    public static final int TYPE_OF_DIARY = 1;

}
