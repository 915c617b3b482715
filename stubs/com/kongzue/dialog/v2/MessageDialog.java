// Stand-in for Kongzue Dialog v2: a message dialog with a single button.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MessageDialog {

    private static final String DEFAULT_BUTTON = "确定";

    public static void show(Context context, String title, String content) {
        show(context, title, content, DEFAULT_BUTTON, null);
    }

    public static void show(Context context, String title, String content, String buttonText,
                            DialogInterface.OnClickListener onOkButtonClickListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(buttonText, onOkButtonClickListener)
                .show();
    }
}
