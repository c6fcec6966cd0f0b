package cn.sharesdk.tencent.qq;

/**
 * Stand-in for the sharing SDK's QQ platform class: only its name, for ShareSDK.getPlatform.
 */
public class QQ {
    public static final String NAME = "QQ";
}
