/*
 * Checks that the Youtou channel serves ads only when isUUCloseAdv is "1" and the SDK's std init
 * has reported done. Until then each show reports fail at once, with no idle needed. The cases run
 * in order within one test because readiness lasts for the process.
 */
package com.mirolia.adv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.eclipsesource.json.Json;
import com.pridavia.live.beii.S;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/**
 * One test: the channel's readiness is kept for the whole process, so the cases run in order.
 */
public class CommonYoutouAdvInitTest extends GameTest {

    /**
     * All four request kinds must fail synchronously, each with the request's json.
     */
    private void eachShowFailsAtOnce(int request) {
        events.clear();
        AdvInterface youtou = CommonBaseAdv.shareInstance().advs[1];
        youtou.showVideoAdv(Json.value(request));
        youtou.showBannerAdv(Json.value(request));
        youtou.showInterstitialAdv(Json.value(request));
        CommonYoutouAdv.showUrlAdv(Json.value(request));
        assertEquals(Collections.nCopies(4, "fail:" + request), events);
    }

    @Test
    public void channelIsReadyOnlyWhenSwitchedOnAndTheSdkReportsInitDone() {
        config().set("isUUCloseAdv", "0");
        startGame();
        // Switched off, the channel never hands a config to the SDK.
        assertNull(S.config);
        eachShowFailsAtOnce(1);

        config().set("isUUCloseAdv", "1").set("youtou_adv_ptappid", "0");
        startGame();
        assertEquals("youtou", S.config.mChannelID);
        // A pt app id of "0" leaves std uncalled, so stdAppId stays null and shows still fail.
        assertNull(S.stdAppId);
        eachShowFailsAtOnce(2);

        config().set("youtou_adv_ptappid", "sample_pt_appid");
        startGame();
        assertEquals(Arrays.asList("sample_zn_appid", "sample_zn_tokenid", "sample_pt_appid", "sample_pt_tokenid"),
                Arrays.asList(S.smtAppId, S.smtTokenId, S.stdAppId, S.stdTokenId));
        events.clear();
        CommonBaseAdv.shareInstance().advs[1].showInterstitialAdv(Json.value(3));
        // idle runs the init-done that std posted, then the interstitial's load and show.
        idle();
        assertEquals(Arrays.asList("adReady:3", "adShow:3", "success:3"), events);
    }
}
