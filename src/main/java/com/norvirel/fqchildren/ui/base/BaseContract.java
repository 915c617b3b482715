package com.norvirel.fqchildren.ui.base;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * MVP base types that every screen contract extends.
 */
public interface BaseContract {

    interface BaseView {
        /**
         * Ends a request stream with this view's lifecycle; presenters compose their requests
         * with it.
         */
        <T> LifecycleTransformer<T> bindToLife();
    }

    interface BasePresenter<T extends BaseView> {
        void attachView(T view);

        void detachView();
    }
}
