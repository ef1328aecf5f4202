/*
 * Routes a game's splash and interstitial ad requests to the Xiaomi Mimo ad SDK. advInit reads
 * three ad slot IDs from the shared config, and showSplashAdv loads nothing but hands straight on
 * to the next splash provider. showInterstitialAdv first tries a news-feed ad drawn into a dimmed
 * full-screen overlay, and if that fails it falls back to a full interstitial attached to the
 * window's decor view. Both ad paths post their work to the main thread and keep the request in
 * the static mjson for the SDK callbacks. Each uses its own static loading flag so a request in
 * flight is not repeated, and results go to CommonBaseAdv's success, fail and click calls and to
 * megadata events.
 */
package com.mirolia.adv;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.eclipsesource.json.JsonValue;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;
import com.mirolia.plugin.Utils;
import com.mirolia.ul.CommonBaseSdk;
import com.mirolia.utils.megadataMessage;

public class CommonXiaomiAdv extends CommonBaseAdv implements AdvInterface, SplashAdvInterface {
    private final static String TAG = "CommonXiaomiAdv";
    static private ViewGroup splashRelativeLayout = null;
    /**
     * Full-screen overlay for news-feed ads, built on the first call and then reused; it stays in
     * the content view and is only hidden (INVISIBLE) between ads.
     */
    static private RelativeLayout interstitialRelativeLayout = null;
    static private IAdWorker mSplashWorker;
    static private IAdWorker mInterstitialAdWorker;
    /**
     * Latest request JSON, shared by both ad paths; listeners read it when they fire, so a later
     * call changes which request a pending result is reported against.
     */
    static private JsonValue mjson = null;
    static private String splashID = null;
    static private String interstitialID = null;
    /**
     * True from a load() that returned without throwing until onAdLoaded or onAdFailed clears it;
     * while it is set, showVerticalInterstitialAdv only updates mjson.
     */
    static public boolean interstitialLoading = false;
    /**
     * Type code sent with every megadata event this class posts.
     */
    static public int megadataTypeID = 10;
    /**
     * Gate for leaving the splash: onSplashPause clears it and onSplashResume sets it, and
     * calcNextSplash removes a splash layer only while it is true.
     */
    private static boolean mCanJump = false;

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
        Log.e(TAG, "onSplashRestart: " );

    }

    @Override
    public void onSplashStop() {
        Log.e(TAG, "onSplashStop: " );
    }

    @Override
    public void onSplashResume() {
        Log.e(TAG, "onSplashResume: ");
        // A splash layer is removed here only if no pause came between the previous resume and
        // this one; either way the method ends with mCanJump true, so it starts false and the
        // first resume never removes a layer.
        if (mCanJump) {
            calcNextSplash();
        }
        mCanJump = true;
    }

    @Override
    public void onSplashPause() {
        Log.e(TAG, "onSplashPause: ");
        mCanJump = false; //当前activity在Pause时禁止跳转
    }

    @Override
    public void onSplashBackPressed() {
        Log.e(TAG, "onSplashBackPressed: ");

    }

    /**
     * Either removes one splash layer or, when jumping is not yet allowed, arms mCanJump so the
     * next call removes one; from onSplashResume it is reached only with the flag already true, so
     * there it always removes.
     */
    private static void calcNextSplash() {
        if (mCanJump) {
            UlSplashActivity.removeUlSplash();//移除一层开屏
        } else {
            mCanJump = true;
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

    /**
     * Must run before the show methods, since their load() calls use these IDs; each lookup passes
     * "100" as the fallback value to Utils.GetJsonVal.
     */
    public void advInit() {
        splashID = Utils.GetJsonVal(sConfigJsonObject,"xiaomi_adv_splashid","100");
        interstitialID = Utils.GetJsonVal(sConfigJsonObject,"xiaomi_adv_interid","100");
        singleNewsFeedAdID = Utils.GetJsonVal(sConfigJsonObject,"xiaomi_adv_singleid","100");
    }

    public void showSplashAdv(final JsonValue json) {

        Log.e(TAG, "showSplashAdv: 小米普通开屏已弃用,show next!");
        // Xiaomi's plain splash is never requested; the shared instance is asked to try the next
        // splash provider instead.
        CommonBaseAdv.shareInstance().showNextSplashAdv();

    }

    private void removeSplashView() {

        // View changes are posted to the main looper; the null check turns repeated calls into
        // no-ops once the view has been detached and cleared.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (splashRelativeLayout != null) {
                    ViewGroup parent = (ViewGroup) splashRelativeLayout.getParent();
                    parent.removeView(splashRelativeLayout);
                    splashRelativeLayout = null;
                }
            }
        });
    }

    public void showVideoAdv(JsonValue json) {
    }

    public void showInterstitialAdv(final JsonValue json) {
        // The fallback gets the JSON passed to onFailed, which is mjson when a listener fails and
        // the call's own json when the load request throws.
        showSingleNewsFeedAdv(json, new showADFailedCallback() {
            @Override
            public void onFailed(JsonValue json) {
                showVerticalInterstitialAdv(json);
            }
        });

    }

    public void showBannerAdv(JsonValue json) {

    }
    public void showNativeAdv(JsonValue json) {
    }

    public void showGiftAdv(final JsonValue json) {
    }

    public void showIconAdv(JsonValue json) {

    }

    static private IAdWorker mSingleNewsFeedAdWorker;
    static private String singleNewsFeedAdID = null;
    static public boolean singleNewsFeedAdLoading = false;

    /**
     * onFailed has an empty default body, so an anonymous subclass only overrides what it needs.
     */
    abstract class showADFailedCallback {
        public void onFailed(final JsonValue json) {

        }
    }

    public void showSingleNewsFeedAdv(final JsonValue json, final showADFailedCallback callback) {

        // Set before posting, so listener callbacks for this request read this JSON.
        mjson = json;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The overlay, worker and listener are built only once; later calls reuse them,
                // and the listener keeps the callback captured on that first call.
                if (interstitialRelativeLayout == null) {
                    interstitialRelativeLayout = new RelativeLayout(CommonBaseSdk.sActivity);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    interstitialRelativeLayout.setClickable(true);
                    // Alpha 0x4D is 77 of 255, about 30% black; the clickable overlay takes
                    // touches aimed at the game beneath it, and it stays invisible until an ad
                    // loads.
                    interstitialRelativeLayout.setBackgroundColor(Color.argb(0x4D, 0, 0, 0));
                    interstitialRelativeLayout.setVisibility(View.INVISIBLE);
                    CommonBaseSdk.sActivity.addContentView(interstitialRelativeLayout, layoutParams);

                    try {
                        mSingleNewsFeedAdWorker = AdWorkerFactory.getAdWorker(CommonBaseSdk.sActivity, interstitialRelativeLayout, new MimoAdListener() {
                            @Override
                            public void onStimulateSuccess() {

                            }

                            @Override
                            public void onAdPresent() {

                                megadataMessage.getInstance().postMegadata(megadataTypeID, "showSingleNewsFeedAdv", "onAdPresent");

                            }

                            @Override
                            public void onAdClick() {
                                CommonBaseAdv.showAdvAdClick(mjson);
                                // Clearing the ad view on click, as on dismiss, leaves the overlay
                                // empty for the next load.
                                interstitialRelativeLayout.removeAllViews();
                                interstitialRelativeLayout.setVisibility(View.INVISIBLE);
                                megadataMessage.getInstance().postMegadata(megadataTypeID, "showSingleNewsFeedAdv", "onAdClick");
                            }

                            @Override
                            public void onAdDismissed() {
                                interstitialRelativeLayout.removeAllViews();
                                interstitialRelativeLayout.setVisibility(View.INVISIBLE);

                                megadataMessage.getInstance().postMegadata(megadataTypeID, "showSingleNewsFeedAdv", "onAdDismissed");

                            }

                            @Override
                            public void onAdFailed(String s) {

                                Log.e("xiaomiadv", "xiaomiadv onInterstitialAdFailed " + s);
                                interstitialRelativeLayout.setVisibility(View.INVISIBLE);
                                // Clearing the flag lets the next call request again before
                                // control moves to the fallback.
                                singleNewsFeedAdLoading = false;
                                megadataMessage.getInstance().postMegadata(megadataTypeID, "showSingleNewsFeedAdv", "onAdFailed");
                                callback.onFailed(mjson);
                            }

                            @Override
                            public void onAdLoaded(int i) {
                                // The flag is cleared first, so even if showing the ad throws
                                // below, a later call can load again.
                                singleNewsFeedAdLoading = false;
                                megadataMessage.getInstance().postMegadata(megadataTypeID, "showSingleNewsFeedAdv", "onAdLoaded");

                                try {
                                    interstitialRelativeLayout.setVisibility(View.VISIBLE);

                                    RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    /** 添加居中属性 RelativeLayout.CENTER_IN_PARENT*/
                                    rlp.addRule(RelativeLayout.CENTER_IN_PARENT);

                                    // updateAdView supplies the loaded ad's view, added at its own
                                    // size and centred in the overlay; if any step throws, the
                                    // overlay is hidden and the fallback runs.
                                    interstitialRelativeLayout.addView(mSingleNewsFeedAdWorker.updateAdView(null, 0), rlp);
                                    CommonBaseAdv.showAdvSuccess(mjson);

                                } catch (Exception e) {
                                    megadataMessage.getInstance().postMegadata(megadataTypeID, "showSingleNewsFeedAdv", "showCatchException");
                                    e.printStackTrace();
                                    interstitialRelativeLayout.setVisibility(View.INVISIBLE);
                                    callback.onFailed(mjson);
                                }
                            }
                        }, AdType.AD_STANDARD_NEWSFEED);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!singleNewsFeedAdLoading) { //如果没有请求广告则再去请求一个
                    try {
                        // The previous ad is released before a new request; the loading flag is
                        // set only after load() returns, so a throwing request leaves it false and
                        // the next call retries.
                        mSingleNewsFeedAdWorker.recycle();
                        mSingleNewsFeedAdWorker.load(singleNewsFeedAdID);
                        megadataMessage.getInstance().postMegadata(megadataTypeID, "showSingleNewsFeedAdv", "loading");
                        singleNewsFeedAdLoading = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A request that cannot be made, or a worker that was never built, goes to
                        // the fallback as a failed load does.
                        callback.onFailed(json);
                    }
                }
            }
        });
    }

    /**
     * Unlike the news-feed path, failure here goes straight to CommonBaseAdv.showAdvFail with no
     * further fallback.
     */
    public void showVerticalInterstitialAdv(final JsonValue json) {

        mjson = json;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // While a request is pending, a new call only updates mjson, so the pending load
                // shows its own worker and reports against the latest request.
                if (interstitialLoading) {
                    return;
                }
                try {
                    // Unlike the news-feed path, a new worker attached to the window's decor view
                    // is built on every call, and the previous one is released first.
                    if (mInterstitialAdWorker != null) {
                        mInterstitialAdWorker.recycle();
                    }
                    // The interstitial is attached to the decor view rather than to an overlay of
                    // its own, so nothing here hides or removes it on dismiss.
                    mInterstitialAdWorker = AdWorkerFactory.getAdWorker(CommonBaseSdk.sActivity, (ViewGroup) CommonBaseSdk.sActivity.getWindow().getDecorView(), new MimoAdListener() {
                        @Override
                        public void onStimulateSuccess() {

                        }

                        @Override
                        public void onAdPresent() {
                            megadataMessage.getInstance().postMegadata(megadataTypeID, "showVerticalInterstitialAdv", "onAdPresent");

                        }

                        @Override
                        public void onAdClick() {
                            CommonBaseAdv.showAdvAdClick(mjson);
                            megadataMessage.getInstance().postMegadata(megadataTypeID, "showVerticalInterstitialAdv", "onAdClick");
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.e("xiaomiInterstitialAd", "onAdDismissed");
                            megadataMessage.getInstance().postMegadata(megadataTypeID, "showVerticalInterstitialAdv", "onAdDismissed");
                        }

                        @Override
                        public void onAdFailed(String s) {
                            Log.e("xiaomiInterstitialAd", "onAdFailed " + s);
                            // Clearing the flag before reporting lets the caller retry from the
                            // fail handler.
                            interstitialLoading = false;
                            megadataMessage.getInstance().postMegadata(megadataTypeID, "showVerticalInterstitialAdv", "onAdFailed");
                            CommonBaseAdv.showAdvFail(mjson);
                        }

                        @Override
                        public void onAdLoaded(int i) {
                            interstitialLoading = false;
                            megadataMessage.getInstance().postMegadata(megadataTypeID, "showVerticalInterstitialAdv", "onAdLoaded");

                            try {
                                // Success is reported only after show() returns; if it throws, the
                                // request is reported as failed instead.
                                mInterstitialAdWorker.show();
                                CommonBaseAdv.showAdvSuccess(mjson);
                            } catch (Exception e) {
                                e.printStackTrace();
                                megadataMessage.getInstance().postMegadata(megadataTypeID, "showVerticalInterstitialAdv", "showCatchException");
                                CommonBaseAdv.showAdvFail(mjson);
                            }
                        }
                    }, AdType.AD_INTERSTITIAL);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!interstitialLoading) { //如果没有请求广告则再去请求一个
                    try {
                        // Uses interstitialID read in advInit; the flag is raised only once load()
                        // returns, and an exception reports failure against the latest mjson.
                        mInterstitialAdWorker.load(interstitialID);
                        megadataMessage.getInstance().postMegadata(megadataTypeID, "showVerticalInterstitialAdv", "loading");
                        interstitialLoading = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonBaseAdv.showAdvFail(mjson);
                    }
                }
            }
        });
    }
}
