package com.xiaomi.gamecenter.sdk.entry;

/**
 * Stand-in for the Xiaomi game center's app info: the id and key that the app sets.
 */
public class MiAppInfo {
    public String appId;
    public String appKey;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
