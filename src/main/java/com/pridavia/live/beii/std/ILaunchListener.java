package com.pridavia.live.beii.std;

/**
 * Launch callbacks covering load, show, click and close, with failures giving int codes.
 */
public interface ILaunchListener {
    void onLoadSucc();
    void onLoadFail(int error_code);
    void onShow();
    void onShowFail(int error_code);
    void onClick();
    void onClose();
}
