package com.norvirel.fqchildren.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.norvirel.fqchildren.MyApp;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivityDelegate;

/**
 * Base of the app's activities. onCreate sets getContentLayout() as the content, binds the views,
 * runs initInjector with the application component, then calls bindView and initData.
 */
public abstract class BaseActivity extends RxAppCompatActivity implements ISupportActivity,
        BGASwipeBackHelper.Delegate {

    private final SupportActivityDelegate mDelegate = new SupportActivityDelegate(this);

    private ProgressDialog mLoadingDialog;

    private CountDownTimer mCountDownTimer;

    public abstract void initInjector(ApplicationComponent appComponent);

    public abstract int getContentLayout();

    public abstract void bindView(View contentView, Bundle savedInstanceState);

    public abstract void initData();

    public abstract void onRetry();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDelegate.onCreate(savedInstanceState);
        setContentView(getContentLayout());
        View contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        ButterKnife.bind(this);
        initInjector(MyApp.getInstance().getApplicationComponent());
        bindView(contentView, savedInstanceState);
        initData();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mDelegate.onPostCreate(savedInstanceState);
    }

    @Override
    public SupportActivityDelegate getSupportDelegate() {
        return mDelegate;
    }

    /**
     * Finds a fragment loaded by loadMultipleRootFragment, which tags each with its class name.
     */
    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * Pops the top back-stack entry if there is one; otherwise finishes the activity.
     */
    @Override
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    public <T> LifecycleTransformer<T> bindToLife() {
        return this.<T>bindToLifecycle();
    }

    public void showLoadingDialog(String message) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.setMessage(message);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Tells the user a request brought nothing back.
     */
    public void showFaild() {
        ToastUtils.showShort("请求失败，请稍后重试");
    }

    /**
     * Disables view for the given seconds while it shows the seconds left, then enables it again
     * with the text it had before.
     */
    public void countDownReSend(TextView view, long seconds) {
        countDownReSend(view, seconds, view.getText().toString(), view.getCurrentTextColor());
    }

    /**
     * Disables view for the given seconds while it shows the seconds left, then enables it again
     * showing text in color.
     */
    public void countDownReSend(final TextView view, long seconds, final String text, final int color) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        view.setEnabled(false);
        view.setText(seconds + "秒后重新发送");
        mCountDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setText(Math.round(millisUntilFinished / 1000.0) + "秒后重新发送");
            }

            @Override
            public void onFinish() {
                view.setEnabled(true);
                view.setText(text);
                view.setTextColor(color);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        hideLoadingDialog();
        mDelegate.onDestroy();
        super.onDestroy();
    }
}
