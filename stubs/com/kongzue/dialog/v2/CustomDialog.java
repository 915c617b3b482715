// Stand-in for Kongzue Dialog v2: a dialog showing an app-supplied view, bound when shown.
package com.kongzue.dialog.v2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

public class CustomDialog {

    public interface BindView {
        void onBind(View rootView);
    }

    private final Activity mActivity;
    private final View mView;
    private final BindView mBindView;
    private boolean mCanCancel = false;
    private Dialog mDialog;

    private CustomDialog(Activity activity, View view, BindView bindView) {
        mActivity = activity;
        mView = view;
        mBindView = bindView;
    }

    public static CustomDialog build(Activity context, View rootView, BindView bindView) {
        return new CustomDialog(context, rootView, bindView);
    }

    public CustomDialog setCanCancel(boolean canCancel) {
        mCanCancel = canCancel;
        if (mDialog != null) {
            mDialog.setCancelable(canCancel);
            mDialog.setCanceledOnTouchOutside(canCancel);
        }
        return this;
    }

    public void showDialog() {
        if (mDialog == null) {
            mDialog = new Dialog(mActivity);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(mView);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            if (mBindView != null) {
                mBindView.onBind(mView);
            }
        }
        mDialog.setCancelable(mCanCancel);
        mDialog.setCanceledOnTouchOutside(mCanCancel);
        mDialog.show();
    }

    public void doDismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
