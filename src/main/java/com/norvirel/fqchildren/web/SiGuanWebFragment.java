/*
 * Hosts a web page in an AgentWeb view with a fixed button along the bottom that closes the page
 * and asks the main screen to change tab. The URL and a query flag come in through the argument
 * Bundle built by either factory. bindView reads them, appends the stored token and loads the page
 * into the root RelativeLayout. bindView exposes the "app" JavaScript object and adds the button.
 * The lifecycle overrides forward resume, pause and destroy to the AgentWeb view, so they depend
 * on bindView having created it.
 */
package com.norvirel.fqchildren.web;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.ui.base.BaseFragment;
import com.just.agentweb.AgentWeb;

import org.greenrobot.eventbus.EventBus;

public class SiGuanWebFragment extends BaseFragment implements FragmentUtils.OnBackClickListener {
    @BindView(R.id.frag_webview_rl)
    RelativeLayout parentRl;
    /**
     * Argument keys read back in bindView. A HAVE_PARAMS value of 0 means the URL has no query
     * string yet, and any other value means it already has one.
     */
    public static final String WEB_URL = "WEB_URL";
    public static final String HAVE_PARAMS = "HAVE_PARAMS";
    private String mUrl = "";
    private int mHavaParams = 0;
    AgentWeb mAgentWeb;
    TextView addTv;

    /**
     * Stores HAVE_PARAMS as 0, so the token is appended with "?". This suits URLs that carry no
     * query of their own.
     */
    public static SiGuanWebFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(WEB_URL, url);
        bundle.putInt(HAVE_PARAMS, 0);
        SiGuanWebFragment fragment = new SiGuanWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Pass a nonzero hava when the URL already has a query string, so the token is joined with "&"
     * instead of "?".
     */
    public static SiGuanWebFragment newInstance(String url, int hava) {
        Bundle bundle = new Bundle();
        bundle.putString(WEB_URL, url);
        bundle.putInt(HAVE_PARAMS, hava);
        SiGuanWebFragment fragment = new SiGuanWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_webview_siguan;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {

    }

    @Override
    public void bindView(View view, Bundle saveState) {
        Bundle bundle = getArguments();
        mUrl = bundle.getString(WEB_URL);
        mHavaParams = bundle.getInt(HAVE_PARAMS);

        if (mHavaParams == 0) {
            mUrl = mUrl + "?token=" + SPUtils.getInstance().getString("TOKEN");
        } else {
            mUrl = mUrl + "&token=" + SPUtils.getInstance().getString("TOKEN");
        }

        // The root view passed in is cast to RelativeLayout and gets the web view at match_parent
        // (-1) in both directions. go() starts loading the token-bearing URL straight away.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent((RelativeLayout) view, new RelativeLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(mUrl);

        if (mAgentWeb != null) {
            // Page scripts reach the AndroidInterface object under the name "app".
            mAgentWeb.getJsInterfaceHolder().addJavaObject("app", new AndroidInterface(mAgentWeb, getActivity()));
        }

        //添加底部按钮
        addTv = new TextView(getContext());
        // Full width (-1), 42dp tall, with 20dp margins on the left, right and bottom, so the
        // button floats just above the bottom edge.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, SizeUtils.dp2px(42));
        params.addRule(12);//在底部
        int margin = SizeUtils.dp2px(20);
        params.setMargins(margin, 0, margin, margin);
        addTv.setLayoutParams(params);
        addTv.setText("马上记一笔");
        addTv.setTextColor(Color.WHITE);
        addTv.setGravity(Gravity.CENTER);
        addTv.setBackgroundResource(R.drawable.selector_corner_blue_btn3);
        parentRl.addView(addTv);

        addTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops this fragment first and only then posts CHECK_TAB_SIGUAN on the default
                // bus, for whichever subscriber handles the tab switch.
                FragmentUtils.pop(getFragmentManager());
                EventBus.getDefault().post(new MainEvent(MainEvent.CHECK_TAB_SIGUAN));
            }
        });
    }


    @Override
    public void onResume() {
        // Resumes the web view before super.onResume, and onPause below pauses it before
        // super.onPause. Both use mAgentWeb without a null check, so they rely on bindView having
        // already run.
        mAgentWeb.getWebLifeCycle().onResume();//恢复
        super.onResume();

    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause(); //暂停

        super.onPause();
    }

    @Override
    public void onDestroyView() {

        // Releases the web view before the fragment's view hierarchy is torn down.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroyView();
    }

    @Override
    public boolean onBackClick() {
        // Always pops the whole fragment rather than stepping back through the page history.
        // Returning true marks the back press as handled.
        FragmentUtils.pop(getFragmentManager());
        return true;
    }

}
