package com.tencent.mm.sdk.constants;

/**
 * Stand-in for the WeChat SDK's Build constants: the lowest client API level that can pay.
 */
public final class Build {
    public static final int PAY_SUPPORTED_SDK_INT = 0x22000001;
}
