/*
 * Init stage callbacks; CommonYoutouAdv sets its ready flag only on notifyInitDone.
 */
package com.pridavia.live.beii;

public interface IStdListener {
    void notifyFirstInit();
    void notifyPreInitDone();
    void notifyInitDone();
    void notifyInitFail();
}
