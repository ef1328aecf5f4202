package com.pridavia.live.beii.std;

/**
 * The same callbacks as IBannerListener, with an onClose callback added as well.
 */
public interface IFloatBannerListener {
    void onLoadSucc();
    void onLoadFail(int error_code);
    void onShow();
    void onShowFail(int error_code);
    void onClick();
    void onClose();
}
