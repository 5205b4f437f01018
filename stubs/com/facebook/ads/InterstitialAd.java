/*
 * Stand-in for Facebook Audience Network's com.facebook.ads.InterstitialAd (AN 5.x).
 * Not the real library. loadAd() reports onAdLoaded on the main looper; show() uses the loaded ad
 * once and reports onInterstitialDisplayed, onLoggingImpression, then onInterstitialDismissed, as
 * if the user closed it at once; after destroy() nothing more is reported. Loads fail with onError
 * while AdSettings.failNextLoads is set (see AdSettings).
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private InterstitialAdListener adListener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void loadAd() {
        final boolean fail = AdSettings.failNextLoads;
        mainHandler.post(() -> {
            if (destroyed) {
                return;
            }
            if (fail) {
                adListener.onError(this, AdError.NO_FILL);
                return;
            }
            loaded = true;
            adListener.onAdLoaded(this);
        });
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        mainHandler.post(() -> {
            if (destroyed) {
                return;
            }
            adListener.onInterstitialDisplayed(this);
            adListener.onLoggingImpression(this);
            adListener.onInterstitialDismissed(this);
        });
        return true;
    }

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
