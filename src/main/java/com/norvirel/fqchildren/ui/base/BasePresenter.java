package com.norvirel.fqchildren.ui.base;

/**
 * Holds the attached view. BaseFragment attaches it after injection and detaches it in
 * onDestroyView, so mView is null outside that window.
 */
public class BasePresenter<V extends BaseContract.BaseView> implements BaseContract.BasePresenter<V> {

    protected V mView;

    public BasePresenter() {
    }

    @Override
    public void attachView(V view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }
}
