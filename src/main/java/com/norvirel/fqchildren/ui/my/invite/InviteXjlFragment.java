/*
 * Shows the signed-in user's invite card and lets them share it. bindView registers with EventBus
 * and fills the avatar and decoded nickname from UserHelper. initData then asks the presenter for
 * the invite URL and for the envoy status, and the answers come back through
 * returnInviteRegUrlData and returnFaEnvoyData. The URL answer sets urlString and draws its QR
 * code, and the share and copy-link clicks only work once urlString is set. A SHARE_APP event
 * opens the share overlay, every click hides it again, and onDestroyView unregisters from
 * EventBus.
 */
package com.norvirel.fqchildren.ui.my.invite;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.UserInfo;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.component.DaggerHttpComponent;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.helper.UserHelper;
import com.norvirel.fqchildren.request.ReqByAccount;
import com.norvirel.fqchildren.request.ReqByTime;
import com.norvirel.fqchildren.response.BooleanResponse;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.base.BaseFragment;
import com.norvirel.fqchildren.ui.my.contract.InviteShareContract;
import com.norvirel.fqchildren.ui.my.presenter.InviteSharePresenter;
import com.norvirel.fqchildren.utils.ImageLoaderUtils;
import com.norvirel.fqchildren.utils.ZXingUtil;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InviteXjlFragment extends BaseFragment<InviteSharePresenter> implements InviteShareContract.View {

    @BindView(R.id.frag_invite_share_avatar_iv)
    ImageView avatarIv;//头像

    @BindView(R.id.frag_invite_share_name_tv)
    TextView nameTv;

    @BindView(R.id.frag_invite_share_erweima_iv)
    ImageView erweimaIv;

    @BindView(R.id.frag_invite_share_envoy_tag_iv)
    ImageView envoyTagIv;

    @BindView(R.id.share_content_rl)
    RelativeLayout shareContentRl;

    @BindView(R.id.frag_invite_share_shadow_rl)
    RelativeLayout shareShadowRl;

    @BindView(R.id.share_content_bg_iv)
    ImageView shareContentBgIv;

    @BindView(R.id.logo_image)
    ImageView logoIv;

    /**
     * Snapshot read once in bindView; later changes to the stored user are not reflected here.
     */
    private UserInfo userInfo;

    /**
     * Obtained in bindView; the copy-link click writes to it.
     */
    ClipboardManager mClipboardManager;

    /**
     * Null until returnInviteRegUrlData gets code 0 with a non-empty first entry. Until then the
     * Wechat, moments and link clicks show a failure toast instead of sharing.
     */
    String urlString;

    /**
     * Attaches an empty Bundle, so the fragment takes no arguments and reads its user data from
     * UserHelper instead.
     */
    public static InviteXjlFragment newInstance() {
        Bundle args = new Bundle();
        InviteXjlFragment fragment = new InviteXjlFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        // Builds a component on top of the application component and injects mPresenter, which
        // requestRegUrl and checkFaEnvoy both call.
        DaggerHttpComponent.builder().applicationComponent(appComponent).build().inject(this);
    }

    @Override
    public void bindView(View mgetContentView, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so SHARE_APP events reach onMessageEvent
        // only while the views are bound.
        EventBus.getDefault().register(this);
        mClipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        userInfo = UserHelper.getUserInfo();
        if(!ObjectUtils.isEmpty(userInfo)){
            if(!StringUtils.isEmpty(userInfo.getNickname())){
                try {
                    // The stored nickname is Base64 text, which is decoded to bytes and read as
                    // UTF-8. Malformed Base64 throws IllegalArgumentException; it is caught, and
                    // nameTv keeps its layout text.
                    String nickname = new String(Base64.decode(userInfo.getNickname(), Base64.DEFAULT), Charset.forName("UTF-8").name());
                    nameTv.setText(nickname);
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            if(!StringUtils.isEmpty(userInfo.getHeadImg())){
                ImageLoaderUtils.displayRound(mContext, avatarIv, userInfo.getHeadImg());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainEvent event) {
        switch (event.event_id){
            case MainEvent.SHARE_APP:
                // Acts only when the overlay is GONE, so a repeated event leaves it unchanged.
                // hideShareShodow undoes these three changes, including the logo background swap
                // to color_touming.
                if(shareShadowRl.getVisibility() == View.GONE){
                    shareShadowRl.setVisibility(View.VISIBLE);
                    shareContentBgIv.setVisibility(View.VISIBLE);
                    logoIv.setBackgroundResource(R.color.color_bg_share);
                }
                break;
        }
    }

    @Override
    public void initData() {
        requestRegUrl();
        checkFaEnvoy();
    }

    /**
     * 获取注册邀请链接
     */
    private void requestRegUrl(){
        ReqByTime reqByTime = new ReqByTime();
        mPresenter.requestInviteRegUrlData(reqByTime);
    }

    /**
     * 检测用户是否为使者
     */
    private void checkFaEnvoy(){
        ReqByAccount reqByAccount = new ReqByAccount();
        // When the account is empty the field stays unset, but the request is still sent.
        if(!StringUtils.isEmpty(UserHelper.getUserInfo().getAccount())){
            reqByAccount.account = UserHelper.getUserInfo().getAccount();
        }
        mPresenter.checkFaEnvoy(reqByAccount);
    }


    @OnClick({R.id.frag_invite_share_shadow_rl,R.id.frag_invite_share_wechat_rl,
            R.id.frag_invite_share_friends_rl,R.id.frag_invite_share_link_rl,
            R.id.frag_invite_share_save_pic_rl})
    public void clickListener(View view){
        switch (view.getId()){
            case R.id.frag_invite_share_shadow_rl:
                hideShareShodow();
                break;
            case R.id.frag_invite_share_wechat_rl:
                hideShareShodow();
                // Both share branches pass the same fixed title and image URL and differ only in
                // the platform name handed to showShare.
                if(!StringUtils.isEmpty(urlString)){
                    showShare(Wechat.NAME,"好友邀请您参加第四届中国财商少年全国大赛","http://share.example/_img/logo.png",urlString);
                }else{
                    ToastUtils.showShort("链接获取失败");
                }
                break;
            case R.id.frag_invite_share_friends_rl:
                hideShareShodow();
                if(!StringUtils.isEmpty(urlString)){
                    showShare(WechatMoments.NAME,"好友邀请您参加第四届中国财商少年全国大赛","http://share.example/_img/logo.png",urlString);
                }else{
                    ToastUtils.showShort("链接获取失败");
                }
                break;
            case R.id.frag_invite_share_link_rl:
                hideShareShodow();
                if(!StringUtils.isEmpty(urlString)){
                    // The link goes to the clipboard as a Uri clip, not as plain text. The success
                    // toast follows setPrimaryClip.
                    Uri mUri = Uri.parse(urlString);
                    ClipData mClipData = ClipData.newUri(getActivity().getContentResolver(), "copy from demo", mUri);
                    mClipboardManager.setPrimaryClip(mClipData);
                    ToastUtils.showShort("复制成功");

                }else {
                    ToastUtils.showShort("复制失败");
                }
                break;
            case R.id.frag_invite_share_save_pic_rl:
                // The view is captured before hideShareShodow changes the overlay and logo
                // background, so the saved image matches what was on screen at the tap.
                Bitmap bitmap = ImageUtils.view2Bitmap(shareContentRl);
                ImageLoaderUtils.saveImageToGallery(getContext(), bitmap, "a_cssn_share");
                hideShareShodow();
                break;
                default:
                    break;
        }
    }

    private void hideShareShodow(){
        shareShadowRl.setVisibility(View.GONE);
        shareContentBgIv.setVisibility(View.GONE);
        logoIv.setBackgroundResource(R.color.color_touming);
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_invite_xjl;
    }

    @Override
    public boolean showAnimation() {
        return false;
    }

    /**
     * Opens OnekeyShare already set to one platform. The same url serves as both the title link
     * and the page link, alongside the given image URL and a fixed body text.
     */
    private void showShare( String platform,String title,String image_url,String url) {

        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setPlatform(platform);
        // title标题
        oks.setTitle(title);
        // titleUrl是标题的网络链接
        oks.setTitleUrl(url);

        oks.setUrl(url);

        // imageUrl是图片的网络路径
        oks.setImageUrl(image_url);
        oks.setText("马上开启财商学习之旅！");
        // 启动分享GUI
        oks.show(mContext);
    }

    @Override
    public void returnInviteRegUrlData(StringResponse stringResponse) {
        // Acts only on code 0 with a non-empty first data entry. Any other response leaves
        // urlString and the QR image unchanged, so sharing stays disabled.
        if(stringResponse.getCode() == 0 ){
            if(!ObjectUtils.isEmpty(stringResponse.getData())
                    && !ObjectUtils.isEmpty(stringResponse.getData().get(0))){
                urlString = stringResponse.getData().get(0);
                // The QR side is 145 dp converted to pixels; at density 2.0 that gives 290 px
                // square. A null bitmap is skipped below.
                Bitmap bitmap = ZXingUtil.createQRImage(urlString, SizeUtils.dp2px(145), SizeUtils.dp2px(145),null);

                if(!ObjectUtils.isEmpty(bitmap)){
                    erweimaIv.setImageBitmap(bitmap);
                }
            }
        }
    }

    @Override
    public void returnFaEnvoyData(BooleanResponse booleanResponse) {
        // true makes the tag VISIBLE and false makes it INVISIBLE, which keeps its layout space. A
        // non-zero code or empty data leaves the tag as the layout set it.
        if(booleanResponse.getCode() == 0){
            if(!ObjectUtils.isEmpty(booleanResponse.getData()) && booleanResponse.getData().size() > 0){
                if(booleanResponse.getData().get(0)){
                    envoyTagIv.setVisibility(View.VISIBLE);
                }else{
                    envoyTagIv.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
