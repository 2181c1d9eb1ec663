/*
 * onVideoAdComplete fires only if the dialog stays open for the full play time.
 */
package com.elvatix.adunion.listener;

public interface OnAuRewardVideoAdListener {

    void onVideoAdLoaded();

    void onVideoAdShow();

    void onVideoAdFailed(String errorMsg);

    void onVideoAdClicked();

    void onVideoAdClosed();

    void onVideoAdComplete();
}
