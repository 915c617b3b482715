/*
 * Loads an existing diary entry by id, fills the edit form with it, lets the user change its
 * fields, pictures and voice note, then uploads new media and submits the edit. Publishing is a
 * callback chain: publish reads the two text boxes and either uploads the finished recording
 * first, or starts one upload per newly selected picture, or submits at once. The sound upload's
 * success handler starts the picture uploads in the same way, and each picture success checks
 * whether all have arrived before calling requestAddDiary. URLs of pictures already on the diary
 * stay at the front of imgList, counted by mLoadedImgCount, and new upload URLs are appended after
 * them. Title, location and tutor arrive as EventBus events handled on the main thread, and
 * recording runs through a three-value state field that starts and stops RecordingService and then
 * plays the file back with MediaPlayer.
 */
package com.norvirel.fqchildren.ui.diary;

import android.app.Activity;
import android.content.Intent;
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

public class EditDiaryActivity extends BaseActivity {
    //Api接口的访问
    Api mApi;
    @Override
    public void initInjector(ApplicationComponent appComponent) {
        // mApi is the only route to the server in this class: the diary query, both file uploads
        // and the edit request all go through it.
        mApi = appComponent.getApi();
    }
    /**
     * The id is stored under the "diaryId" extra, which bindView reads into mDiaryId. It is then
     * sent both in the detail query and in the final edit request.
     */
    public static void launch(Activity activity, String id) {
        Intent intent = new Intent(activity, EditDiaryActivity.class);
        intent.putExtra("diaryId", id);
        activity.startActivity(intent);
    }

    @BindView(R.id.act_diary_et)
    EditText diaryEt;
    @BindView(R.id.act_diary_title_tv)
    TextView titleTv;
    @BindView(R.id.act_diary_open_child_talk_tv)
    TextView openChildTalkTv;
    @BindView(R.id.act_diary_child_talk_ll)
    LinearLayout childTalkLl;
    @BindView(R.id.act_diary_add_record_tv)
    TextView addSoundTv;
    @BindView(R.id.act_diary_privacy_tv)
    TextView privacyTv;
    @BindView(R.id.act_diary_time_tv)
    TextView timeTv;
    @BindView(R.id.act_diary_location_tv)
    TextView locationTv;
    @BindView(R.id.act_diary_tutor_tv)
    TextView tutorTv;
    @BindView(R.id.act_diary_child_talk_et)
    EditText childTalkEt;
    @BindView(R.id.act_diary_child_talk_count_tv)
    TextView childTalkCountTv;
    @BindView(R.id.act_diary_recorder_tv)
    ImageView recorderIv;
    @BindView(R.id.chronometer)
    Chronometer mChronometer;
    @BindView(R.id.act_diary_recorder_reset_tv)
    TextView recorderResetTv;
    @BindView(R.id.act_diary_recorder_finish_tv)
    TextView recorderFinishTv;
    @BindView(R.id.act_diary_recorder_tip_tv)
    TextView recorderTipTv;
    @BindView(R.id.act_diary_recorder_rl)
    RelativeLayout recorderRl;
    @BindView(R.id.act_diary_picture_rl)
    RelativeLayout pictuleRl;
    @BindView(R.id.act_diary_top_title_tv)
    TextView topTitleTv;
    /**
     * Built in code rather than bound from the layout, then added as a child of pictuleRl in
     * initImageRecyclerView.
     */
    RecyclerView picRecyclerView;
    LayoutInflater mInflater;
    /**
     * Holds the title sent on publish. It is set from the loaded diary or from a SET_DIARY_TITLE
     * event.
     */
    String mTitleStr="";
    private String mPlaceNameStr="";
    /**
     * Only "public" or "private" is ever set here by the picker; refreshUI copies the server's
     * value unchanged. It defaults to public.
     */
    private String mPrivacyStr="public";
    private String mTutorAccountStr="";
    private String childTalkStr="";
    private String mainContentStr="";
    private String mSoundStr ="";
    private String mTagStr ="";
    private int themeId;
    /**
     * The same limit of 20 is given both to the grid adapter and to the picture selector.
     */
    private int maxSelectNum = 20;
    private int chooseMode = PictureMimeType.ofImage();
    /**
     * Holds only the media picked in this screen, not the diary's existing pictures.
     * onActivityResult replaces it wholesale, and its size sets how many uploads publish starts.
     */
    private List<LocalMedia> selectList = new ArrayList<>();;
    /**
     * Server paths sent as the diary's pictures. The first mLoadedImgCount entries come from the
     * loaded diary, and each successful upload appends one more.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Number of leading imgList entries that came from the server. publish trims imgList back to
     * this length, and requestUploadImg subtracts it when counting finished uploads.
     */
    private int mLoadedImgCount = 0;
    private GridImageAdapter adapter;

    //音频录制
    private int mRecordPromptCount = 0;
    /**
     * Moves from RECORDER_PREPARE to RECORDING to RECORDER_FINISH as the mic button is tapped.
     * Reset and back-key dismissal return it to RECORDER_PREPARE.
     */
    private int mStartRecording = RECORDER_PREPARE;
    /**
     * The same file path is also built inline in requestUploadSound and startPlaying, so any
     * change to where the recording lives has to be made in all three places.
     */
    public static final String RECORDER_File   = Environment.getExternalStorageDirectory().getAbsolutePath() +
            "/CSSN/cssn_recorder.mp4";
    /**
     * Values of mStartRecording.
     */
    public static final int RECORDER_PREPARE = 0;
    public static final int RECORDING = 1;
    public static final int RECORDER_FINISH = 2;
    /**
     * Null until the first recording starts. onRecord builds a fresh intent on each call, and
     * onKeyDown and onDestroy reuse the last one to stop the service.
     */
    Intent record_intent;
    private MediaPlayer mMediaPlayer   = null;
    /**
     * Tracks whether the player is audibly running. It is true after start or resume and false
     * after pause, stop or a failed prepare, and onPlay uses it to pick between pausing and
     * resuming.
     */
    private boolean     isPlaying      = false;
    /**
     * Set only by the recorder's finish button. When true, publish uploads the recording before
     * anything else.
     */
    private boolean     hasRecord      = false;
    //时间
    long mTagTime;
    String mDiaryId;
    /**
     * Each event both stores the value that will be submitted and updates its label. For
     * INVITE_TUTOR the stored account (getMessage) differs from the text shown (getMessage1).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainEvent event) {
        switch (event.event_id) {
            case MainEvent.SET_DIARY_TITLE:
                mTitleStr = event.getMessage();
                titleTv.setText(event.getMessage());
                break;
            case MainEvent.ADD_LOCATION:
                mPlaceNameStr = event.getMessage();
                locationTv.setText(event.getMessage());
                break;
            case MainEvent.INVITE_TUTOR:
                mTutorAccountStr = event.getMessage();
                tutorTv.setText(event.getMessage1());
                break;
        }
    }
    @Override
    public int getContentLayout() {
        return R.layout.act_diary;
    }
    /**
     * Sets up the status bar and permissions, registers for events and reads the diary id. It then
     * builds the picture grid and starts the asynchronous detail request; the form is filled only
     * when that request returns.
     */
    @Override
    public void bindView(View mContextView, Bundle mSavedInstanceState) {
        //状态栏设置
        StatusBarUtil.setTransparentForImageView(this,null);
        //录音及存储权限的请求
        PermissionUtils.permission("android.permission.RECORD_AUDIO","android.permission.WRITE_EXTERNAL_STORAGE").request();
        //EventBus注册事件
        EventBus.getDefault().register(this);
        //相册选择器主题的初始化
        themeId             = R.style.picture_default_style;
        //日记id
        mDiaryId            = getIntent().getStringExtra("diaryId");
        topTitleTv.setText("成长日记");
        //童言童语的字数统计
        childTalkEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 100. For example, 37 characters displays
                // "37/100".
                childTalkCountTv.setText(s.length() + "/100");
            }
        });
        //图片的加载器
        initImageRecyclerView();
        //携带id网络请求具体参数
        requestDiaryById();
    }

    /**
     * Gives a new form today's date and the current time in milliseconds. If the loaded diary has
     * a date, refreshUI later replaces both.
     */
    @Override
    public void initData() {
        //当前时间的毫秒值
        mTagTime = TimeUtils.getNowMills();
        //以记录日期format的格式返回当前的时间
        timeTv.setText(TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd")));
    }
    /**
     * The grid's add cell calls this listener, which opens the gallery picker.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            selectPictures();
        }
    };
    private void initImageRecyclerView() {
        // The grid has 4 columns with 10 dp gaps between items and no gap at the outer edge, and
        // over-scroll glow is turned off.
        picRecyclerView = new RecyclerView(getApplicationContext());
        //item间隔
        picRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ConvertUtils.dp2px(10), false));
        //滚动模式
        picRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //设置layout样式
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        picRecyclerView.setLayoutManager(manager);
        // The adapter is given the selectList object itself. Because onActivityResult replaces
        // selectList with a new list, it has to hand that new list to the adapter again.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        //已选数据的初始化和添加加号按钮
        adapter.setList(selectList);
        //设置选择最大图片数
        adapter.setSelectMax(maxSelectNum);
        picRecyclerView.setAdapter(adapter);
        pictuleRl.addView(picRecyclerView);
        // Tapping a thumbnail opens a preview for the item at that position in selectList. The
        // preview kind depends on the code pictureToVideo returns: 1 for pictures, 2 for video, 3
        // for audio.
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The grid shows only newly selected media, so an empty selectList means there is
                // nothing to preview.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int mimeType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (mimeType) {
                        case 1:

                            PictureSelector.create(EditDiaryActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            //打开预览
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(EditDiaryActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(EditDiaryActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    /**
     * Each field is overwritten only when the server value is non-empty; otherwise the form keeps
     * its default or current value.
     */
    private void refreshUI(Diary data) {
        if(!StringUtils.isEmpty(data.getTitle())){
            titleTv.setText(data.getTitle());
            mTitleStr = data.getTitle();
        }
        if(!StringUtils.isEmpty(data.getChildContent())){
            // A stored child text opens that panel with the cursor placed at the end of the text.
            // Without one, the panel stays closed and only its opener is shown.
            openChildTalkTv.setVisibility(View.GONE);
            childTalkLl.setVisibility(View.VISIBLE);
            childTalkEt.setText(data.getChildContent());
            childTalkEt.setSelection(data.getChildContent().length());
        }else{
            Log.d("diary","童言童语："+data.getChildContent()+"为空");
            openChildTalkTv.setVisibility(View.VISIBLE);
            childTalkLl.setVisibility(View.GONE);
        }
        if(!StringUtils.isEmpty(data.getMainContent())){
            diaryEt.setText(data.getMainContent());
        }
        if(!ObjectUtils.isEmpty(data.getTabList())){
            // Joins the tags with commas, so ["a","b"] becomes "a,b". Nothing on this screen edits
            // tags, so the joined string is sent back unchanged.
            mTagStr = android.text.TextUtils.join(",", data.getTabList());
        }
        //语音
        if(!StringUtils.isEmpty(data.getSound())){
            // Keeping the stored sound path means an edit made without a new recording resubmits
            // the existing voice note.
            mSoundStr = data.getSound();
        }
        if(!ObjectUtils.isEmpty(data.getTagTime())){
            mTagTime = data.getTagTime();
            timeTv.setText(TimeUtils.millis2String(data.getTagTime(),new SimpleDateFormat("yyyy-MM-dd")));
        }
        if(!ObjectUtils.isEmpty(data.getPlaceName())){
            locationTv.setText(""+data.getPlaceName());
            mPlaceNameStr = data.getPlaceName();
        }
        if(!StringUtils.isEmpty(data.getPrivacy())){
            mPrivacyStr = data.getPrivacy();
            // Any privacy value other than "public" is shown with the private label.
            if("public".equals(data.getPrivacy())){
                privacyTv.setText("公开");
            }else{
                privacyTv.setText("仅个人可见");
            }

        }
        // Only the first entry's faName is shown, after Base64 decoding as UTF-8 text.
        // mTutorAccountStr is not filled from it, so faAccount stays empty unless a tutor is
        // picked through an INVITE_TUTOR event.
        if(!ObjectUtils.isEmpty(data.getComList()) && !ObjectUtils.isEmpty(data.getComList().get(0))){
            tutorTv.setText(new String(android.util.Base64.decode(data.getComList().get(0).getFaName(), android.util.Base64.DEFAULT), java.nio.charset.Charset.forName("UTF-8")));
        }
        if(!ObjectUtils.isEmpty(data.getImgList())){
            // The loaded paths go ahead of any new uploads, which requestUploadImg appends.
            imgList.addAll(data.getImgList());
            // For example, 3 stored pictures give mLoadedImgCount = 3, and new uploads go in from
            // index 3 onwards.
            mLoadedImgCount = imgList.size();
        }
    }
    @OnClick({R.id.act_diary_location_ll,R.id.act_diary_tutor_ll,R.id.act_diary_add_record_tv,
            R.id.act_diary_time_ll,R.id.act_diary_privacy_ll,R.id.act_diary_title_ll,R.id.act_diary_publish_tv,
            R.id.act_diary_cancel_tv,R.id.act_diary_open_child_talk_tv})
    public void clickListener(View v) {
        switch (v.getId()) {
            // The title editor is added on top of act_diary_layout and put on the back stack
            // without hiding this screen. onKeyDown pops it through dispatchBackPress.
            case R.id.act_diary_title_ll:
                //跳转日记标题编辑
                FragmentUtils.add(getSupportFragmentManager(), new DiaryTitleFragment(), R.id.act_diary_layout,false,true);
                break;
            case R.id.act_diary_tutor_ll:
                //跳转选择导师页面
                TutorListActivity.launch(this);
                break;
            case R.id.act_diary_location_ll:
                //跳转编辑位置页面
                LocateActivity.launch(this);
                break;
            // This only reveals the recorder panel; recording starts when the mic button inside it
            // is tapped.
            case R.id.act_diary_add_record_tv:
                //录音功能
                recorderRl.setVisibility(View.VISIBLE);
                break;
            case R.id.act_diary_time_ll:
                // The keyboard is hidden first so that it does not cover the bottom picker.
                if(KeyboardUtils.isSoftInputVisible(this)){
                    KeyboardUtils.hideSoftInput(this);
                }
                showDateDialog();
                break;
            case R.id.act_diary_privacy_ll:
                if(KeyboardUtils.isSoftInputVisible(this)){
                    KeyboardUtils.hideSoftInput(this);
                }
                showPrivacyDialog();
                break;
            case R.id.act_diary_cancel_tv:
                // Closes the screen without sending anything, so unpublished edits are dropped.
                finish();
                break;
            case R.id.act_diary_publish_tv:
                publish();
                break;
            // Reveals the child-talk input, which refreshUI otherwise opens only when the loaded
            // diary already has that text.
            case R.id.act_diary_open_child_talk_tv:
                openChildTalkTv.setVisibility(View.GONE);
                childTalkLl.setVisibility(View.VISIBLE);
                break;
        }
    }
    //录音的相关功能的响应点击事件绑定
    @OnClick({R.id.act_diary_recorder_tv,R.id.act_diary_recorder_finish_tv,R.id.act_diary_recorder_reset_tv,
            R.id.act_diary_recorder_rl})
    public void recorderClickListener(View v) {
        // The panel background (act_diary_recorder_rl) matches no case, so taps on it do nothing
        // and do not reach views behind the panel.
        switch (v.getId()) {
            case R.id.act_diary_recorder_tv:
                // Once a recording is finished, the mic button toggles playback. Before that, it
                // moves the recording state forward one step.
                if(mStartRecording==RECORDER_FINISH){
                    //录音完成后试听或暂停
                    onPlay(isPlaying);
                }else{
                    onRecord(mStartRecording);
                }
                break;
            case R.id.act_diary_recorder_finish_tv:
                recorderRl.setVisibility(View.GONE);
                hasRecord = true;
                // Copies the elapsed time shown by the chronometer, for example "00:12", onto the
                // add-recording label as a sign that a voice note is attached.
                addSoundTv.setText(mChronometer.getText());
                break;
            case R.id.act_diary_recorder_reset_tv:
                // Reset hides the finish and reset buttons and stops any playback. It then sets
                // the state back to PREPARE and calls onRecord, which starts a new recording
                // straight away.
                recorderResetTv.setVisibility(View.GONE);
                recorderFinishTv.setVisibility(View.GONE);
                if(mMediaPlayer != null){
                    stopPlaying();
                }
                mStartRecording = RECORDER_PREPARE;
                onRecord(mStartRecording);
                break;
        }
    }

    //按id获取日记详情
    private void requestDiaryById() {
        ReqByDiaryId params = new ReqByDiaryId();
        params.diaryId = mDiaryId;
        // Only the first diary in the response is used. A non-zero code or a failure leaves the
        // form with its initial values and shows no message.
        mApi.queryDiary(params)
                .compose(RxSchedulers.<DiaryListResponse>applySchedulers())
                .compose(this.<DiaryListResponse>bindToLifecycle())
                .subscribe(new BaseObserver<DiaryListResponse>() {
                    @Override
                    public void onSuccess(DiaryListResponse response) {
                        if (response.getCode() == 0) {
                            if(!ObjectUtils.isEmpty(response.getData().get(0))){
                                refreshUI(response.getData().get(0));
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
    }
    //上传日记的记录音频
    private void requestUploadSound() {
        // Uploads the recording as a multipart form with an empty origUrl part and the file part.
        // On success, mSoundStr becomes the host prefix joined to the returned path, and the same
        // branching as in publish follows.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                "/CSSN/cssn_recorder.mp4");
        RequestBody requestFile = RequestBody.create(MediaType.parse("audio/mpeg"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("origUrl", "");
        builder.addFormDataPart("file", file.getName(), requestFile );
        mApi.uploadFile(builder.build())
                .compose(RxSchedulers.<StringResponse>applySchedulers())
                .compose(this.<StringResponse>bindToLifecycle())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse response) {
                        if (response.getCode() == 0) {
                            Log.d("diary",response.getData().get(0));
                            mSoundStr = "http://files.example" +response.getData().get(0);
                            // Starts one upload per selected picture, pausing 200 ms after each
                            // start, so five pictures spread their starts over about one second.
                            // Submission itself waits for the last picture's success handler.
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
                                // Without new pictures, the diary is submitted as soon as the
                                // sound path is known.
                                requestAddDiary();
                            }
                        } else {
                            ToastUtils.showShort(""+response.getMsg());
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
     * Each requestUploadImg call reassigns this field before building its request body, so it only
     * holds the file of the upload most recently started.
     */
    File file;
    private void requestUploadImg(final int position) {
        // The compressed copy is used when the picker produced one, because the selector runs with
        // compress(true); otherwise the original file path is used.
        if (!StringUtils.isEmpty(selectList.get(position).getCompressPath())) {
            file = new File(selectList.get(position).getCompressPath());
        }else{
            file = new File(selectList.get(position).getPath());
        }
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("origUrl", "");
        builder.addFormDataPart("file", file.getName(), requestFile );
        mApi.uploadFile(builder.build())
                .compose(RxSchedulers.<StringResponse>applySchedulers())
                .compose(this.<StringResponse>bindToLifecycle())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse response) {
                        if (response.getCode() == 0) {
                            // URLs are appended in the order responses arrive. That order decides
                            // the order of the comma list sent in requestAddDiary.
                            imgList.add(response.getData().get(0));
                            Log.d("diary","第"+position+"张"+response.getData().get(0)+";");
                            // Builds a comma-separated copy of imgList only for the log line
                            // below.
                            if(imgList.size()>=0){
                                String picUrls = "";
                                for(int i=0;i<imgList.size();i++){
                                    if(i==imgList.size()-1){
                                        picUrls +=imgList.get(i);
                                    }else{
                                        picUrls +=imgList.get(i)+",";
                                    }
                                }
                                Log.d("DIARY","第"+position+"张:"+picUrls);
                            }
                            // The diary is sent once the uploads for every selected index have
                            // succeeded. imgList then holds URLs
                            // in the order responses arrived, which need not match the selection
                            // order.
                            if(imgList.size() - mLoadedImgCount == selectList.size()){
                                Log.d("diary","开始请求发布");
                                requestAddDiary();
                            }
                        } else {
                            // A rejected upload closes the loading dialog and shows the server
                            // message.
                            hideLoadingDialog();
                            ToastUtils.showShort(response.getMsg());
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
     * Builds the edit request from the fields filled by refreshUI, events, pickers and publish.
     * childTalkStr and mainContentStr are set only in publish, so this must run after publish.
     */
    private void requestAddDiary() {

        ReqAddDiary params = new ReqAddDiary();
        // The child comes from the "CURRENT_CHILD_ID" preference, not from the loaded diary.
        params.childId      = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        params.diaryId      = mDiaryId;
        //记录的具体的操作内容
        params.childContent = "" + childTalkStr;
        params.mainContent  = "" + mainContentStr;
        params.tabList      = mTagStr;
        params.sound        = mSoundStr;
        //标题
        params.title        = ""+mTitleStr;
        //日记时间
        params.tagTime      = mTagTime;
        //地区和位置信息
        if("不显示位置".equals(mPlaceNameStr)){
            params.placeName= "";
        }else{
            params.placeName= mPlaceNameStr;
        }
        // Coordinates are always sent empty; only the place name travels with the diary.
        params.latitude     = "";
        params.longitude    = "";
        //日记的隐私性
        params.privacy      = mPrivacyStr;
        params.faAccount    = mTutorAccountStr;
        if(imgList.size()>=0){
            String picUrls = "";
            // Joins the paths with commas and no trailing comma, so ["a","b","c"] becomes "a,b,c".
            // An empty imgList gives "".
            for(int i=0;i<imgList.size();i++){
                if(i==imgList.size()-1){
                    picUrls +=imgList.get(i);
                }else{
                    picUrls +=imgList.get(i)+",";
                }
            }
            params.imgList=picUrls;
        }
        mApi.editDiary(params)
                .compose(RxSchedulers.<StringResponse>applySchedulers())
                .compose(this.<StringResponse>bindToLifecycle())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse response) {
                        if (response.getCode() == 0) {
                            // On success, it posts ADD_OR_EDIT_DIARY to EventBus subscribers,
                            // deletes the picture selector's cache directory and closes the
                            // screen.
                            EventBus.getDefault().post(new MainEvent(MainEvent.ADD_OR_EDIT_DIARY));
                            //清除相册的缓存
                            PictureFileUtils.deleteCacheDirFile(EditDiaryActivity.this);
                            finish();
                        } else {
                            ToastUtils.showShort(""+response.getMsg());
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
     * Entry point for the publish button. It reads the text boxes, checks for content, then starts
     * the upload chain described above.
     */
    private void publish() {
        childTalkStr    = childTalkEt.getText().toString().trim();
        mainContentStr  = diaryEt.getText().toString().trim();
        // At least one of child text, main text or a newly selected picture is required. Pictures
        // already on the diary do not count toward this check.
        if (StringUtils.isEmpty(childTalkStr) && StringUtils.isEmpty(mainContentStr) && selectList.size() == 0) {
            ToastUtils.showShort("日记内容不能为空");
            return;
        }
        showLoadingDialog("发布中...");
        // Drops URLs appended by an earlier attempt that did not finish, so a retry does not send
        // them twice. For example, 3 loaded plus 2 left over gives subList(3, 5), which is cleared
        // back to size 3.
        imgList.subList(mLoadedImgCount, imgList.size()).clear();
        // The sound goes first when a recording was finished; its success handler then runs the
        // picture uploads or submits.
        if (hasRecord) {
            requestUploadSound();
        } else {
            if (selectList.size() > 0) {
                //上传带图的请求都需要延时循环的请求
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
        }
    }
    //时间选择器
    private void showDateDialog(){
        // 时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The picker opens on the diary's date when one is set, and otherwise on 1 January of the
        // current year.
        if(mTagTime>0){
            selectedDate.setTime(TimeUtils.millis2Date(mTagTime));
        }else{
            selectedDate.set(Calendar.getInstance().get(Calendar.YEAR), 0, 1);
        }
        // The allowed range runs from 1 January two years before the current year up to today. For
        // example, if the current year is Y, the earliest date is 1 January of Y-2.
        startDate.set(Calendar.getInstance().get(Calendar.YEAR) - 2, 0, 1);
        endDate.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is stored as milliseconds for tagTime and shown as yyyy-MM-dd.
                mTagTime = TimeUtils.date2Millis(date);
                timeTv.setText(TimeUtils.date2String(date,new SimpleDateFormat("yyyy-MM-dd")));
            }
        })
                .setOutSideCancelable(true)//点击外侧显示dialog是否关闭，默认true
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate,endDate)//起始终止年月日设定
                .isCenterLabel(true)
                .isDialog(false)
                .build();
        pvTime.show();
    }
    //隐私性选择器
    private void showPrivacyDialog(){
        // The two labels are shown in the picker in list order; index 0 means public.
        final List<String> list = new ArrayList<>();
        list.add("公开");
        list.add("仅自己可见");
        // 下拉框
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(EditDiaryActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String privacy = list.get(options1);
                privacyTv.setText(privacy);
                // Only the first label maps to "public"; any other choice stores "private".
                if(privacy.equals("公开")){
                    mPrivacyStr="public";
                }else{
                    mPrivacyStr="private";
                }
            }
        })
                .build();
        pvCustomOptions.setPicker(list);
        pvCustomOptions.show();
    }
    //加入图片音频的设置
    private void selectPictures(){
        // Passing selectList keeps earlier choices ticked. The picker returns the full new
        // selection to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(EditDiaryActivity.this)
                .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeId)//主题样式
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .imageFormat(".png")// 拍照保存图片格式后缀
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }
    //由前拍照等操作带来的的calceback
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                // The returned list replaces selectList entirely, so items unticked in the picker
                // are removed. It is passed to the adapter because the adapter still holds the old
                // list object.
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回二种压缩后的地址   图片原地址path和压缩地址compressPath
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }
    //通过这个点击录音
    private void onRecord(int recorderState) {
        // PREPARE starts recording and RECORDING stops it. FINISH is handled by playback in
        // recorderClickListener, so it does nothing here.
        record_intent = new Intent(this, RecordingService.class);
        if (recorderState == RECORDER_PREPARE) {
            //正在录音，正常来说点击麦的按钮即可
            mStartRecording = RECORDING;
            recorderIv.setBackgroundResource(R.drawable.icon_recording);
            //创建SD存储空间
            File file = new File(Environment.getExternalStorageDirectory() + "/CSSN");
            if(!file.exists()){
                file.mkdir();
            }
            //记时器开始
            mRecordPromptCount = 0;
            mChronometer.setBase(SystemClock.elapsedRealtime());
            mChronometer.start();
            mChronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer chronometer) {
                    // The counter cycles 0, 1, 2 to show one, two and three dots. At 2 it is set
                    // to -1, so the increment below returns it to 0 and the cycle repeats on each
                    // tick.
                    if (mRecordPromptCount == 0) {
                        recorderTipTv.setText("录音中.");
                    } else if(mRecordPromptCount == 1){
                        recorderTipTv.setText("录音中..");
                    } else if(mRecordPromptCount == 2){
                        recorderTipTv.setText("录音中...");
                        mRecordPromptCount = -1;
                    }
                    mRecordPromptCount++;
                }
            });
            // The service is started after the chronometer, and the screen is kept on while
            // recording; the RECORDING branch clears that flag again.
            startService(record_intent);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            recorderTipTv.setText("开始录音.");
        }else if(recorderState == RECORDING){
            //当前正在录音，录音完毕按钮状态变更
            mStartRecording = RECORDER_FINISH;
            // Stopping swaps the mic for a listen icon and shows the reset and finish buttons. The
            // chronometer keeps the final duration that the finish button copies.
            recorderIv.setBackgroundResource(R.drawable.icon_listen);
            mChronometer.stop();
            recorderTipTv.setText("试听");
            recorderResetTv.setVisibility(View.VISIBLE);
            recorderFinishTv.setVisibility(View.VISIBLE);
            stopService(record_intent);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
    //播放音频文件
    private void onPlay(boolean isPlaying) {
        // When nothing is playing, a null player means starting from the beginning and an existing
        // one means resuming after a pause. When playing, it pauses.
        if (!isPlaying) {
            //currently MediaPlayer is not playing audio
            if(mMediaPlayer == null){
                startPlaying(); //start from beginning
            }else {
                resumePlaying(); //resume the current file
            }
        } else {
            pausePlaying(); //pause the MediaPlayer
        }
    }

    //播放开始
    private void startPlaying() {
        //开始点击“停止“暂停播放
        recorderIv.setBackgroundResource(R.drawable.icon_pause_02);
        // The player reads the same file RecordingService was started to produce, and prepare()
        // runs synchronously before playback.
        mMediaPlayer = new MediaPlayer();
        isPlaying = true;
        try {
            mMediaPlayer.setDataSource(Environment.getExternalStorageDirectory().getAbsolutePath() +
                    "/CSSN/cssn_recorder.mp4");
            mMediaPlayer.prepare();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                }
            });
        } catch (IOException e) {
            Log.e("diary", "prepare() failed");
            // On a failed prepare, the player is released and the listen icon restored, so the
            // next tap tries again from scratch.
            mMediaPlayer.release();
            mMediaPlayer = null;
            isPlaying = false;
            recorderIv.setBackgroundResource(R.drawable.icon_listen);
            return;
        }
        //播放完成时刷新状态
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlaying();
            }
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    //播放暂停
    private void pausePlaying() {
        recorderIv.setBackgroundResource(R.drawable.icon_listen);
        // The player is kept, so resumePlaying continues from the paused position.
        mMediaPlayer.pause();
        isPlaying = false;
    }

    //继续播放
    private void resumePlaying() {
        recorderIv.setBackgroundResource(R.drawable.icon_pause_02);
        mMediaPlayer.start();
        isPlaying = true;
    }

    //停止播放
    private void stopPlaying() {
        // Requires a non-null player: the back key, reset and onDestroy check for that before
        // calling, and the completion listener always has its player. It releases the player and
        // sets the field to null, which onPlay reads as stopped.
        recorderIv.setBackgroundResource(R.drawable.icon_listen);
        mMediaPlayer.stop();
        mMediaPlayer.reset();
        mMediaPlayer.release();
        mMediaPlayer = null;
        isPlaying = false;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    //返回键的处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the recorder panel is open, back discards the session. It stops the
            // chronometer, any running recording service and playback, returns the state to
            // PREPARE, and keeps the screen open.
            if(recorderRl.getVisibility()==View.VISIBLE){
                recorderRl.setVisibility(View.GONE);
                if(mChronometer != null) {
                    mChronometer.stop();
                    mChronometer.setBase(SystemClock.elapsedRealtime());
                }
                //正在录音中
                if(mStartRecording==RECORDING) {
                    stopService(record_intent);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                mStartRecording=RECORDER_PREPARE;
                recorderTipTv.setText("开始录音");
                recorderResetTv.setVisibility(View.GONE);
                recorderFinishTv.setVisibility(View.GONE);
                recorderIv.setBackgroundResource(R.drawable.icon_record);

                //播放音频中
                if(mMediaPlayer != null){
                    stopPlaying();
                }
                return true;
            }else{
                // Otherwise, an added fragment such as the title editor gets the back press first;
                // only when none handles it does the activity's default run.
                if (FragmentUtils.dispatchBackPress(getSupportFragmentManager())) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus to match the registration in bindView. It stops the recording
        // service only if a recording is still running and releases any player.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(mStartRecording == RECORDING && record_intent != null){
            stopService(record_intent);
        }
        if(mMediaPlayer != null){
            stopPlaying();
        }
    }
    /**
     * Returns an empty vertical LinearLayout with no children.
     */
    private View addLineView() {
        LinearLayout mLayout = new LinearLayout(this);
        mLayout.setOrientation(LinearLayout.VERTICAL);

        return mLayout;
    }

    /**
     * Inflates R.layout.tv against the parent for layout parameters without attaching it, and sets
     * its text.
     */
    private View addChildView(ViewGroup parent,String tv) {
        TextView childView = (TextView) mInflater.inflate(R.layout.tv, parent, false);
        childView.setText(tv);
        return childView;
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-to-go-back is turned off for this screen.
        return false;
    }

    @Override
    public void onRetry() {
    }
}
