package com.mirolia.utils;

import android.util.Log;

/**
 * Reports ad events. No server is named for them, so each event is written to the log.
 */
public class megadataMessage {
    private static final String TAG = "megadataMessage";
    private static megadataMessage sInstance = null;

    public static megadataMessage getInstance() {
        if (sInstance == null) {
            sInstance = new megadataMessage();
        }
        return sInstance;
    }

    public void postMegadata(int typeId, String method, String event) {
        Log.i(TAG, typeId + " " + method + " " + event);
    }
}
