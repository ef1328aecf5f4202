package com.pridavia.live.beii;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Youtou ad SDK's set-up: it keeps what it was given, and std reports init done
 * later, on the main looper.
 */
public class S {
    public static F config;
    public static String smtAppId;
    public static String smtTokenId;
    public static String stdAppId;
    public static String stdTokenId;

    public static void c(Context context, F config) {
        S.config = config;
    }

    public static void smt(Context context, String appId, String tokenId) {
        smtAppId = appId;
        smtTokenId = tokenId;
    }

    public static void std(Context context, String appId, String tokenId, final IStdListener listener) {
        stdAppId = appId;
        stdTokenId = tokenId;
        new Handler(Looper.getMainLooper()).post(listener::notifyInitDone);
    }
}
