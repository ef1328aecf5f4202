/*
 * Plugin-side entry that delegates to CommonBaseSdk.GetJsonVal, so a missing object or key gives
 * defaultValue.
 */
package com.mirolia.plugin;

import com.eclipsesource.json.JsonObject;
import com.mirolia.ul.CommonBaseSdk;

public class Utils {
    public static String GetJsonVal(JsonObject obj, String key, String defaultValue) {
        return CommonBaseSdk.GetJsonVal(obj, key, defaultValue);
    }
}
