package com.pridavia.live.bmsba.ex.ex.py;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Youtou ad SDK's broadcast receiver: it takes no action.
 */
public class x extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
