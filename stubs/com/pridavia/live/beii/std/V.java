package com.pridavia.live.beii.std;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Youtou ad SDK's rewarded video. l loads the slot's video, which is then ready;
 * an empty slot id loads nothing. sL plays a ready video: it starts, completes and closes, later,
 * on the main looper; a video that is not ready fails to play.
 */
public class V {
    private static String sLoadedId = null;
    private static IVideoListener sListener = null;

    public static void l(Activity activity, String id, IVideoListener listener) {
        sListener = listener;
        if (id != null && !id.isEmpty()) {
            sLoadedId = id;
            new Handler(Looper.getMainLooper()).post(() -> listener.onReady(true));
        }
    }

    public static boolean iR(Activity activity, String id) {
        return id != null && id.equals(sLoadedId);
    }

    public static void sL(Activity activity, final String id) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!iR(activity, id)) {
                sListener.onPlayFail(Slot.ERROR_EMPTY_ID);
                return;
            }
            sListener.onPlayStart();
            sListener.onPlayCompleted();
            sListener.onClose();
        });
    }
}
