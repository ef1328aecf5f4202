/*
 * Covers the launcher end to end. Launching through the manifest's launcher intent shows the
 * portrait splash, sets up Youtou and runs each channel's showSplashAdv in order. It then finishes
 * the splash and opens GameActivity, which becomes sActivity. The second test drives the splash's
 * lifecycle and checks each channel's log for all seven callbacks.
 */
package com.mirolia.adv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.calronia.gameapp.game46.GameActivity;
import cn.calronia.gameapp.game46.R;
import com.mirolia.ul.CommonBaseSdk;
import com.pridavia.live.beii.S;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class UlSplashActivityTest extends GameTest {

    /**
     * Messages logged under one tag, in log order.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void launchShowsTheSplashRunsTheChannelsThenOpensTheGame() {
        Activity splash = launchSplash();
        assertTrue(splash.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER));
        assertNotNull(splash.findViewById(R.id.ul_splash_layout_port));
        assertEquals("youtou", S.config.mChannelID);
        // The tags of the showSplashAdv log lines give the chain's order, which must match advs.
        assertEquals(Arrays.asList("CommonXiaomiAdv", "CommonYoutouAdv"), ShadowLog.getLogs().stream()
                .filter(log -> log.msg.startsWith("showSplashAdv")).map(log -> log.tag).collect(Collectors.toList()));
        assertTrue(splash.isFinishing());
        // removeUlSplash cleared it, so any later call returns early.
        assertNull(CommonBaseAdv.ulSplashActivity);
        Intent game = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertSame(Robolectric.buildActivity(GameActivity.class, game).setup().get(), CommonBaseSdk.sActivity);

        // Switches the qualifiers to landscape so onCreate picks the landscape layout.
        RuntimeEnvironment.setQualifiers("+land");
        assertNotNull(launchSplash().findViewById(R.id.ul_splash_layout_land));
    }

    @Test
    public void lifecycleReachesEachChannelAndOnlyAnUnpausedSecondResumeRemovesTheSplash() {
        ActivityController<UlSplashActivity> controller = Robolectric.buildActivity(UlSplashActivity.class).setup();
        UlSplashActivity splash = controller.get();
        // Drops the game intent started by the chain in onCreate, so later getNextStartedActivity
        // calls see only new starts.
        shadowOf(splash).getNextStartedActivity();

        // Both channels hand the splash on at once; put it back up, as a splash ad would keep it.
        CommonBaseAdv.ulSplashActivity = splash;
        // After a pause and a resume, the splash is still up.
        controller.pause().resume();
        assertSame(splash, CommonBaseAdv.ulSplashActivity);
        for (SplashAdvInterface adv : CommonBaseAdv.shareInstance().splashAdvs) {
            CommonBaseAdv.ulSplashActivity = splash;
            // Each channel's resume, with the splash put back up first, removes it and starts the
            // game again.
            adv.onSplashResume();
            assertNull(CommonBaseAdv.ulSplashActivity);
            assertEquals(GameActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        }

        // Runs the remaining callbacks so that every one reaches both channels before the logs are
        // checked.
        controller.pause().stop().restart().start();
        splash.onBackPressed();
        controller.destroy();
        for (String tag : new String[]{"CommonXiaomiAdv", "CommonYoutouAdv"}) {
            for (String event : new String[]{"Start", "Resume", "Pause", "Stop", "Restart", "BackPressed", "Destroy"}) {
                // Each channel logs a callback as "onSplash" plus the event name plus ": ".
                assertTrue(tag + " " + event, logs(tag).contains("onSplash" + event + ": "));
            }
        }
    }
}
