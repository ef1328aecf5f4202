package com.pridavia.live.beii.std;

import android.app.Activity;

/**
 * Stand-in for the Youtou ad SDK's interstitial (see Slot).
 */
public class SP {
    public static void s(Activity activity, String id, ISpotListener listener) {
        Slot.request(activity, id, listener::onLoadSucc, listener::onShow, listener::onClick, listener::onLoadFail, listener::onShowFail);
    }
}
