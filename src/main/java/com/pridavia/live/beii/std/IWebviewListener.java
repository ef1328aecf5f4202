package com.pridavia.live.beii.std;

/**
 * Web view outcomes for load and show only, with no click or close.
 */
public interface IWebviewListener {
    void onLoadSucc();
    void onLoadFail(int error_code);
    void onShow();
    void onShowFail(int error_code);
}
