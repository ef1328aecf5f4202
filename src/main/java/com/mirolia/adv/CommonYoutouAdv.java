/*
 * Routes the app's video, banner, interstitial and web view ad requests to calls on V, FB, SP and
 * WV, then turns their listener callbacks into CommonBaseAdv's showAdv* reports for the request's
 * JSON. advInit must run first: it loads the ad ids from config, and only its init listener sets
 * the flag that the video, banner, URL and interstitial show methods check before calling out. All
 * state is static, so each ad kind keeps only its latest request JSON, and late callbacks report
 * against that. Splash handling does no ad work itself; it hands off to showNextSplashAdv and uses
 * mCanJump across resume and pause to decide when to remove the splash.
 */
package com.mirolia.adv;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;
import com.pridavia.live.beii.F;
import com.pridavia.live.beii.IStdListener;
import com.pridavia.live.beii.S;
import com.pridavia.live.beii.std.FB;
import com.pridavia.live.beii.std.IFloatBannerListener;
import com.pridavia.live.beii.std.ISpotListener;
import com.pridavia.live.beii.std.IVideoListener;
import com.pridavia.live.beii.std.IWebviewListener;
import com.pridavia.live.beii.std.SP;
import com.pridavia.live.beii.std.V;
import com.pridavia.live.beii.std.WV;
import com.mirolia.plugin.Utils;
import com.mirolia.ul.CommonBaseSdk;
import com.mirolia.ul.CommonTool;

/**
 * Implements both AdvInterface and SplashAdvInterface, so one instance receives the ad requests as
 * well as the splash screen lifecycle calls.
 */
public class CommonYoutouAdv extends CommonBaseAdv implements AdvInterface,SplashAdvInterface {

    private static final String TAG = "CommonYoutouAdv";

    /**
     * Kept for interstitial requests. A newer request overwrites it, so a late callback from an
     * earlier interstitial reports against the newer JSON.
     */
    private static JsonValue mjson = null;

    /**
     * Kept apart from mjson, as videoJson is, so that each kind of ad reports against its own
     * request.
     */
    private static JsonValue bannerJson;
    /**
     * Latest web view request, read by the WV listener at callback time; showUrlAdv sets it before
     * its init check, so even a request that fails at once replaces it.
     */
    private static JsonValue urlJson;


    /**
     * Latest video request. The single listener made in createVideo reads this field when each
     * callback fires, so all video callbacks report against the most recent showVideoAdv call.
     */
    private static JsonValue videoJson;

    /**
     * Each id keeps "0" unless advInit loads it; the video, banner and interstitial show methods
     * treat "0" as switched off and report failure at once.
     */
    private static String interId = "0";//插屏广告id
    private static String splashId = "0";//开屏广告id
    private static String videoId = "0";//视频广告id
    private static String bannerId = "0";//banner广告id
    /**
     * Set true by every showInterstitialAdv call and cleared by the first onShowFail after it,
     * which limits the failure report there to one per request.
     */
    private static boolean isFirst = false;

    public static boolean isSplash = false;
    /**
     * Set only from notifyInitDone, whose listener is registered only when ptAppID is not "0";
     * until it is true, video, banner, URL and interstitial requests fail straight away.
     */
    private static boolean isYoutouSdkInitDone = false;

    /**
     * False until the first onSplashResume; pause clears it, resume sets it, and calcNextSplash
     * removes the splash only when it is already true.
     */
    private static boolean mCanJump = false;

    /**
     * Checked and set inside showVideoAdv's main-looper runnable, the only caller of createVideo,
     * so the video listener is registered at most once.
     */
    private static boolean isCreateView = false;//视频广告是否创建了实例


    @Override
    public void advInit() {
        // The close switch is read from CommonTool.configInfo, while the ids below come from
        // sConfigJsonObject, so the two settings live in separate config sources.
        JsonObject obj = JsonObject.readFrom(CommonTool.configInfo);
        String isUUCloseAdv = CommonBaseSdk.GetJsonVal(obj, "isUUCloseAdv", "0");
        // Ids load only when isUUCloseAdv is anything but "0" (the default passed is "0");
        // otherwise every id stays "0" and no init runs, so video, banner and interstitial
        // requests fail on the id check and URL requests on the init flag.
        if (!"0".equals(isUUCloseAdv)) {
            interId = Utils.GetJsonVal(sConfigJsonObject, "youtou_adv_interid", "100");//插屏广告id
            splashId = Utils.GetJsonVal(sConfigJsonObject, "youtou_adv_splashid", "100");//开屏广告id
            videoId = Utils.GetJsonVal(sConfigJsonObject, "youtou_adv_videoid", "100");//视频广告id
            bannerId = Utils.GetJsonVal(sConfigJsonObject, "youtou_adv_bannerid", "YOUR_BANNER_ID");//banner广告id


            String znTokenID = CommonBaseSdk.GetJsonVal(CommonBaseSdk.sConfigJsonObject, "youtou_adv_zntokenid", "YOUR_ZN_TOKEN_ID");
            String znAPPID = CommonBaseSdk.GetJsonVal(CommonBaseSdk.sConfigJsonObject, "youtou_adv_znappid", "YOUR_ZN_APP_ID");

            String ptAppID = CommonBaseSdk.GetJsonVal(CommonBaseSdk.sConfigJsonObject, "youtou_adv_ptappid", "YOUR_PT_APP_ID");
            String ptTokenID = CommonBaseSdk.GetJsonVal(CommonBaseSdk.sConfigJsonObject, "youtou_adv_pttokenid", "YOUR_PT_TOKEN_ID");

            // The F config carries the "youtou" channel id into S.c.
            F cfg = new F();
            cfg.mChannelID = "youtou";

            S.c(ulSplashActivity,cfg);

            S.smt(ulSplashActivity, znAPPID, znTokenID);

            // S.std and its listener are set up only when ptAppID is not "0"; without that call
            // isYoutouSdkInitDone never becomes true.
            if(!"0".equals(ptAppID)){
                S.std(ulSplashActivity,ptAppID,ptTokenID,new IStdListener() {
                    @Override
                    public void notifyFirstInit() {

                    }

                    @Override
                    public void notifyPreInitDone() {
                        Log.e(TAG, "notifyPreInitDone: 快速初始化完成" );
                    }

                    @Override
                    public void notifyInitDone() {
                        Log.e(TAG, "notifyInitDone: 初始化完成");
                        // The only place the ready flag is set; notifyFirstInit, notifyPreInitDone
                        // and notifyInitFail leave it false, so after a failed init all gated
                        // requests keep failing.
                        isYoutouSdkInitDone = true;
                    }

                    @Override
                    public void notifyInitFail() {

                    }

                });
            }
        }
    }


    @Override
    public void advOnStart() {

    }

    @Override
    public void advOnDestroy() {

    }

    @Override
    public void advOnRestart() {

    }

    @Override
    public void advOnStop() {

    }

    @Override
    public void advOnResume() {

    }

    @Override
    public void advOnPause() {

    }

    @Override
    public void advOnBackPressed() {

    }

    @Override
    public void onSplashStart() {
        Log.e(TAG, "onSplashStart: ");

    }

    @Override
    public void onSplashDestroy() {
        Log.e(TAG, "onSplashDestroy: ");

    }

    @Override
    public void onSplashRestart() {
        Log.e(TAG, "onSplashRestart: ");

    }

    @Override
    public void onSplashStop() {
        Log.e(TAG, "onSplashStop: ");

    }

    /**
     * Worked trace: the first resume finds mCanJump false and only sets it true; a pause then
     * clears it, and the next resume again only re-arms it. calcNextSplash runs only when a resume
     * arrives while the flag is still true, and then removes the splash.
     */
    @Override
    public void onSplashResume() {
        Log.e(TAG, "onSplashResume: ");
        if (mCanJump) {
            calcNextSplash();
        }
        mCanJump = true;
    }

    @Override
    public void onSplashPause() {
        Log.e(TAG, "onSplashPause: ");
        mCanJump = false;
    }

    @Override
    public void onSplashBackPressed() {
        Log.e(TAG, "onSplashBackPressed: ");
    }


    /**
     * Reached only from onSplashResume with mCanJump already true, so from there it always takes
     * the remove branch; the else branch just sets the flag for a caller that finds it false.
     */
    private static void calcNextSplash() {
        if (mCanJump) {
            UlSplashActivity.removeUlSplash();
        } else {
            mCanJump = true;
        }
    }

    /**
     * Ignores json and does no ad work; the request passes straight on to CommonBaseAdv's
     * showNextSplashAdv.
     */
    @Override
    public void showSplashAdv(JsonValue json) {
        Log.e(TAG, "showSplashAdv: ");
        CommonBaseAdv.shareInstance().showNextSplashAdv();
    }


    /**
     * Gift, native and icon requests do nothing and send no report of any kind back to the caller.
     */
    @Override
    public void showGiftAdv(JsonValue json) {

    }

    /**
     * Registers one listener for videoId through V.l; each callback forwards to its matching
     * report using videoJson as it is when the callback fires, and skips the report while
     * videoJson is null. onPlayStart and onPlayInterrupted only log.
     */
    private static void createVideo(){
        Log.e(TAG, "createVideo: " );
        isCreateView = true;
        V.l(sActivity, videoId, new IVideoListener() {
            @Override
            public void onPlayStart() {
                Log.e(TAG, "showVideoAdv----onPlayStart: ");
            }

            @Override
            public void onPlayInterrupted() {
                Log.e(TAG, "showVideoAdv----onPlayInterrupted: ");
            }

            @Override
            public void onPlayFail(int error_code) {
                Log.e(TAG, "showVideoAdv----onPlayFail: " + error_code);
                if (videoJson != null) {
                    showAdvFail(videoJson);
                }
            }

            @Override
            public void onPlayCompleted() {
                Log.e(TAG, "showVideoAdv----onPlayCompleted: ");
                if (videoJson != null) {
                    showAdvSuccess(videoJson);
                }
            }

            @Override
            public void onClose() {
                Log.e(TAG, "showVideoAdv----onClose: ");
                if (videoJson != null) {
                    showAdvAdClose(videoJson);
                }
            }

            @Override
            public void onClick() {
                Log.e(TAG, "showVideoAdv----onClick: ");
                if (videoJson != null) {
                    showAdvAdClick(videoJson);
                }
            }

            @Override
            public void onReady(boolean is_preload) {
                Log.e(TAG, "showVideoAdv----onReady: " + is_preload);
                if (videoJson != null) {
                    showAdvAdReady(videoJson);
                }
            }

        });
    }


    @Override
    public void showVideoAdv(final JsonValue json) {
        Log.e(TAG, "showVideoAdv: ");
        // Stored before the checks so both the immediate failures and later listener callbacks
        // report against this request.
        videoJson = json;

        // The id switch is checked before the init flag, and both failures are reported
        // synchronously on the caller's thread.
        if (videoId.equals("0")) {
            Log.e(TAG, "showVideoAdv: 优投开关关闭！");
            showAdvFail(videoJson);
            return;
        }

        if (!isYoutouSdkInitDone) {
            Log.e(TAG, "showVideoAdv: 优投sdk初始化未完成!");
            showAdvFail(videoJson);
            return;
        }

        // The rest is posted to the main looper, so the listener setup and show call run on the UI
        // thread and this method returns before any result.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if(!isCreateView){
                    createVideo();
                }

                // Calls V.sL only when V.iR returns true for videoId; otherwise the user sees a
                // short toast and the request fails at once, with no retry.
                if (V.iR(CommonBaseSdk.sActivity, videoId)) {
                    V.sL(CommonBaseSdk.sActivity, videoId);
                }else {
                    Log.e(TAG, "showVideoAdv: 预加载失败。。");
                    Toast.makeText(CommonBaseSdk.sActivity,"广告准备中,请稍后尝试", Toast.LENGTH_SHORT).show();
                    showAdvFail(json);
                }
            }
        });


    }

    @Override
    public void showBannerAdv(JsonValue json) {
        // Stored before the checks; the listener below reads this field, so a second banner
        // request redirects any later callbacks from the first one.
        bannerJson = json;
        if (bannerId.equals("0")) {
            showAdvFail(json);
            return;
        }

        if (!isYoutouSdkInitDone) {
            Log.e(TAG, "showVideoAdv: 优投sdk初始化未完成!");
            showAdvFail(json);
            return;
        }

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A fresh listener is passed on each request. A load failure only logs, so failure
                // reaches the caller only through onShowFail, and a show reports both show and
                // success.
                FB.s(CommonBaseSdk.sActivity, bannerId, 2, new IFloatBannerListener() {
                    @Override
                    public void onLoadSucc() {
                        Log.e("youtou", "");
                        showAdvAdReady(bannerJson);
                    }

                    @Override
                    public void onLoadFail(int error_code) {
                        Log.e("youtou", "" + error_code);

                    }

                    @Override
                    public void onShow() {
                        showAdvAdShow(bannerJson);
                        showAdvSuccess(bannerJson);
                    }

                    @Override
                    public void onShowFail(int error_code) {
                        Log.e("youtou", "" + error_code);
                        showAdvFail(bannerJson);
                    }

                    @Override
                    public void onClick() {
                        showAdvAdClick(bannerJson);
                    }

                    @Override
                    public void onClose() {
                        showAdvAdClose(bannerJson);
                    }
                });
            }
        });
    }


    /**
     * Unlike the other show methods this one is static, checks no id switch, and calls WV.s on the
     * caller's thread rather than posting to the main looper. The web view id is read from config
     * and logged on every call, before the init check.
     */
    public static void showUrlAdv(JsonValue json) {
        urlJson = json;
        String webViewId = GetJsonVal(sConfigJsonObject, "youtou_adv_webviewid", "YOUR_WEBVIEW_ID");
        Log.e("youtou", "" + webViewId);
        if (!isYoutouSdkInitDone) {
            Log.e(TAG, "showVideoAdv: 优投sdk初始化未完成!");
            showAdvFail(json);
            return;
        }

        // Success is reported on load and show on onShow; a load failure only logs, so failure is
        // reported only through onShowFail.
        WV.s(sActivity, webViewId, new IWebviewListener() {
            @Override
            public void onLoadSucc() {
                showAdvSuccess(urlJson);

            }

            @Override
            public void onLoadFail(int i) {
                Log.e("youtou", "onLoadFail" + i);
            }

            @Override
            public void onShow() {
                showAdvAdShow(urlJson);
            }

            @Override
            public void onShowFail(int i) {
                Log.e("youtou", "ShowFail" + i);
                showAdvFail(urlJson);
            }
        });
    }


    @Override
    public void showInterstitialAdv(JsonValue json) {
        // mjson and isFirst are set before any check, so every request, even one that fails at
        // once, re-arms the single onShowFail report.
        mjson = json;
        isFirst = true;
        if (interId.equals("0")) {
            showAdvFail(json);
            return;
        }

        if (!isYoutouSdkInitDone) {
            Log.e(TAG, "showVideoAdv: 优投sdk初始化未完成!");
            showAdvFail(json);
            return;
        }

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Each request registers a new listener, but all of them read the shared mjson;
                // ready, show with success, click and close are reported each time they fire,
                // while a load failure only logs.
                SP.s(CommonBaseSdk.sActivity, interId, new ISpotListener() {


                    @Override
                    public void onLoadSucc() {
                        Log.e(TAG, "showInterstitialAdv----onLoadSucc: ");
                        showAdvAdReady(mjson);
                    }

                    @Override
                    public void onLoadFail(int error_code) {
                        Log.e(TAG, "showInterstitialAdv----onLoadFail: " + error_code);
                    }

                    @Override
                    public void onShow() {
                        Log.e(TAG, "showInterstitialAdv----onShow: ");
                        showAdvAdShow(mjson);
                        showAdvSuccess(mjson);
                    }

                    @Override
                    public void onShowFail(int error_code) {
                        Log.e(TAG, "showInterstitialAdv----onShowFail: " + error_code);
                        // Each request sets isFirst; clearing it here limits failure to one
                        // report per request.
                        if (isFirst) {
                            isFirst = false;
                            showAdvFail(mjson);
                        }
                    }

                    @Override
                    public void onClick() {
                        Log.e(TAG, "showInterstitialAdv----onClick: ");
                        showAdvAdClick(mjson);
                    }

                    @Override
                    public void onClose() {
                        Log.e(TAG, "showInterstitialAdv----onClose: ");
                        showAdvAdClose(mjson);
                    }
                });
            }
        });

    }


    @Override
    public void showNativeAdv(JsonValue json) {

    }

    @Override
    public void showIconAdv(JsonValue json) {

    }

}
