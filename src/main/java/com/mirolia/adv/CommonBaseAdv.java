package com.mirolia.adv;

import android.app.Activity;

import com.eclipsesource.json.JsonValue;
import com.mirolia.ul.CommonBaseSdk;
import com.mirolia.ul.CommonTool;

/**
 * Holds the ad channels, runs the splash chain through them, and hands each ad event with its
 * request's json to the game's listener.
 */
public class CommonBaseAdv extends CommonBaseSdk {
    public static Activity ulSplashActivity = null;
    public static AdvListener sAdvListener = null;
    private static CommonBaseAdv sInstance = null;

    public AdvInterface[] advs = {};
    public SplashAdvInterface[] splashAdvs = {};
    private int splashIndex = 0;

    /**
     * Set by the game to hear the result of its show*Adv calls.
     */
    public interface AdvListener {
        void onAdvEvent(String event, JsonValue json);
    }

    public static CommonBaseAdv shareInstance() {
        if (sInstance == null) {
            sInstance = new CommonBaseAdv();
        }
        return sInstance;
    }

    /**
     * Creates the channels and runs their advInit; called once the splash activity exists.
     */
    public void initAdv() {
        CommonTool.configInfo = sConfigJsonObject.toString();
        CommonXiaomiAdv xiaomiAdv = new CommonXiaomiAdv();
        CommonYoutouAdv youtouAdv = new CommonYoutouAdv();
        advs = new AdvInterface[]{xiaomiAdv, youtouAdv};
        splashAdvs = new SplashAdvInterface[]{xiaomiAdv, youtouAdv};
        splashIndex = 0;
        for (AdvInterface adv : advs) {
            adv.advInit();
        }
    }

    /**
     * Hands the splash to the next channel; after the last one the splash is removed.
     */
    public void showNextSplashAdv() {
        if (splashIndex < advs.length) {
            advs[splashIndex++].showSplashAdv(null);
        } else {
            UlSplashActivity.removeUlSplash();
        }
    }

    public static void showAdvAdReady(JsonValue json) {
        onAdvEvent("adReady", json);
    }

    public static void showAdvAdShow(JsonValue json) {
        onAdvEvent("adShow", json);
    }

    public static void showAdvAdClick(JsonValue json) {
        onAdvEvent("adClick", json);
    }

    public static void showAdvAdClose(JsonValue json) {
        onAdvEvent("adClose", json);
    }

    public static void showAdvSuccess(JsonValue json) {
        onAdvEvent("success", json);
    }

    public static void showAdvFail(JsonValue json) {
        onAdvEvent("fail", json);
    }

    private static void onAdvEvent(String event, JsonValue json) {
        if (sAdvListener != null) {
            sAdvListener.onAdvEvent(event, json);
        }
    }
}
