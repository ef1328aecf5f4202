package com.miui.zeus.mimo.sdk.ad;

import android.view.View;

/**
 * Stand-in for the Xiaomi ad SDK's worker: one ad slot's requests.
 */
public interface IAdWorker {
    void load(String adId);

    void recycle();

    View updateAdView(View convertView, int index);

    void show();
}
