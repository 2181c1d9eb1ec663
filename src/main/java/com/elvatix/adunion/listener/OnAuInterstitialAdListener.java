/*
 * Load results come from the AdUnionInterstitial constructor; click and close come from its
 * dialog.
 */
package com.elvatix.adunion.listener;

public interface OnAuInterstitialAdListener {

    void onInterstitialLoaded();

    void onInterstitialLoadFailed(String errorMsg);

    void onInterstitialClicked();

    void onInterstitialClosed();
}
