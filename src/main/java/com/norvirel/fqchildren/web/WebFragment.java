/*
 * Loads a web page into the fragment's root LinearLayout through AgentWeb and exposes the
 * "cssnNativeApis" JavaScript object to it. bindView reads the URL and query flag from the
 * arguments, appends the stored token, forces https and starts loading. Back handling comes from
 * both the system back press and the MainEvent.BACK bus event. Each path steps back through the
 * page history and pops the fragment only when no history remains. EventBus registration in
 * bindView is paired with unregistration in onDestroyView.
 */
package com.norvirel.fqchildren.web;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SPUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.ui.base.BaseFragment;
import com.just.agentweb.AgentWeb;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebFragment extends BaseFragment<WebPresenter> implements WebContract.View,FragmentUtils.OnBackClickListener{
    @BindView(R.id.frag_webview_ll)
    LinearLayout webviewLl;
    /**
     * Argument keys read in bindView. A HAVE_PARAMS value of 0 means the URL has no query string
     * yet.
     */
    public static final String WEB_URL = "WEB_URL";
    public static final String HAVE_PARAMS = "HAVE_PARAMS";
    private String mUrl = "";
    private int mHavaParams = 0;
    AgentWeb mAgentWeb;

    @Override
    public int getContentLayout() {
        return R.layout.frag_webview;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {

    }


    public static WebFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(WEB_URL, url);
        bundle.putInt(HAVE_PARAMS, 0);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A nonzero haveParams means the URL already has a query string, so the token is joined with
     * "&".
     */
    public static WebFragment newInstance(String url,int haveParams) {
        Bundle bundle = new Bundle();
        bundle.putString(WEB_URL, url);
        bundle.putInt(HAVE_PARAMS, haveParams);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void bindView(View view, Bundle saveState) {
        // Must be balanced by the unregister in onDestroyView, because EventBus rejects a second
        // registration of the same subscriber.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        mUrl = bundle.getString(WEB_URL);
        mHavaParams = bundle.getInt(HAVE_PARAMS);

        if (mHavaParams == 0) {
            mUrl = mUrl + "?token=" + SPUtils.getInstance().getString("TOKEN");
        } else {
            mUrl = mUrl + "&token=" + SPUtils.getInstance().getString("TOKEN");
        }
        mUrl = mUrl.replaceFirst("^http://", "https://");
        // The root view itself is the container, cast to LinearLayout, and the web view fills it
        // at match_parent (-1) in both directions.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent((LinearLayout) view, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(mUrl);
        mAgentWeb.getJsInterfaceHolder().addJavaObject("cssnNativeApis", new AndroidInterface(mAgentWeb, getContext()));


        // Replaces the chrome client on the AgentWeb web view so that each page console message is
        // logged at debug level, while keeping the default return value.
        mAgentWeb.getWebCreator().getWebView().setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Log.d("lgp",consoleMessage.message()+"");
                return super.onConsoleMessage(consoleMessage);
            }
        });
    }

    @Override
    public void onResume() {
        // Each lifecycle hook reaches the web view before calling super. The hooks assume bindView
        // has already created mAgentWeb.
        mAgentWeb.getWebLifeCycle().onResume();//恢复
        super.onResume();

    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause(); //暂停
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainEvent event) {
        switch (event.event_id) {
            case MainEvent.BACK:
                if (!mAgentWeb.back()){
                    FragmentUtils.pop(getFragmentManager());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Destroys the web view and leaves the bus before the fragment's views are released.
        mAgentWeb.getWebLifeCycle().onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public boolean onBackClick() {
        // back() returns false when there is no page history, and only then is the fragment
        // popped. The method returns true either way, so the press counts as handled.
        if(!mAgentWeb.back()){
            FragmentUtils.pop(getFragmentManager());
        }
        return true;
    }
}
