package com.mirolia.adv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.calronia.gameapp.game46.GameActivity;
import com.eclipsesource.json.JsonObject;
import com.mirolia.ul.CommonBaseSdk;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app as Android does and acts as the game: it hears every ad event as "event:json".
 * The ad classes keep static state for the whole process, so each test class runs in its own JVM.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected final List<String> events = new ArrayList<>();

    @Before
    public void listenAsTheGame() {
        CommonBaseAdv.sAdvListener = (event, json) -> events.add(event + ":" + json);
    }

    /** Launches the app's launcher activity as the manifest names it. */
    protected static Activity launchSplash() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(UlSplashActivity.class, launch).setup().get();
    }

    /** Launches the app, then the game's activity that the splash opens. */
    protected static Activity startGame() {
        Intent game = shadowOf(launchSplash()).getNextStartedActivity();
        return Robolectric.buildActivity(GameActivity.class, game).setup().get();
    }

    protected static JsonObject config() {
        return CommonBaseSdk.sConfigJsonObject;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
