// Stand-in for AndroidUtilCode LogUtils: debug log where the first of several arguments is the tag.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    public static void d(Object... contents) {
        String tag = "LogUtils";
        int start = 0;
        // For example, d("A", "b", "c") logs "b c" under tag A, while a single argument is logged
        // under tag LogUtils.
        if (contents != null && contents.length > 1) {
            tag = String.valueOf(contents[0]);
            start = 1;
        }
        StringBuilder sb = new StringBuilder();
        if (contents == null) {
            sb.append("null");
        } else {
            for (int i = start; i < contents.length; i++) {
                if (i > start) {
                    sb.append(' ');
                }
                sb.append(contents[i]);
            }
        }
        Log.d(tag, sb.toString());
    }
}
