/*
 * Pairs the web fragments' view with WebPresenter through the base contract types, without adding
 * any methods of its own.
 */
package com.norvirel.fqchildren.web;

import com.norvirel.fqchildren.ui.base.BaseContract;

public interface WebContract {
    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

    }
}
