/*
 * Shows a web page under an inflated title bar, together with a share overlay that can send the
 * page link through ShareSDK or copy it to the clipboard. bindView sets things up in order: it
 * registers on EventBus, adds the title bar to webviewLl, and reads the arguments. It then keeps
 * an untokenised https share link in mShareUrl, builds the tokenised https page URL, and finally
 * loads that URL into the same LinearLayout. The back arrow, the MainEvent.BACK event and the
 * system back press all step back through the page history first, and pop the fragment only when
 * no history is left. The lifecycle overrides drive the AgentWeb instance, and onDestroyView
 * undoes the bus registration.
 */
package com.norvirel.fqchildren.web;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.ui.base.BaseFragment;
import com.just.agentweb.AgentWeb;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TitleWebFragment extends BaseFragment<WebPresenter> implements WebContract.View,FragmentUtils.OnBackClickListener{
    @BindView(R.id.frag_webview_ll)
    LinearLayout webviewLl;
    @BindView(R.id.frag_webview_share_rl)
    RelativeLayout shareRl;
    public static final String WEB_URL = "WEB_URL";
    public static final String HAVE_PARAMS = "HAVE_PARAMS";
    /**
     * Set only by the four-argument factory. The other factories leave it out, so
     * Bundle.getBoolean yields false.
     */
    public static final String SHOW_RIGHT_ICON = "SHOW_RIGHT_ICON";
    /**
     * Despite the key's name, the value stored under it is a drawable resource id. An id of 0
     * means no icon, and that is what Bundle.getInt returns when the key is missing.
     */
    public static final String ICON_PATH = "ICON_PATH";
    private String mUrl = "";
    /**
     * Link used by the share and copy actions. It is derived from the raw argument URL before the
     * token is appended, so the login token never leaves the app through sharing.
     */
    private String mShareUrl = "";
    private int mHavaParams = 0;
    private boolean showRightIcon = false;
    private int iconResId;
    AgentWeb mAgentWeb;
    private ClipboardManager mClipboardManager;

    @Override
    public int getContentLayout() {
        return R.layout.frag_webview_title;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {

    }


    public static TitleWebFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(WEB_URL, url);
        bundle.putInt(HAVE_PARAMS, 0);
        TitleWebFragment fragment = new TitleWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A nonzero haveParams tells bindView that the URL already has a query string, so the token is
     * joined with "&" rather than "?".
     */
    public static TitleWebFragment newInstance(String url,int haveParams) {
        Bundle bundle = new Bundle();
        bundle.putString(WEB_URL, url);
        bundle.putInt(HAVE_PARAMS, haveParams);
        TitleWebFragment fragment = new TitleWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * drawableId replaces the title bar's right icon only when showRightIcon is true and the id is
     * not 0.
     */
    public static TitleWebFragment newInstance(String url,int haveParams,boolean showRightIcon,int drawableId) {
        Bundle bundle = new Bundle();
        bundle.putString(WEB_URL, url);
        bundle.putInt(HAVE_PARAMS, haveParams);
        bundle.putBoolean(SHOW_RIGHT_ICON,showRightIcon);
        bundle.putInt(ICON_PATH,drawableId);
        TitleWebFragment fragment = new TitleWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void bindView(View view, Bundle saveState) {
        // Paired with unregister in onDestroyView. EventBus throws if the same subscriber is
        // registered twice, so the view must be destroyed before bindView runs again for this
        // instance.
        EventBus.getDefault().register(this);
        mClipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        // The title bar is inflated without a parent and added to webviewLl before AgentWeb
        // attaches to the same layout, so it comes first in the child order, ahead of the web
        // view.
        View layoutTitle = LayoutInflater.from(getActivity()).inflate(R.layout.layout_title, null);
        ImageView cancelIv = (ImageView) layoutTitle.findViewById(R.id.layout_title_cancel_tv);
        ImageView rightIconIv = (ImageView) layoutTitle.findViewById(R.id.right_icon_iv);
        cancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mUrl is only read when the user taps. By then bindView has replaced it with the
                // final tokenised URL, so this check matches against that URL.
                if (mUrl.contains("topic-warehouse/index.html")){
                    ToastUtils.showShort("连按两次退出答题模式");
                }
                // back() returns false when the page has no history to go back to, and only then
                // is the fragment popped.
                if(!mAgentWeb.back()){
                    FragmentUtils.pop(getFragmentManager());
                }
            }
        });

        // Opens the share overlay whether or not a custom icon was supplied.
        rightIconIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareRl.setVisibility(View.VISIBLE);
            }
        });

        webviewLl.addView(layoutTitle);

        Bundle bundle = getArguments();
        mUrl = bundle.getString(WEB_URL);
        mHavaParams = bundle.getInt(HAVE_PARAMS);
        showRightIcon = bundle.getBoolean(SHOW_RIGHT_ICON);
        iconResId = bundle.getInt(ICON_PATH);

        if (showRightIcon && iconResId != 0){
            rightIconIv.setImageResource(iconResId);
        }

        mShareUrl = mUrl == null ? "" : mUrl.replaceFirst("^http://", "https://");


        // The token is appended before the scheme rewrite, so the final URL carries both the token
        // and https.
        if (mHavaParams == 0) {
            mUrl = mUrl + "?token=" + SPUtils.getInstance().getString("TOKEN");
        } else {
            mUrl = mUrl + "&token=" + SPUtils.getInstance().getString("TOKEN");
        }
        mUrl = mUrl.replaceFirst("^http://", "https://");
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(webviewLl, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(mUrl);
        // Page scripts reach the AndroidInterface object under the name "cssnNativeApis".
        mAgentWeb.getJsInterfaceHolder().addJavaObject("cssnNativeApis", new AndroidInterface(mAgentWeb, getContext()));

       // Replaces the WebChromeClient on the AgentWeb web view so that each page console message
       // is logged at debug level. The super call keeps the default return value.
       mAgentWeb.getWebCreator().getWebView().setWebChromeClient(new WebChromeClient(){
           @Override
           public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
               Log.d("lgp",consoleMessage.message()+"");
               return super.onConsoleMessage(consoleMessage);
           }
       });
    }

    @OnClick({R.id.frag_webview_share_rl,R.id.frag_wallet_share_wechat_rl,R.id.frag_wallet_share_friends_rl,R.id.frag_wallet_share_link_rl})
    public void walletClickListerner(View view) {
        // Every branch hides the overlay first, so tapping the overlay background just closes it,
        // and each share action closes it before acting.
        switch (view.getId()) {
            case R.id.frag_webview_share_rl:
                //关闭
                shareRl.setVisibility(View.GONE);
                break;
            case R.id.frag_wallet_share_wechat_rl:
                //微信好友
                shareRl.setVisibility(View.GONE);
                shareToWechat();
                break;
            case R.id.frag_wallet_share_friends_rl:
                //朋友圈
                shareRl.setVisibility(View.GONE);
                shareToFriends();
                break;
            case R.id.frag_wallet_share_link_rl:
                //复制链接
                shareRl.setVisibility(View.GONE);
                copyShareLink();
                break;
            default:
                break;
        }
    }

    private void clickShareButton() {
        shareRl.setVisibility(View.VISIBLE);
    }

    private void shareToWechat() {
        // Shares mShareUrl with a fixed title and image through the WeChat friends platform.
        // shareToFriends below differs only in using WeChat Moments.
        if (!StringUtils.isEmpty(mShareUrl)) {
            String title = "第四届示例机构全国现金流游戏大赛优惠课程报名入口\n";
            String imageUrl = "http://static.example/_img/logo.png";
            showShare(Wechat.NAME, title, imageUrl, mShareUrl);
        } else {
            ToastUtils.showShort("链接获取失败");
        }
    }

    private void shareToFriends() {
        if (!StringUtils.isEmpty(mShareUrl)) {
            String title = "第四届示例机构全国现金流游戏大赛优惠课程报名入口\n";
            String imageUrl = "http://static.example/_img/logo.png";
            showShare(WechatMoments.NAME, title, imageUrl, mShareUrl);
        } else {
            ToastUtils.showShort("链接获取失败");
        }
    }

    private void copyShareLink() {
        if (!StringUtils.isEmpty(mShareUrl)) {
            Uri clipUri = Uri.parse(mShareUrl);
            // Builds a URI clip from the share link, resolved through the activity's
            // ContentResolver, and makes it the clipboard's primary clip.
            ClipData clipData = ClipData.newUri(getActivity().getContentResolver(), "copy from demo",
                    clipUri);
            mClipboardManager.setPrimaryClip(clipData);
            ToastUtils.showShort("复制成功");
        } else {
            ToastUtils.showShort("复制失败");
        }
    }

    /**
     * Configures a one-shot ShareSDK share for the given platform. The same link is used for both
     * the title link and the content link, and the body text is fixed.
     */
    private void showShare(String platform, String title, String imageUrl, String newsUrl) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setPlatform(platform);
        oks.setTitle(title);
        oks.setTitleUrl(newsUrl);
        oks.setUrl(newsUrl);
        oks.setImageUrl(imageUrl);
        oks.setText("强烈推荐一款帮助少年财商启蒙的零花钱管理工具！");
        oks.show(mContext);
    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();//恢复
        super.onResume();

    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause(); //暂停

        super.onPause();
    }

    /**
     * Delivered on the main thread because it touches the web view and the fragment manager. Only
     * BACK is acted on, and it follows the same history-first rule as the title back arrow.
     */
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
        // Clears the web cache and destroys the web view, then unregisters from the bus, all
        // before the view hierarchy goes away.
        mAgentWeb.clearWebCache();
        mAgentWeb.getWebLifeCycle().onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public boolean onBackClick() {
        // Behaves like the title bar's back arrow: it shows the same toast on the quiz page and
        // steps back through the page history before popping. It always returns true, so the press
        // is treated as handled.
        if (mUrl.contains("topic-warehouse/index.html")){
            ToastUtils.showShort("连按两次退出答题模式");
        }
        if(!mAgentWeb.back()){
            FragmentUtils.pop(getFragmentManager());
        }
        return true;
    }
}
