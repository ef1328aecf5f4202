/*
 * Launcher activity. onCreate picks the portrait or landscape splash layout from the current
 * orientation and registers itself as both the splash and the activity that ads attach to. It then
 * has CommonBaseAdv create and init the channels and start the splash chain. Each lifecycle
 * callback is passed to every channel in splashAdvs. removeUlSplash ends the chain by opening
 * GameActivity and finishing this activity.
 */
package com.mirolia.adv;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import cn.calronia.gameapp.game46.GameActivity;
import cn.calronia.gameapp.game46.R;
import com.mirolia.ul.CommonBaseSdk;

import java.util.function.Consumer;

/**
 * The launcher: shows the default splash, starts the ad channels and their splash chain, and
 * passes its lifecycle to each channel. The game's activity opens once the splash is removed.
 */
public class UlSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean land = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        setContentView(land ? R.layout.ul_splash_layout_land : R.layout.ul_splash_layout_port);
        // Set before the chain starts because removeUlSplash reads this field and returns early
        // while it is null, which would leave the splash up.
        CommonBaseAdv.ulSplashActivity = this;
        CommonBaseSdk.sActivity = this;
        // initAdv must come first: it fills advs and resets splashIndex to 0, so showNextSplashAdv
        // starts at the first channel.
        CommonBaseAdv.shareInstance().initAdv();
        CommonBaseAdv.shareInstance().showNextSplashAdv();
    }

    @Override
    protected void onStart() {
        super.onStart();
        forEachChannel(SplashAdvInterface::onSplashStart);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        forEachChannel(SplashAdvInterface::onSplashRestart);
    }

    @Override
    protected void onResume() {
        super.onResume();
        forEachChannel(SplashAdvInterface::onSplashResume);
    }

    @Override
    protected void onPause() {
        super.onPause();
        forEachChannel(SplashAdvInterface::onSplashPause);
    }

    @Override
    protected void onStop() {
        super.onStop();
        forEachChannel(SplashAdvInterface::onSplashStop);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        forEachChannel(SplashAdvInterface::onSplashDestroy);
    }

    @Override
    public void onBackPressed() {
        // Channels hear the back press before super, which by default finishes the activity.
        forEachChannel(SplashAdvInterface::onSplashBackPressed);
        super.onBackPressed();
    }

    /**
     * Reads splashAdvs on every call, so it is empty before initAdv runs and sees the channels
     * made by the latest initAdv.
     */
    private static void forEachChannel(Consumer<SplashAdvInterface> event) {
        for (SplashAdvInterface adv : CommonBaseAdv.shareInstance().splashAdvs) {
            event.accept(adv);
        }
    }

    /**
     * Removes the splash: opens the game's activity and finishes the splash. With no splash up it
     * does nothing.
     */
    public static void removeUlSplash() {
        Activity splash = CommonBaseAdv.ulSplashActivity;
        if (splash == null) {
            return;
        }
        // Cleared before the game starts, so a second call (for example from a later channel)
        // returns early and does not open the game twice.
        CommonBaseAdv.ulSplashActivity = null;
        splash.startActivity(new Intent(splash, GameActivity.class));
        splash.finish();
    }
}
