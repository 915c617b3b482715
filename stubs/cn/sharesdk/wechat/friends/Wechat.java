package cn.sharesdk.wechat.friends;

/**
 * Stand-in for ShareSDK: name of the WeChat friends platform.
 */
public class Wechat {
    public static final String NAME = "Wechat";
}
