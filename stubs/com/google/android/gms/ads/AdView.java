/*
 * Stand-in for the AdMob SDK's com.google.android.gms.ads.AdView (play-services-ads 19.x).
 * Not the real library. loadAd shows a plain blank ad of the set size and reports onAdLoaded, then
 * onAdImpression, on the main looper; after destroy() nothing more is reported. Loads fail with
 * onAdFailedToLoad while AdRequest.failNextLoads is set (see AdRequest).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        final boolean fail = AdRequest.failNextLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            if (fail) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
                return;
            }
            removeAllViews();
            View blankAd = new View(getContext());
            blankAd.setBackgroundColor(0xFFEEEEEE);
            addView(blankAd, new LayoutParams(adSize.getWidthInPixels(getContext()), adSize.getHeightInPixels(getContext())));
            if (adListener != null) {
                adListener.onAdLoaded();
                // The real AdView reports an impression once the ad shows on screen; here it
                // follows the load at once.
                adListener.onAdImpression();
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
