/*
 * Holds the injected presenter and the host context for subclasses, and fixes the order of setup
 * in onCreateView: views are bound before initInjector so injection can see them, and the
 * presenter is filled before it is attached, so bindView and initData in subclasses can already
 * call it.
 */
package com.norvirel.fqchildren.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import butterknife.ButterKnife;

import com.norvirel.fqchildren.MyApp;
import com.norvirel.fqchildren.ui.inter.IBase;
import com.trello.rxlifecycle2.LifecycleTransformer;

import javax.inject.Inject;

/**
 * Base of the app's fragments. onCreateView inflates getContentLayout(), binds the views, runs
 * initInjector (which fills mPresenter), attaches the presenter to this view, then calls bindView
 * and initData. The presenter is detached in onDestroyView.
 */
public abstract class BaseFragment<P extends BaseContract.BasePresenter> extends SupportFragment implements IBase {

    /**
     * Filled by BaseFragment_MembersInjector.injectMPresenter when a subclass's initInjector
     * injects this fragment; it stays null if nothing injects it, which is why attachView and
     * onDestroyView both check for null.
     */
    @Inject
    protected P mPresenter;

    /**
     * The context passed to onAttach, so it is set before onCreateView runs.
     */
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // createView can be overridden; the default inflates getContentLayout() without adding it
        // to the container, because the fragment manager adds the returned view itself.
        View view = createView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // Must run before attachView, which reads mPresenter.
        initInjector(MyApp.getInstance().getApplicationComponent());
        attachView();
        bindView(view, savedInstanceState);
        initData();
        return view;
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getContentLayout(), container, false);
    }

    @SuppressWarnings("unchecked")
    private void attachView() {
        // A fragment with a presenter that does not implement BaseView never gets its presenter
        // attached, so the presenter's mView stays null.
        if (mPresenter != null && this instanceof BaseContract.BaseView) {
            mPresenter.attachView((BaseContract.BaseView) this);
        }
    }

    /**
     * Whether fragment transitions animate for this fragment. Fragments returning false appear
     * and disappear at once.
     */
    public boolean showAnimation() {
        return true;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (!showAnimation()) {
            // Alpha 1 to 1 over 0 ms keeps the view fully opaque and ends the transition at once,
            // replacing the default enter and exit animation.
            Animation none = new AlphaAnimation(1f, 1f);
            none.setDuration(0);
            return none;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    public <T> LifecycleTransformer<T> bindToLife() {
        return this.<T>bindToLifecycle();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the presenter's mView is null, so presenter callbacks that finish later must
        // not use the view.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
