/*
 * Presenter for the web fragments that takes an Api through constructor injection and keeps it in
 * mApi. No method in this class uses it.
 */
package com.norvirel.fqchildren.web;

import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.ui.base.BasePresenter;

import javax.inject.Inject;

public class WebPresenter extends BasePresenter<WebContract.View> implements WebContract.Presenter{

    /**
     * Package-private and set only by the injected constructor.
     */
    Api mApi;

    @Inject
    public WebPresenter(Api api){
        this.mApi = api;
    }
}
