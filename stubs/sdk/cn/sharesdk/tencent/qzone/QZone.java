package cn.sharesdk.tencent.qzone;

/**
 * Stand-in for the sharing SDK's QZone platform class: only its name, for ShareSDK.getPlatform.
 */
public class QZone {
    public static final String NAME = "QZone";
}
