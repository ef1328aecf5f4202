package com.pridavia.live.beii.std;

import android.app.Activity;

/**
 * Stand-in for the Youtou ad SDK's floating banner (see Slot).
 */
public class FB {
    public static void s(Activity activity, String id, int position, IFloatBannerListener listener) {
        Slot.request(activity, id, listener::onLoadSucc, listener::onShow, listener::onClick, listener::onLoadFail, listener::onShowFail);
    }
}
