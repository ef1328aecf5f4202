/*
 * Tests the application's start-up. Config values reach Umeng, the Xiaomi game center and the Mimo
 * SDK, and an unreadable config keeps the previous parsed object while unset keys fall back to
 * defaults. The native library loads only in the main process and only once, and the ad SDK's
 * manifest components resolve and run. Robolectric creates the application before each test, so
 * the first test reads what that start-up set.
 */
package com.mirolia.ul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;

import com.eclipsesource.json.JsonObject;
import com.miui.zeus.mimo.sdk.MimoSdk;
import com.pridavia.live.nougat.GrapeReceiver;
import com.pridavia.live.nougat.GuavaService;
import com.pridavia.live.nougat.OrangeService;
import com.pridavia.live.nougat.PineActivity;
import com.pridavia.live.nougat.PomegranateService;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UnipayApplicationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startHandsTheConfigToEachSdk() {
        // No explicit onCreate: these values come from the start-up Robolectric already ran with
        // the bundled config.
        assertEquals("sample_umeng_appkey", UMConfigure.appKey);
        assertEquals("sample_channel", UMConfigure.channel);
        assertEquals("sample_push_secret", UMConfigure.pushSecret);
        assertEquals(UMConfigure.DEVICE_TYPE_PHONE, UMConfigure.deviceType);
        assertEquals("2882303761500000001", MiCommplatform.appInfo.appId);
        assertEquals("5500000000001", MiCommplatform.appInfo.appKey);
        assertEquals("2882303761500000002", MimoSdk.appId);
    }

    @Test
    public void unreadableConfigKeepsThePreviousOneAndMissingKeysGiveDefaults() {
        // The file name is swapped so the asset cannot be opened, and it is restored in finally so
        // other tests still read the real config.
        String name = CommonBaseSdk.configFileName;
        CommonBaseSdk.configFileName = "missing.json";
        JsonObject previous = new JsonObject().add("umeng_channel", "kept");
        // A known object set beforehand shows that a failed read leaves sConfigJsonObject as it
        // was.
        CommonBaseSdk.sConfigJsonObject = previous;
        try {
            // Reruns the start-up by hand against the missing file.
            app.onCreate();
        } finally {
            CommonBaseSdk.configFileName = name;
        }
        assertEquals(previous, CommonBaseSdk.sConfigJsonObject);
        // The kept object's channel is still handed to Umeng.
        assertEquals("kept", UMConfigure.channel);
        // Keys absent from the kept object give these defaults.
        assertEquals("YOUR_UMENG_APPKEY", UMConfigure.appKey);
        assertEquals("", UMConfigure.pushSecret);
        assertEquals("000000", MiCommplatform.appInfo.appId);
        assertEquals("000000", MiCommplatform.appInfo.appKey);
        assertEquals("100", MimoSdk.appId);
    }

    @Test
    public void megjbLoadsOnceAndOnlyInTheMainProcess() {
        // The one running process has this pid but a name other than the package, so loadCmgcSo
        // must treat it as not the main process.
        RunningAppProcessInfo process = new RunningAppProcessInfo("other:process", Process.myPid(), null);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        UnipayApplication.loadCmgcSo(app);
        // No load message is logged in that process.
        assertFalse(ShadowLog.getLogsForTag("application").stream().anyMatch(log -> log.msg.equals("加载so")));

        // Renaming the process to the package name makes it the main one.
        process.processName = app.getPackageName();
        UnipayApplication.loadCmgcSo(app);
        UnipayApplication.loadCmgcSo(app);
        // Two calls log the load message once, and the second call logs the other message instead.
        assertEquals(1, ShadowLog.getLogsForTag("application").stream().filter(log -> log.msg.equals("加载so")).count());
        assertTrue(ShadowLog.getLogsForTag("application").stream().anyMatch(log -> log.msg.equals("加载过了")));
    }

    @Test
    public void adSdkComponentsResolveAndStart() throws Exception {
        PackageManager pm = app.getPackageManager();
        // The activity must be declared in the manifest, as getActivityInfo throws
        // NameNotFoundException otherwise.
        assertNotNull(pm.getActivityInfo(new ComponentName(app, PineActivity.class), 0));
        for (Class<? extends Service> service : Arrays.asList(GuavaService.class, OrangeService.class, PomegranateService.class)) {
            assertNotNull(pm.getServiceInfo(new ComponentName(app, service), 0));
            // Each service is created and destroyed to check that its lifecycle runs without
            // throwing.
            Robolectric.buildService(service).create().destroy();
        }
        Robolectric.buildActivity(PineActivity.class).setup().destroy();
        // The receiver is instantiated from its manifest name, as the system does, and given an
        // empty intent.
        String receiver = pm.getReceiverInfo(new ComponentName(app, GrapeReceiver.class), 0).name;
        ((BroadcastReceiver) Class.forName(receiver).newInstance()).onReceive(app, new Intent());
    }
}
