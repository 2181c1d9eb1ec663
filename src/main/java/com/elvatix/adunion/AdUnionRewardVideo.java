/*
 * Loads like the interstitial: validity is settled in the constructor and reported at once. show()
 * opens the shared placeholder in green, reports the show, and posts onVideoAdComplete after
 * PLAY_MILLIS on the main looper. Cancelling the dialog first removes that pending callback, so a
 * video closed early is closed but never completed, while one left open completes first and closes
 * later.
 */
package com.elvatix.adunion;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.elvatix.adunion.listener.OnAuRewardVideoAdListener;

/**
 * 激励视频广告. The ad network's video and playback are not rebuilt: show() "plays" a plain
 * placeholder (one solid shape) in a dialog for a few seconds.
 */
public class AdUnionRewardVideo {

    private static final long PLAY_MILLIS = 5000;

    private final Activity activity;
    private final String positionId;
    private final OnAuRewardVideoAdListener listener;
    private final boolean loaded;
    /**
     * Bound to the main looper, so the completion always runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AdUnionRewardVideo(Activity activity, String positionId, OnAuRewardVideoAdListener listener) {
        this.activity = activity;
        this.positionId = positionId;
        this.listener = listener;
        loaded = AdUnionSDK.isValidPositionID(positionId);
        if (loaded) {
            listener.onVideoAdLoaded();
        } else {
            listener.onVideoAdFailed("invalid position id " + positionId);
        }
    }

    public void show() {
        if (!loaded) {
            listener.onVideoAdFailed("invalid position id " + positionId);
            return;
        }
        // Held in one variable so removeCallbacks gets the same Runnable instance that was posted;
        // a second method reference would not match.
        final Runnable complete = listener::onVideoAdComplete;
        AdUnionInterstitial.showPlaceholder(activity, Color.rgb(40, 160, 70), v -> listener.onVideoAdClicked(),
                dialog -> {
                    handler.removeCallbacks(complete);
                    listener.onVideoAdClosed();
                });
        listener.onVideoAdShow();
        handler.postDelayed(complete, PLAY_MILLIS);
    }
}
