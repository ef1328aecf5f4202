package com.mirolia.adv;

/**
 * The splash activity's lifecycle, as UlSplashActivity passes it to each channel.
 */
public interface SplashAdvInterface {
    void onSplashStart();

    void onSplashDestroy();

    void onSplashRestart();

    void onSplashStop();

    void onSplashResume();

    void onSplashPause();

    void onSplashBackPressed();
}
