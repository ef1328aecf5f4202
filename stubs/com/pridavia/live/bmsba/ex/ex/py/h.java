package com.pridavia.live.bmsba.ex.ex.py;

import android.app.Activity;

/**
 * Stand-in for the Youtou ad SDK's activity: a plain, empty screen.
 */
public class h extends Activity {
}
