package com.mirolia.adv;

import com.eclipsesource.json.JsonValue;

/**
 * An ad channel: its init, the game's lifecycle and the ad requests that the game makes.
 */
public interface AdvInterface {
    void advInit();

    void advOnStart();

    void advOnDestroy();

    void advOnRestart();

    void advOnStop();

    void advOnResume();

    void advOnPause();

    void advOnBackPressed();

    void showSplashAdv(JsonValue json);

    void showVideoAdv(JsonValue json);

    void showInterstitialAdv(JsonValue json);

    void showBannerAdv(JsonValue json);

    void showNativeAdv(JsonValue json);

    void showGiftAdv(JsonValue json);

    void showIconAdv(JsonValue json);
}
