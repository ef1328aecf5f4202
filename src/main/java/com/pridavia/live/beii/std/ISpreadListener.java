package com.pridavia.live.beii.std;

/**
 * Spread callbacks for load, show, click and close, adding onShowFinish once the showing is over.
 */
public interface ISpreadListener {
    void onLoadSucc();
    void onLoadFail(int error_code);
    void onShow();
    void onShowFail(int error_code);
    void onClick();
    void onClose();
    void onShowFinish();
}
