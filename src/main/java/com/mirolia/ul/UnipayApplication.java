/*
 * Reads a JSON config from assets into CommonBaseSdk.sConfigJsonObject when the process starts,
 * then initializes the UMConfigure, MiCommplatform and MimoSdk SDKs with values read from it. The
 * config read must come first, because each init call looks up its keys through GetJsonVal with a
 * hard-coded default. Separately, loadCmgcSo loads the native library megjb only in the main
 * process and uses a static flag so it loads once.
 */
package com.mirolia.ul;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Process;
import android.util.Log;

import com.eclipsesource.json.JsonObject;
import com.miui.zeus.mimo.sdk.MimoSdk;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class UnipayApplication extends Application {
    private static boolean isLoadso = false;

    /**
     * Scans the running processes for the one whose pid matches. Returns null when the list is
     * unavailable or nothing matches, so callers must check for null.
     */
    public static String getProcessName(Context cxt, int pid) {

        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }

        for (RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }

        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // On IOException, such as a missing asset, the stack trace is printed and
        // sConfigJsonObject keeps its previous value. The SDK setup below still runs.
        try {
            Resources resource = this.getResources();
            AssetManager mAsset = resource.getAssets();
            InputStream inputStream = mAsset.open(CommonBaseSdk.configFileName);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
            CommonBaseSdk.sConfigJsonObject = JsonObject.readFrom(inputStreamReader);
            inputStreamReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //友盟初始化
        String umeng_appkey = CommonBaseSdk.GetJsonVal(CommonBaseSdk.sConfigJsonObject, "umeng_appkey", "YOUR_UMENG_APPKEY");
        String umeng_channel = CommonBaseSdk.GetJsonVal(CommonBaseSdk.sConfigJsonObject, "umeng_channel", "umeng");
        UMConfigure.init(this, umeng_appkey,umeng_channel, UMConfigure.DEVICE_TYPE_PHONE, CommonBaseSdk.GetJsonVal(CommonBaseSdk.sConfigJsonObject, "push_secret", ""));

        // Must run after the config read, because xiaomiInit reads xiaomi_appid and xiaomi_appkey
        // from the same shared object.
        xiaomiInit(this);

        //小米广告初始化
        String xiaomiAdvadAppId = CommonBaseSdk.GetJsonVal(CommonBaseSdk.sConfigJsonObject, "xiaomi_adv_appid", "100");
        MimoSdk.init(this, xiaomiAdvadAppId, "fake_app_key", "fake_app_token");
    }

    /**
     * 小米初始化
     */
    private static void xiaomiInit(Context context) {
        String appId = CommonBaseSdk.GetJsonVal(CommonBaseSdk.sConfigJsonObject, "xiaomi_appid", "000000");
        String appKey = CommonBaseSdk.GetJsonVal(CommonBaseSdk.sConfigJsonObject, "xiaomi_appkey", "000000");
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(appId);
        appInfo.setAppKey(appKey);

        MiCommplatform.Init(context, appInfo);
    }

    /**
     * 在主进程中加载 megjb so（只加载一次）
     */
    public static void loadCmgcSo(Context ctx) {
        // When no process name is found, nothing is logged and the library is not loaded.
        String processName = getProcessName(ctx, Process.myPid());
        if (processName != null) {
            Log.e("application", processName);
            // The main process is the one named after the package, so secondary processes skip the
            // load.
            boolean defaultProcess = processName.equals(ctx.getPackageName());
            if (defaultProcess) {
                if (isLoadso == false) {
                    Log.e("application", "加载so");
                    System.loadLibrary("megjb");
                    // The flag is set only after loadLibrary returns, so a load that throws leaves
                    // it false and a later call tries again.
                    isLoadso = true;

                } else {
                    Log.e("application", "加载过了");
                }
            }
        }
    }

}
