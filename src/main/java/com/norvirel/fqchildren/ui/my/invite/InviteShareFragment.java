/*
 * Shows the signed-in user's invite card and lets the user share it. bindView registers with
 * EventBus and fills in the decoded nickname, the phone number shown as an invite code, and a
 * round avatar. initData starts two presenter requests, and their results come back through
 * returnInviteRegUrlData and returnFaEnvoyData. urlString is the state they share: it stays null
 * until the link response arrives, and it is also rendered as a QR code. A SHARE_APP event shows
 * the shadow overlay, and each click hides it again after sending to WeChat, copying the link or
 * saving the card as an image.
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

public class InviteShareFragment extends BaseFragment<InviteSharePresenter> implements InviteShareContract.View {


    //头像
    @BindView(R.id.frag_invite_share_avatar_iv)
    ImageView avatarIv;
    //名字
    @BindView(R.id.frag_invite_share_name_tv)
    TextView nameTv;
    //手机号
    @BindView(R.id.frag_invite_share_phone_tv)
    TextView phoneTv;
    //二维码图片
    @BindView(R.id.frag_invite_share_erweima_iv)
    ImageView erweimaIv;
    //专员头像框
    @BindView(R.id.frag_invite_share_envoy_head_iv)
    ImageView envoyHeadIv;
    //专员标志
    @BindView(R.id.frag_invite_share_envoy_tag_iv)
    ImageView envoyTagIv;
    //分享内容区布局
    @BindView(R.id.frag_invite_share_content_rl)
    RelativeLayout shareContentRl;
    //分享背景、蒙层
    @BindView(R.id.frag_invite_share_shadow_rl)
    RelativeLayout shareShadowRl;
    /**
     * Background image that is shown and hidden together with shareShadowRl, so the two always
     * change visibility as a pair.
     */
    @BindView(R.id.share_content_bg_iv)
    ImageView shareContentBgIv;

    //分享的链接
    String urlString;
    /**
     * Snapshot taken from UserHelper in bindView and read only there to fill the card.
     */
    private UserInfo userInfo;
    /**
     * Obtained in bindView and used only by the copy-link branch of clickListener.
     */
    ClipboardManager mClipboardManager;

    /**
     * Arguments are an empty Bundle; the fragment reads everything it shows from UserHelper and
     * the presenter.
     */
    public static InviteShareFragment newInstance() {
        Bundle args = new Bundle();
        InviteShareFragment fragment = new InviteShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This injection supplies mPresenter through InviteShareFragment_MembersInjector, and
     * requestRegUrl and checkFaEnvoy dereference it.
     */
    @Override
    public void initInjector(ApplicationComponent appComponent) {
        DaggerHttpComponent
                .builder()
                .applicationComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_invite_share;
    }


    /**
     * Delivered on the main thread, so it can touch views directly. Only SHARE_APP is handled, and
     * the overlay is shown only while it is GONE, so a repeated event changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainEvent event) {
        switch (event.event_id) {
            // 显示分享蒙层
            case MainEvent.SHARE_APP:
                if (shareShadowRl.getVisibility() == View.GONE) {
                    shareShadowRl.setVisibility(View.VISIBLE);
                    shareContentBgIv.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean showAnimation() {
        return false;
    }

    @Override
    public void bindView(View rootView, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so that a recreated view registers once
        // again and does not fail as a duplicate subscriber.
        EventBus.getDefault().register(this);
        // getActivity() is only non-null while the fragment is attached, which holds during
        // bindView.
        mClipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        userInfo = UserHelper.getUserInfo();
        if (!ObjectUtils.isEmpty(userInfo)) {
            if (!StringUtils.isEmpty(userInfo.getNickname())) {
                String nickName = null;
                try {
                    // The stored nickname is Base64 text, and its decoded bytes are read as UTF-8.
                    // Malformed Base64 throws IllegalArgumentException, which is caught, so the
                    // name view keeps its layout default.
                    nickName = new String(android.util.Base64.decode(userInfo.getNickname(), Base64.DEFAULT), Charset.forName("utf-8").name());
                    nameTv.setText(nickName);
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            if (!StringUtils.isEmpty(userInfo.getPhone())) {
                // The phone number is what the card presents as the user's exclusive invite code.
                phoneTv.setText("专属邀请码：" + userInfo.getPhone());
            }
            if (!StringUtils.isEmpty(userInfo.getHeadImg())) {
                ImageLoaderUtils.displayRound(mContext, avatarIv, userInfo.getHeadImg());
            }
        }
    }

    @Override
    public void initData() {
        // The two requests are independent and their responses may arrive in either order.
        requestRegUrl();
        checkFaEnvoy();
    }


    private void requestRegUrl() {
        ReqByTime byTime = new ReqByTime();
        mPresenter.requestInviteRegUrlData(byTime);
    }

    private void checkFaEnvoy() {
        ReqByAccount account = new ReqByAccount();
        // The account is read from UserHelper again rather than from the userInfo field. It is set
        // only when non-empty; otherwise the request goes out with the field's default value.
        if (!StringUtils.isEmpty(UserHelper.getUserInfo().getAccount()))
            account.account = UserHelper.getUserInfo().getAccount();
        mPresenter.checkFaEnvoy(account);
    }

    @OnClick({R.id.frag_invite_share_shadow_rl,
            R.id.frag_invite_share_wechat_rl,
            R.id.frag_invite_share_friends_rl,
            R.id.frag_invite_share_link_rl,
            R.id.frag_invite_share_save_pic_rl
    })
    public void clickListener(View view) {

        // Every branch hides the overlay. Share and copy need urlString, which stays null until
        // returnInviteRegUrlData succeeds, so a tap before then only shows a failure toast.
        switch (view.getId()) {
            case R.id.frag_invite_share_shadow_rl:
                hideShareShodow();
                break;
            //分享 微信好友
            case R.id.frag_invite_share_wechat_rl:
                hideShareShodow();
                if (!StringUtils.isEmpty(urlString)) {
                    showShare(Wechat.NAME, "好友邀请您参加第四届中国财商少年全国大赛", "http://share.example/_img/logo.png", urlString);
                } else {
                    ToastUtils.showShort("链接获取失败");
                }
                break;
            //分享 朋友圈
            case R.id.frag_invite_share_friends_rl:
                hideShareShodow();
                if (!StringUtils.isEmpty(urlString)) {
                    showShare(WechatMoments.NAME, "好友邀请您参加第四届中国财商少年全国大赛", "http://share.example/_img/logo.png", urlString);
                } else {
                    ToastUtils.showShort("链接获取失败");
                }
                break;
            //复制链接
            case R.id.frag_invite_share_link_rl:
                hideShareShodow();
                if (!StringUtils.isEmpty(urlString)) {
                    Uri uri = Uri.parse(urlString);
                    // Puts the link on the clipboard as a URI clip; the content resolver lets
                    // ClipData fill in the clip's MIME type.
                    ClipData mClipData = ClipData.newUri(getActivity().getContentResolver(), "copy from demo", uri);
                    mClipboardManager.setPrimaryClip(mClipData);
                    ToastUtils.showShort("复制成功");
                } else {
                    ToastUtils.showShort("复制失败");
                }
                break;
            //保存图片到相册
            case R.id.frag_invite_share_save_pic_rl:
                // Captures shareContentRl, which holds the avatar, name, code and QR code, as a
                // bitmap and saves it to the gallery under the fixed name "a_cssn_share". The
                // overlay is hidden only after the capture.
                Bitmap bitmap = ImageUtils.view2Bitmap(shareContentRl);
                ImageLoaderUtils.saveImageToGallery(getContext(), bitmap, "a_cssn_share");
                hideShareShodow();
                break;
            default:
                break;
        }
    }

    /**
     * 隐藏蒙层
     */
    private void hideShareShodow() {
        shareShadowRl.setVisibility(View.GONE);
        shareContentBgIv.setVisibility(View.GONE);
    }


    /**
     * 注册分享，拉起微信
     */
    private void showShare(String platform, String title, String imageUrl, String shareUrl) {
        // The target platform is set directly, and both the title link and the content link point
        // to the invite URL. The title, image and body text are fixed.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setPlatform(platform);
        oks.setTitle(title);

        oks.setTitleUrl(shareUrl);
        oks.setUrl(shareUrl);
        oks.setImageUrl(imageUrl);
        oks.setText("马上开启财商学习之旅！");


        // 启动分享GUI
        oks.show(mContext);
    }


    /**
     * 返回分享的链接地址
     *
     * @param response
     */
    @Override
    public void returnInviteRegUrlData(StringResponse response) {
        // Only code 0 with a non-empty first element is used, and that element becomes urlString.
        // The QR code is 145dp square, which is 290px at density 2. If no bitmap comes back, the
        // QR view keeps its previous image.
        if (response.getCode() == 0) {
            if (!ObjectUtils.isEmpty(response.getData()) && !ObjectUtils.isEmpty(response.getData().get(0))) {
                urlString = response.getData().get(0);
                //生成二维码
                Bitmap logoBm = ZXingUtil.createQRImage(urlString, SizeUtils.dp2px(145), SizeUtils.dp2px(145), null);
                if (!ObjectUtils.isEmpty(logoBm)) {
                    erweimaIv.setImageBitmap(logoBm);
                }
            }
        }
    }

    @Override
    public void returnFaEnvoyData(BooleanResponse response) {
        // A first element of true shows the envoy frame and tag. False or an empty list makes them
        // INVISIBLE, which keeps their layout space. A non-zero code leaves them as they were.
        if (response.getCode() == 0 && !ObjectUtils.isEmpty(response.getData())) {
            if (response.getData().size() > 0 && response.getData().get(0)) {
                envoyHeadIv.setVisibility(View.VISIBLE);
                envoyTagIv.setVisibility(View.VISIBLE);
            } else {
                envoyHeadIv.setVisibility(View.INVISIBLE);
                envoyTagIv.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters the subscriber that bindView registered, so no event reaches views that have
        // already been released.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
