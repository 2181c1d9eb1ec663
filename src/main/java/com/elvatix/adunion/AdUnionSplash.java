/*
 * Checks the position id against the SDK's stored ids. If it is valid, it adds an orange full-size
 * view to the given container, reports exposure at once, and after SHOW_MILLIS removes the view
 * and reports the dismissal. An invalid id only reports a load failure and leaves the container
 * untouched.
 */
package com.elvatix.adunion;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.elvatix.adunion.listener.OnAuSplashAdListener;

/**
 * 开屏广告. The ad network's creative is not rebuilt: a plain placeholder (one solid shape) fills
 * the container for a few seconds.
 */
public class AdUnionSplash {

    private static final long SHOW_MILLIS = 3000;

    public void loadSplashAd(Activity activity, final ViewGroup container, String positionId,
                             final OnAuSplashAdListener listener) {
        if (!AdUnionSDK.isValidPositionID(positionId)) {
            listener.onSplashLoadFailed("invalid position id " + positionId);
            return;
        }
        final View ad = new View(activity);
        ad.setBackgroundColor(Color.rgb(255, 140, 0));
        ad.setOnClickListener(v -> listener.onSplashClicked());
        container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onSplashExposure();
        // Posted on the container, so the timer runs on its UI thread; a click does not end the ad
        // early.
        container.postDelayed(() -> {
            container.removeView(ad);
            listener.onSplashDismissed();
        }, SHOW_MILLIS);
    }
}
