// Stand-in for Kongzue Dialog v2: a confirm dialog (OK runs the listener, cancel just closes).
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SelectDialog {

    private static final String DEFAULT_OK = "确定";
    private static final String CANCEL = "取消";

    public static void show(Context context, String title, String content,
                            DialogInterface.OnClickListener okListener) {
        show(context, title, content, DEFAULT_OK, okListener);
    }

    public static void show(Context context, String title, String content, String okButtonText,
                            DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(okButtonText, okListener)
                .setNegativeButton(CANCEL, null)
                .show();
    }
}
