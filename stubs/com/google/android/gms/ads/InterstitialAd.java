/*
 * Stand-in for the AdMob SDK's com.google.android.gms.ads.InterstitialAd (play-services-ads 19.x).
 * Not the real library. loadAd reports onAdLoaded on the main looper (isLoaded() is then true);
 * show() uses the loaded ad once and reports onAdOpened, onAdImpression, then onAdClosed, as if
 * the user closed it at once. Loads fail with onAdFailedToLoad while AdRequest.failNextLoads is set
 * (see AdRequest).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before loadAd is called.");
        }
        final boolean fail = AdRequest.failNextLoads;
        mainHandler.post(() -> {
            if (fail) {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                return;
            }
            loaded = true;
            adListener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        mainHandler.post(() -> {
            adListener.onAdOpened();
            adListener.onAdImpression();
            adListener.onAdClosed();
        });
    }
}
