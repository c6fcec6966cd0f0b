package cn.sharesdk.wechat.moments;

/**
 * Stand-in for the sharing SDK's WechatMoments platform class: only its name, for ShareSDK.getPlatform.
 */
public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
