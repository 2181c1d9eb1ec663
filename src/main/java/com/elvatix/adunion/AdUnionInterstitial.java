/*
 * Checks the position id once, in the constructor, against the ids stored by the last successful
 * AdUnionSDK.init, and tells the listener at once whether the ad loaded. show() repeats the
 * failure for an invalid id; otherwise it opens a blue dialog whose click and cancel go to the
 * listener. showPlaceholder is shared with AdUnionRewardVideo, which passes its own colour and
 * callbacks.
 */
package com.elvatix.adunion;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.elvatix.adunion.listener.OnAuInterstitialAdListener;

/**
 * 插屏广告. The ad network's creative is not rebuilt: show() puts a plain placeholder (one solid
 * shape) over the game in a dialog.
 */
public class AdUnionInterstitial {

    private final Activity activity;
    private final String positionId;
    private final OnAuInterstitialAdListener listener;
    /**
     * Fixed at construction, so an id that only becomes valid after a later init still fails here;
     * build the ad after init has succeeded.
     */
    private final boolean loaded;

    public AdUnionInterstitial(Activity activity, String positionId, OnAuInterstitialAdListener listener) {
        this.activity = activity;
        this.positionId = positionId;
        this.listener = listener;
        loaded = AdUnionSDK.isValidPositionID(positionId);
        if (loaded) {
            // The listener runs synchronously inside the constructor, before the caller holds the
            // new object.
            listener.onInterstitialLoaded();
        } else {
            listener.onInterstitialLoadFailed("invalid position id " + positionId);
        }
    }

    public void show() {
        if (!loaded) {
            listener.onInterstitialLoadFailed("invalid position id " + positionId);
            return;
        }
        showPlaceholder(activity, Color.rgb(30, 90, 200), v -> listener.onInterstitialClicked(),
                dialog -> listener.onInterstitialClosed());
    }

    /**
     * Shows a solid placeholder ad in a dialog; back or a touch outside closes it.
     */
    static void showPlaceholder(Activity activity, int color, View.OnClickListener onClick,
                                DialogInterface.OnCancelListener onClose) {
        View ad = new View(activity);
        ad.setBackgroundColor(color);
        ad.setOnClickListener(onClick);
        Dialog dialog = new Dialog(activity);
        // 480 is the content height in pixels, and the width matches the parent.
        dialog.setContentView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 480));
        dialog.setCanceledOnTouchOutside(true);
        // Only a cancel (back or outside touch) reaches onClose; a plain dismiss() does not call a
        // cancel listener.
        dialog.setOnCancelListener(onClose);
        dialog.show();
    }
}
