package com.pridavia.live.beii.std;

/**
 * Spot callbacks; CommonYoutouAdv's interstitial path reports each one except onLoadFail, which
 * only logs.
 */
public interface ISpotListener {
    void onLoadSucc();
    void onLoadFail(int error_code);
    void onShow();
    void onShowFail(int error_code);
    void onClick();
    void onClose();
}
