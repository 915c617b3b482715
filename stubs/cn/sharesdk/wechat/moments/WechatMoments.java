package cn.sharesdk.wechat.moments;

/**
 * Stand-in for ShareSDK: name of the WeChat moments platform.
 */
public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
