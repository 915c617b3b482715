// Stand-in for PictureSelector 2.x: picks media through the system picker and shows media with outside viewers.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static final String TAG = "PictureSelector";

    // The settings of the last opened picker, read back when its result arrives.
    private static Context sAppContext;
    private static PictureSelectionModel sPending;

    private final WeakReference<Activity> mActivity;
    private int mThemeStyle;

    private PictureSelector(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    Activity getActivity() {
        return mActivity.get();
    }

    static void setPendingRequest(Context appContext, PictureSelectionModel model) {
        sAppContext = appContext;
        sPending = model;
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    public PictureSelector themeStyle(int themeStyleId) {
        // The theme is stored but never read; the library styles its preview screens with it.
        mThemeStyle = themeStyleId;
        return this;
    }

    /** Shows the media at position with an outside viewer. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        // Only this one media is shown, with no swiping through the list as in the library's own
        // preview screen.
        LocalMedia media = medias.get(position);
        String type = media.getPictureType() != null ? media.getPictureType() : "image/*";
        view(media.getPath(), type);
    }

    public void externalPictureVideo(String path) {
        // Hands the video to an outside app, where the library plays it in its own screen; with no
        // app for the type only a warning is logged.
        view(path, "video/*");
    }

    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    private void view(String path, String type) {
        Activity activity = mActivity.get();
        if (activity == null || path == null) {
            return;
        }
        Uri uri = path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no app to view " + path, e);
        }
    }

    /**
     * The media of a picker result: the media passed to selectionMedia (multiple mode) followed by
     * the picked ones, at most maxSelectNum. Picked content is copied to the cache so that
     * getPath() is a file path.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        // The request comes from static state left by the last forResult, not from the intent as
        // in the library. If the process was recreated, both this and the context are null: no
        // preselected media, no count limit, and every content URI is dropped by toLocalMedia.
        PictureSelectionModel request = sPending;
        Context context = sAppContext;
        if (request != null && request.selectionMode == PictureConfig.MULTIPLE) {
            result.addAll(request.selectionMedias);
        }
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int max = Integer.MAX_VALUE;
        if (request != null) {
            max = request.selectionMode == PictureConfig.MULTIPLE ? Math.max(1, request.maxSelectNum) : 1;
        }
        for (int i = 0; i < uris.size() && result.size() < max; i++) {
            LocalMedia media = toLocalMedia(context, uris.get(i), i);
            if (media == null) {
                continue;
            }
            if (request != null && request.isCompress) {
                media.setCompressed(true);
                media.setCompressPath(media.getPath());
            }
            result.add(media);
        }
        return result;
    }

    private static LocalMedia toLocalMedia(Context context, Uri uri, int index) {
        String scheme = uri.getScheme();
        String path;
        String mime = null;
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();
        } else {
            if (context == null) {
                return null;
            }
            ContentResolver resolver = context.getContentResolver();
            mime = resolver.getType(uri);
            String ext = mime == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
            File dir = new File(context.getCacheDir(), "picture_cache");
            dir.mkdirs();
            File out = new File(dir, "pick_" + System.currentTimeMillis() + "_" + index
                    + (ext == null ? "" : "." + ext));
            try (InputStream in = resolver.openInputStream(uri)) {
                if (in == null) {
                    return null;
                }
                try (OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        os.write(buf, 0, n);
                    }
                }
            } catch (IOException | SecurityException e) {
                Log.w(TAG, "cannot read " + uri, e);
                out.delete();
                return null;
            }
            path = out.getAbsolutePath();
        }
        if (path == null) {
            return null;
        }
        if (mime == null) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path)).toString());
            mime = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        }
        if (mime == null) {
            mime = "image/jpeg";
        }
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setPictureType(mime);
        media.setMimeType(PictureMimeType.pictureToVideo(mime));
        return media;
    }
}
