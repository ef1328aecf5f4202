/*
 * Robolectric test of the Xiaomi channel's interstitial. With a news-feed slot id it shows the ad
 * centred in a dimmed full-screen overlay. With that id empty it falls back to the vertical
 * interstitial, and with both ids empty the request fails. Ad loads answer on the main looper, so
 * idle() runs them before each check.
 */
package com.mirolia.adv;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.eclipsesource.json.Json;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

public class CommonXiaomiAdvTest extends GameTest {

    /**
     * Counts megadataMessage log lines with type id 10 and this method and event, matching the
     * "typeId method event" format of postMegadata.
     */
    private static long megadata(String message) {
        return ShadowLog.getLogsForTag("megadataMessage").stream().filter(log -> log.msg.equals("10 " + message)).count();
    }

    /**
     * One test: the overlay and its worker are made once per process, on the first game activity.
     */
    @Test
    public void interstitialShowsTheNewsFeedAdInAnOverlayElseFallsBackToTheFullInterstitial() {
        Activity game = startGame();
        AdvInterface xiaomi = CommonBaseAdv.shareInstance().advs[0];
        xiaomi.showInterstitialAdv(Json.value(1));
        // Two requests before one idle: the test expects a single loading log and success only for
        // the second json.
        xiaomi.showInterstitialAdv(Json.value(2));
        idle();
        assertEquals(1, megadata("showSingleNewsFeedAdv loading"));
        assertEquals(Collections.singletonList("success:2"), events);
        ViewGroup content = game.findViewById(android.R.id.content);
        RelativeLayout overlay = (RelativeLayout) content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, overlay.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, overlay.getLayoutParams().height);
        assertEquals(Color.argb(0x4D, 0, 0, 0), ((ColorDrawable) overlay.getBackground()).getColor());
        View ad = overlay.getChildAt(0);
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) ad.getLayoutParams()).getRules()[RelativeLayout.CENTER_IN_PARENT]);
        // A click reports adClick with the same json. After it the overlay is emptied and hidden
        // but stays in the content view.
        ad.performClick();
        assertEquals(Arrays.asList("success:2", "adClick:2"), events);
        assertEquals(0, overlay.getChildCount());
        assertEquals(View.INVISIBLE, overlay.getVisibility());

        events.clear();
        // An empty news-feed id sends the interstitial to the vertical one. startGame reruns
        // advInit so the changed config is read.
        config().set("xiaomi_adv_singleid", "");
        startGame();
        xiaomi.showInterstitialAdv(Json.value(3));
        idle();
        assertEquals(Collections.singletonList("success:3"), events);
        assertEquals(1, megadata("showVerticalInterstitialAdv onAdPresent"));

        events.clear();
        ((CommonXiaomiAdv) xiaomi).showVerticalInterstitialAdv(Json.value(4));
        ((CommonXiaomiAdv) xiaomi).showVerticalInterstitialAdv(Json.value(5));
        idle();
        assertEquals(Collections.singletonList("success:5"), events);
        // The count reaches 2: one present for json 3 and one for the pair 4 and 5, where again
        // only the latest json reports success.
        assertEquals(2, megadata("showVerticalInterstitialAdv onAdPresent"));

        events.clear();
        // With the interstitial id empty as well, the request ends in fail.
        config().set("xiaomi_adv_interid", "");
        startGame();
        xiaomi.showInterstitialAdv(Json.value(6));
        idle();
        assertEquals(Collections.singletonList("fail:6"), events);
    }
}
