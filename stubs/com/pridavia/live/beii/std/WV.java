package com.pridavia.live.beii.std;

import android.app.Activity;

/**
 * Stand-in for the Youtou ad SDK's web view ad (see Slot); it has no click.
 */
public class WV {
    public static void s(Activity activity, String id, IWebviewListener listener) {
        Slot.request(activity, id, listener::onLoadSucc, listener::onShow, null, listener::onLoadFail, listener::onShowFail);
    }
}
