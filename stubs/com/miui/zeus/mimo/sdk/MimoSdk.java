package com.miui.zeus.mimo.sdk;

import android.content.Context;

/**
 * Stand-in for the Xiaomi (Mimo) ad SDK's set-up: it keeps what it was given.
 */
public class MimoSdk {
    public static String appId;
    public static String appKey;
    public static String appToken;

    public static void init(Context context, String appId, String appKey, String appToken) {
        MimoSdk.appId = appId;
        MimoSdk.appKey = appKey;
        MimoSdk.appToken = appToken;
    }
}
