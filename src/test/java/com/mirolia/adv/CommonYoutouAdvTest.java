/*
 * Each test covers one Youtou ad kind. With its slot id from the config it reports the full event
 * sequence, and with that id blanked it reports fail. startTheGame runs before every test, and ad
 * responses come on the main looper, hence idle before each assertion.
 */
package com.mirolia.adv;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.eclipsesource.json.Json;
import com.mirolia.ul.CommonBaseSdk;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

public class CommonYoutouAdvTest extends GameTest {
    private AdvInterface youtou;

    @Before
    public void startTheGame() {
        startGame();
        // advs is rebuilt on every initAdv, so this reference is fetched again after each restart.
        youtou = CommonBaseAdv.shareInstance().advs[1];
    }

    /** Starts the game again with one config key changed, as advInit reads the slots. */
    private void restartWith(String key, String value) {
        config().set(key, value);
        startTheGame();
        // Events from the restart are dropped so assertions see only the next request.
        events.clear();
    }

    @Test
    public void videoPlaysWhenReadyElseToastsAndFails() {
        youtou.showVideoAdv(Json.value(1));
        idle();
        // The expected order is ready, then success, then close.
        assertEquals(Arrays.asList("adReady:1", "success:1", "adClose:1"), events);

        restartWith("youtou_adv_videoid", "");
        youtou.showVideoAdv(Json.value(2));
        idle();
        assertEquals(Collections.singletonList("fail:2"), events);
        // A missing video also shows a toast, checked by its exact text.
        assertEquals("广告准备中,请稍后尝试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerReportsReadyShowAndSuccessElseFail() {
        youtou.showBannerAdv(Json.value(1));
        idle();
        assertEquals(Arrays.asList("adReady:1", "adShow:1", "success:1"), events);
        // An interstitial is added after the banner, so content child 0 is the banner view. Its
        // click must be credited to the banner's json 1.
        youtou.showInterstitialAdv(Json.value(0));
        idle();
        ViewGroup content = CommonBaseSdk.sActivity.findViewById(android.R.id.content);
        content.getChildAt(0).performClick();
        assertEquals("adClick:1", events.get(events.size() - 1));

        restartWith("youtou_adv_bannerid", "");
        youtou.showBannerAdv(Json.value(2));
        idle();
        assertEquals(Collections.singletonList("fail:2"), events);
    }

    @Test
    public void interstitialReportsReadyShowAndSuccessElseOneFailPerRequest() {
        youtou.showInterstitialAdv(Json.value(1));
        idle();
        assertEquals(Arrays.asList("adReady:1", "adShow:1", "success:1"), events);

        restartWith("youtou_adv_interid", "");
        youtou.showInterstitialAdv(Json.value(2));
        idle();
        youtou.showInterstitialAdv(Json.value(3));
        idle();
        // Each failing request gives exactly one fail with its own json.
        assertEquals(Arrays.asList("fail:2", "fail:3"), events);
    }

    @Test
    public void webViewAdReportsSuccessOnLoadAndShowElseFail() {
        CommonYoutouAdv.showUrlAdv(Json.value(1));
        idle();
        assertEquals(Arrays.asList("success:1", "adShow:1"), events);

        events.clear();
        // No restart: the web-view slot id is read from the config at call time, unlike the other
        // kinds.
        config().set("youtou_adv_webviewid", "");
        CommonYoutouAdv.showUrlAdv(Json.value(2));
        idle();
        assertEquals(Collections.singletonList("fail:2"), events);
    }
}
