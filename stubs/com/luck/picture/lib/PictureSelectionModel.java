// Stand-in for PictureSelector 2.x: the settings of one gallery request; forResult opens the system picker.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final PictureSelector selector;
    final int chooseMode;
    int themeId;
    int maxSelectNum = 9;
    int minSelectNum;
    int imageSpanCount = 4;
    int selectionMode = PictureConfig.MULTIPLE;
    boolean previewImage;
    boolean previewVideo;
    boolean enablePreviewAudio;
    boolean isCamera;
    boolean zoomAnim;
    String suffixType;
    String outputCameraPath;
    boolean enableCrop;
    boolean isCompress;
    boolean synOrAsy;
    int overrideWidth;
    int overrideHeight;
    boolean hideBottomControls;
    boolean isGif;
    boolean freeStyleCropEnabled;
    boolean circleDimmedLayer;
    boolean openClickSound;
    final List<LocalMedia> selectionMedias = new ArrayList<>();
    int cropCompressQuality = 90;
    int minimumCompressSize;

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        themeId = themeStyleId;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        previewImage = enablePreview;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enablePreview) {
        previewVideo = enablePreview;
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enablePreviewAudio) {
        this.enablePreviewAudio = enablePreviewAudio;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        this.zoomAnim = zoomAnim;
        return this;
    }

    public PictureSelectionModel imageFormat(String suffixType) {
        this.suffixType = suffixType;
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String outputCameraPath) {
        this.outputCameraPath = outputCameraPath;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    /** No real compression: a compressed media's compressPath is its path. */
    public PictureSelectionModel compress(boolean isCompress) {
        this.isCompress = isCompress;
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        this.synOrAsy = synOrAsy;
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hideBottomControls) {
        this.hideBottomControls = hideBottomControls;
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        this.isGif = isGif;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        this.freeStyleCropEnabled = freeStyleCropEnabled;
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        this.circleDimmedLayer = circleDimmedLayer;
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        this.openClickSound = openClickSound;
        return this;
    }

    /** Media already chosen; they stay selected and come back first in the result. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        // Unlike the library, where preselected items show as checked and can be unchecked, here
        // the user cannot deselect them.
        selectionMedias.clear();
        if (selectionMedia != null) {
            selectionMedias.addAll(selectionMedia);
        }
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int cropCompressQuality) {
        this.cropCompressQuality = cropCompressQuality;
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        minimumCompressSize = size;
        return this;
    }

    /** Opens the system picker; the result comes to the activity's onActivityResult. */
    public void forResult(int requestCode) {
        // Only chooseMode, selectionMode and maxSelectNum shape the picker here; theme, span
        // count, camera, crop, preview, gif and click sound settings are stored but never read,
        // whereas PictureSelector applies them in its own gallery screen.
        Activity activity = selector.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (chooseMode == PictureMimeType.ofAll()) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            intent.setType("image/*");
        }
        // The system picker puts no cap on the count, so maxSelectNum is not enforced while
        // picking, as PictureSelector's own gallery does it; obtainMultipleResult drops the items
        // beyond it instead.
        if (selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        PictureSelector.setPendingRequest(activity.getApplicationContext(), this);
        activity.startActivityForResult(intent, requestCode);
    }
}
