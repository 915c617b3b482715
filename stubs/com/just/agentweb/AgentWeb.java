// Stand-in for AgentWeb: puts a WebView (with a thin progress bar) into a parent view and loads a URL.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {

    private final WebView mWebView;
    private final FrameLayout mFrame;
    private final JsInterfaceHolder mJsInterfaceHolder;
    private final WebCreator mWebCreator;
    private final WebLifeCycle mWebLifeCycle;

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.getActivity());
    }

    @SuppressLint("SetJavaScriptEnabled")
    private AgentWeb(Context context, ViewGroup parent, ViewGroup.LayoutParams lp, boolean indicator) {
        mFrame = new FrameLayout(context);
        mWebView = new WebView(context);
        mFrame.addView(mWebView, new FrameLayout.LayoutParams(-1, -1));

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        final ProgressBar progress;
        if (indicator) {
            progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progress.setMax(100);
            int height = (int) (3 * context.getResources().getDisplayMetrics().density);
            mFrame.addView(progress, new FrameLayout.LayoutParams(-1, height, Gravity.TOP));
        } else {
            progress = null;
        }
        // Pages open inside this WebView rather than in an outside browser.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (progress != null) {
                    progress.setProgress(0);
                    progress.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progress != null) {
                    progress.setProgress(newProgress);
                    progress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            }
        });
        parent.addView(mFrame, lp);

        mJsInterfaceHolder = new JsInterfaceHolder(mWebView);
        mWebCreator = new WebCreator(mWebView);
        mWebLifeCycle = new WebLifeCycle(mWebView, mFrame);
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return mJsInterfaceHolder;
    }

    public WebCreator getWebCreator() {
        return mWebCreator;
    }

    public WebLifeCycle getWebLifeCycle() {
        return mWebLifeCycle;
    }

    /** Goes back in the page history; false when there is nothing to go back to. */
    public boolean back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public void clearWebCache() {
        mWebView.clearCache(true);
    }

    public static class AgentBuilder {
        private final Context mContext;

        AgentBuilder(Context context) {
            mContext = context;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            return new IndicatorBuilder(mContext, parent, lp);
        }
    }

    public static class IndicatorBuilder {
        private final Context mContext;
        private final ViewGroup mParent;
        private final ViewGroup.LayoutParams mLayoutParams;

        IndicatorBuilder(Context context, ViewGroup parent, ViewGroup.LayoutParams lp) {
            mContext = context;
            mParent = parent;
            mLayoutParams = lp;
        }

        public CommonBuilder useDefaultIndicator() {
            return new CommonBuilder(mContext, mParent, mLayoutParams, true);
        }
    }

    public static class CommonBuilder {
        private final Context mContext;
        private final ViewGroup mParent;
        private final ViewGroup.LayoutParams mLayoutParams;
        private final boolean mIndicator;

        CommonBuilder(Context context, ViewGroup parent, ViewGroup.LayoutParams lp, boolean indicator) {
            mContext = context;
            mParent = parent;
            mLayoutParams = lp;
            mIndicator = indicator;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(mContext, mParent, mLayoutParams, mIndicator));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb mAgentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            mAgentWeb = agentWeb;
        }

        /**
         * Does nothing in this stub because createAgentWeb has already built and set up the
         * WebView; in AgentWeb this call prepares the web view before the first load.
         */
        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            if (url != null && url.length() > 0) {
                mAgentWeb.mWebView.loadUrl(url);
            }
            return mAgentWeb;
        }
    }

    public static class JsInterfaceHolder {
        private final WebView mWebView;

        JsInterfaceHolder(WebView webView) {
            mWebView = webView;
        }

        @SuppressLint("JavascriptInterface")
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            // Registers the object without any check, whereas AgentWeb throws when the object has
            // no method annotated with @JavascriptInterface.
            mWebView.addJavascriptInterface(object, name);
            return this;
        }
    }

    public static class WebCreator {
        private final WebView mWebView;

        WebCreator(WebView webView) {
            mWebView = webView;
        }

        public WebView getWebView() {
            return mWebView;
        }
    }

    public static class WebLifeCycle {
        private final WebView mWebView;
        private final View mFrame;

        WebLifeCycle(WebView webView, View frame) {
            mWebView = webView;
            mFrame = frame;
        }

        public void onResume() {
            mWebView.onResume();
            mWebView.resumeTimers();
        }

        public void onPause() {
            mWebView.onPause();
            mWebView.pauseTimers();
        }

        public void onDestroy() {
            if (mFrame.getParent() instanceof ViewGroup) {
                ((ViewGroup) mFrame.getParent()).removeView(mFrame);
            }
            mWebView.stopLoading();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }
}
