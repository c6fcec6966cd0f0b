package cn.sharesdk.facebook;

/**
 * Stand-in for the sharing SDK's Facebook platform class: only its name, for ShareSDK.getPlatform.
 */
public class Facebook {
    public static final String NAME = "Facebook";
}
