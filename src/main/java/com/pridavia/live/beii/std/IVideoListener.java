package com.pridavia.live.beii.std;

/**
 * Video callbacks; CommonYoutouAdv forwards all but onPlayStart and onPlayInterrupted, which only
 * log.
 */
public interface IVideoListener {
    void onReady(boolean is_preload);
    void onPlayStart();
    void onPlayInterrupted();
    void onPlayFail(int error_code);
    void onPlayCompleted();
    void onClose();
    void onClick();
}
