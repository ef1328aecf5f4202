package com.pridavia.live.beii.std;

/**
 * Banner callbacks for load and show results with int error codes, plus clicks.
 */
public interface IBannerListener {
    void onLoadSucc();
    void onLoadFail(int error_code);
    void onShow();
    void onShowFail(int error_code);
    void onClick();
}
