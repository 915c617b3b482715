/*
 * Lets a user manage a grid of images for one account. It loads up to 30 items and places an add
 * tile first, then supports picking, uploading and deleting images. Picking starts in
 * selectPictures. onActivityResult sends each picked file through requestUploadImg and then
 * requestAddMien, which reloads the grid with getFAMienData after each successful add. The edit
 * label switches the adapter into a selection mode; delete reads the adapter's marked ids, sends
 * one delete request per id and drops the items locally without waiting for the replies. Every
 * network call is bound to the activity lifecycle and runs through RxSchedulers.applySchedulers.
 */
package com.norvirel.fqchildren.ui.tutor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.FAMien;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.helper.UserHelper;
import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.CourseApi;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqByID;
import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.response.FAMienResponse;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.adapter.EditFAMienAdapter;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.utils.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditTutorMienActivity extends BaseActivity {

    CourseApi courseApi;
    Api mApi;
    /**
     * Account whose items are listed. It is read from the launch intent in bindView and is sent
     * with each list request and set on the add tile.
     */
    String mAccount;

    @BindView(R.id.act_edit_tutor_mien_rcv)
    RecyclerView recyclerView;
    @BindView(R.id.act_edit_tutor_mien_edit_tv)
    TextView mEditTv;
    @BindView(R.id.act_edit_tutor_mien_delete_tv)
    TextView deleteTv;

    EditFAMienAdapter editFAMienAdapter;
    /**
     * Map from id to flag that delete takes from the adapter; an entry with value 1 is an item
     * marked for deletion.
     */
    HashMap<String, Integer> mMienMap = new HashMap<>();

    /**
     * Last file prepared for upload; each requestUploadImg call overwrites it before building its
     * request body from it.
     */
    File file;
    private int themeId;
    /**
     * Media from the latest gallery result; requestUploadImg reads items from it by index.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<String> imgList = new ArrayList<>();
    /**
     * Picker limit, recomputed before each pick so that existing images plus new picks stay within
     * 20.
     */
    private int maxSelectNum = 20;
    private int chooseMode = PictureMimeType.ofImage();


    /**
     * Starts this screen for the given account; bindView reads the same "account" extra back.
     */
    public static void launch(Activity activity, String account) {
        Intent intent = new Intent(activity, EditTutorMienActivity.class);
        intent.putExtra("account",account);
        activity.startActivity(intent);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_edit_tutor_mien;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        courseApi=appComponent.getCourseApi();
        mApi=appComponent.getApi();
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageViewInFragment(this,0,null);
        mAccount=getIntent().getStringExtra("account");
        themeId = R.style.picture_default_style;
        initRecyclerView();
    }

    @Override
    public void initData() {
        getFAMienData();
    }

    private void initRecyclerView() {
        // The adapter starts with no data; getFAMienData fills it later through refreshData.
        editFAMienAdapter = new EditFAMienAdapter(null);
        recyclerView.setLayoutManager(new GridLayoutManager(getBaseContext(), 3));
        recyclerView.setHasFixedSize(true);
        editFAMienAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the first tile opens the picker only when that tile is the add tile.
                // This check runs before the editing check, so the add tile opens the picker even
                // in edit mode. Other tiles toggle their selection only while editing and do
                // nothing otherwise.
                if (position == 0 && editFAMienAdapter.getItem(position).get_id().equals("add_icon")) {
                    selectPictures();
                }else if(editFAMienAdapter.isEditing()){

                    editFAMienAdapter.updateToSelect(position);
                }

            }
        });
        recyclerView.setAdapter(editFAMienAdapter);
    }

    @Override
    public void onRetry() {
    }



    @OnClick({R.id.act_edit_tutor_mien_cancel_tv, R.id.act_edit_tutor_mien_delete_tv, R.id.act_edit_tutor_mien_edit_tv})
    public void addClickListener(View view) {
        // All three bound views route here and are told apart by id.
        switch (view.getId()) {
            case R.id.act_edit_tutor_mien_cancel_tv:
                EditTutorMienActivity.this.finish();
                break;
            case R.id.act_edit_tutor_mien_delete_tv:
                delete();
                break;
            case R.id.act_edit_tutor_mien_edit_tv:
                edit();
                break;
        }
    }


    private void edit() {
        // The mode is read from the edit label's own text. The first label means not editing, so a
        // tap switches to editing, shows the other label and shows the delete button; any other
        // text switches back. notifyDataSetChanged then redraws every tile for the new mode.
        if ("编辑".equals(mEditTv.getText().toString())) {
            mEditTv.setText("完成");
            deleteTv.setVisibility(View.VISIBLE);
            editFAMienAdapter.setEditing(true);
        } else {
            mEditTv.setText("编辑");
            deleteTv.setVisibility(View.GONE);
            editFAMienAdapter.setEditing(false);
        }
        editFAMienAdapter.notifyDataSetChanged();
    }


    private void delete() {

        // Replaces the field with the adapter's current map of marked ids.
        mMienMap=   editFAMienAdapter.getMap();

        // One delete request is sent per entry whose value is 1. Entries with any other value are
        // skipped, and an empty map sends nothing.
        for(Map.Entry<String, Integer> entry:mMienMap.entrySet()){

            final String key=entry.getKey();
            if(1==entry.getValue()){
                deleteFAMien(key);
            }
        }

        // The screen leaves edit mode at once, without waiting for the requests. Resetting the
        // label to the first text keeps edit() in step, because edit() decides the mode from the
        // label.
        mEditTv.setText("编辑");

        deleteTv.setVisibility(View.GONE);

        editFAMienAdapter.setEditing(false);

        // Items are removed from the adapter locally; if a server delete fails, deleteFAMien
        // reloads the grid to show what the server still holds.
        editFAMienAdapter.delete();
    }

    private void selectPictures() {
        // The grid's size minus the add tile is the number of images held, so the picker allows
        // the rest of 20. With the add tile plus 5 images the size is 6, and up to 15 more can be
        // picked.
        maxSelectNum = 20 - (editFAMienAdapter.getData().size() - 1);

        // Result request code 188 must match the check in onActivityResult. Nothing is pre-marked:
        // the previous picks are uploaded already.
        PictureSelector.create(EditTutorMienActivity.this)
                .openGallery(chooseMode)
                .theme(themeId)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .imageFormat(PictureMimeType.PNG)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(false)
                .isGif(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .openClickSound(false)
                .selectionMedia(new ArrayList<LocalMedia>())
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK together with the picker's request code is handled; a cancelled pick
        // leaves the grid untouched.
        switch (resultCode) {
            case RESULT_OK:

                if (requestCode == PictureConfig.CHOOSE_REQUEST) {

                    // Replaces the previous pick list; every item in it is uploaded by index right
                    // away.
                    selectList = PictureSelector.obtainMultipleResult(data);

                    // The uploads start together and can finish in any order; each success sends
                    // its own add request and causes its own grid reload.
                    for(int i=0;i<selectList.size();i++){
                        requestUploadImg(i);
                    }


                }

                break;
        }
    }

    private void getFAMienData() {


        // Only the first page of up to 30 items is requested, and nothing on this screen asks for
        // more.
        ReqList reqList = new ReqList();
        reqList.page = 1;
        reqList.limit = 30;
        reqList.account = mAccount;

        courseApi.getFAStyleList(reqList)
                .compose(RxSchedulers.applySchedulers())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseObserver<FAMienResponse>() {
                    @Override
                    public void onSuccess(FAMienResponse faMienResponse) {
                        if (faMienResponse.getCode() == 0) {

                            List<FAMien> faMienList = faMienResponse.getData();

                            // The add tile is prepended only when the stored user info and its
                            // account are not empty. It uses the fixed id that the item click
                            // handler checks for.
                            if (!ObjectUtils.isEmpty(UserHelper.getUserInfo())) {

                                if (!ObjectUtils.isEmpty(UserHelper.getUserInfo().getAccount())) {
                                    FAMien faMienBean = new FAMien();
                                    faMienBean.set_id("add_icon");
                                    faMienBean.setAccount(mAccount);
                                    faMienList.add(0, faMienBean);
                                }
                            }

                            editFAMienAdapter.refreshData(faMienList);
                        } else {

                            // On a non-zero code the grid is replaced by just the add tile for a
                            // signed-in user; otherwise it keeps its current items.
                            if (!ObjectUtils.isEmpty(UserHelper.getUserInfo())) {

                                if (!ObjectUtils.isEmpty(UserHelper.getUserInfo().getAccount())) {

                                    List<FAMien> faMienList = new ArrayList<>();
                                    FAMien faMienBean = new FAMien();
                                    faMienBean.set_id("add_icon");
                                    faMienBean.setAccount(mAccount);
                                    faMienList.add(0, faMienBean);
                                    editFAMienAdapter.refreshData(faMienList);
                                }
                            }
                        }
                    }

                    // A network failure leaves the grid as it was and shows no message.
                    @Override
                    public void onFail(Throwable e) {
                    }
                });

    }

    /**
     * On failure the user is told and the grid is reloaded from here.
     */
    private void deleteFAMien(String id){

        ReqByID reqByID=new ReqByID();

        reqByID._id=id;

        courseApi.deleteFAStyle(reqByID)
                .compose(RxSchedulers.applySchedulers())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseObserver<FAMienResponse>() {
                    @Override
                    public void onSuccess(FAMienResponse faMienResponse) {
                        // A zero code needs no action, because delete has already removed the item
                        // locally.
                        if (faMienResponse.getCode() != 0) {
                            ToastUtils.showShort(faMienResponse.getMsg());
                            getFAMienData();
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        ToastUtils.showShort(e.toString());
                        getFAMienData();
                    }
                });
    }


    private void requestUploadImg(final int i) {

        // The compressed file is used when the picker produced one; otherwise the original path is
        // used.
        if (!StringUtils.isEmpty(selectList.get(i).getCompressPath())) {
            file = new File(selectList.get(i).getCompressPath());
        } else {
            file = new File(selectList.get(i).getPath());
        }


        RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), file);
        // The multipart form carries an empty origUrl field and the image in a part named file,
        // sent with a generic image media type.
        MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        mbody.addFormDataPart("origUrl", "");

        mbody.addFormDataPart("file", file.getName(), imageBody);

        mApi.uploadFile(mbody.build()).compose(RxSchedulers.applySchedulers())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse stringResponse) {
                        if (stringResponse.getCode() == 0) {

                            // Only the first returned URL is passed to requestAddMien.
                            requestAddMien(stringResponse.getData().get(0));

                        } else {
                            // A non-zero code or a failed call closes the loading dialog and shows
                            // the message. No add request follows, so the grid keeps its items.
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
     * Registers an uploaded image URL for the account. The grid is reloaded once it is added.
     */
    private void requestAddMien(String url){


        ReqByID reqByID=new ReqByID();

        // Only the media URL is set on the request.
        reqByID.mediaUrl=url;

        courseApi.addFAStyle(reqByID)
                .compose(RxSchedulers.applySchedulers())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseObserver<FAMienResponse>() {
                    @Override
                    public void onSuccess(FAMienResponse faMienResponse) {
                        // On success the whole grid is reloaded, so picking several images reloads
                        // it once per image.
                        if (faMienResponse.getCode() == 0) {
                            getFAMienData();
                        } else {
                            ToastUtils.showShort(faMienResponse.getMsg());
                        }
                    }

                    // A failure shows the error but does not reload the grid.
                    @Override
                    public void onFail(Throwable e) {
                        ToastUtils.showShort(e.toString());
                    }
                });
    }
}
