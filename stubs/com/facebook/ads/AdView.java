/*
 * Stand-in for Facebook Audience Network's com.facebook.ads.AdView (AN 5.x).
 * Not the real library. loadAd() shows a plain blank ad of the given size and reports onAdLoaded,
 * then onLoggingImpression, on the main looper; after destroy() nothing more is reported. Loads
 * fail with onError while AdSettings.failNextLoads is set (see AdSettings).
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void loadAd() {
        final boolean fail = AdSettings.failNextLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            if (fail) {
                if (adListener != null) {
                    adListener.onError(this, AdError.NO_FILL);
                }
                return;
            }
            removeAllViews();
            float density = getResources().getDisplayMetrics().density;
            View blankAd = new View(getContext());
            blankAd.setBackgroundColor(0xFFEEEEEE);
            addView(blankAd, new LayoutParams(adSize.getWidth() == -1 ? LayoutParams.MATCH_PARENT : Math.round(adSize.getWidth() * density),
                    Math.round(adSize.getHeight() * density)));
            if (adListener != null) {
                adListener.onAdLoaded(this);
                // Unlike the real AdView, which logs an impression once the ad is on screen, this
                // reports it right after loading.
                adListener.onLoggingImpression(this);
            }
        });
    }

    @Override
    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
