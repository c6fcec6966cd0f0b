package cn.sharesdk.framework;

/**
 * Stand-in for the sharing SDK's ShareSDK: hands out a Platform by name.
 */
public class ShareSDK {

    public static Platform getPlatform(String name) {
        return name == null || name.isEmpty() ? null : new Platform(name);
    }
}
