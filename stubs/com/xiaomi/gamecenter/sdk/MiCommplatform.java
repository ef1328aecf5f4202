package com.xiaomi.gamecenter.sdk;

import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

/**
 * Stand-in for the Xiaomi game center SDK's set-up: it keeps the app info it was given.
 */
public class MiCommplatform {
    public static MiAppInfo appInfo;

    public static void Init(Context context, MiAppInfo appInfo) {
        MiCommplatform.appInfo = appInfo;
    }
}
