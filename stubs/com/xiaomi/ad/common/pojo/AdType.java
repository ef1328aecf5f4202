package com.xiaomi.ad.common.pojo;

/**
 * Stand-in for the Xiaomi ad SDK's ad types that the app asks for.
 */
public enum AdType {
    AD_STANDARD_NEWSFEED,
    AD_INTERSTITIAL
}
