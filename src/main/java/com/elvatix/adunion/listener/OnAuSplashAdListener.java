/*
 * onSplashDismissed follows exposure after a fixed delay; a failed load gets no dismissal.
 */
package com.elvatix.adunion.listener;

public interface OnAuSplashAdListener {

    void onSplashExposure();

    void onSplashDismissed();

    void onSplashLoadFailed(String errorMsg);

    void onSplashClicked();
}
