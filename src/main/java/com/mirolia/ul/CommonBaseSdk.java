package com.mirolia.ul;

import android.app.Activity;

import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

/**
 * State shared by the SDK layer: the activity that ads attach to and the config asset, parsed
 * by UnipayApplication.
 */
public class CommonBaseSdk {
    public static Activity sActivity = null;
    public static JsonObject sConfigJsonObject = null;
    public static String configFileName = "config.json";

    /**
     * The key's value as text; defaultValue when the object or the key is missing.
     */
    public static String GetJsonVal(JsonObject obj, String key, String defaultValue) {
        JsonValue value = obj == null ? null : obj.get(key);
        if (value == null) {
            return defaultValue;
        }
        return value.isString() ? value.asString() : value.toString();
    }
}
