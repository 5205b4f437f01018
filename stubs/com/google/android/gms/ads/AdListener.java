/*
 * Stand-in for the AdMob SDK's com.google.android.gms.ads.AdListener (play-services-ads 19.x).
 * Not the real library: ad events, each a no-op until overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdImpression() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
