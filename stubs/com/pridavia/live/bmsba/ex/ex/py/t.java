package com.pridavia.live.bmsba.ex.ex.py;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for one of the Youtou ad SDK's services: it does no work and allows no binding.
 */
public class t extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
