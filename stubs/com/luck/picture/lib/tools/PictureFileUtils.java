// Stand-in for PictureSelector 2.x: removes the copies of picked files kept in the app cache.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    public static void deleteCacheDirFile(Context mContext) {
        // Same folder PictureSelector copies picked files into.
        File dir = new File(mContext.getCacheDir(), "picture_cache");
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    f.delete();
                }
            }
        }
    }
}
