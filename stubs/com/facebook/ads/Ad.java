/*
 * Stand-in for Facebook Audience Network's com.facebook.ads.Ad (AN 5.x).
 * Not the real library: what a banner and an interstitial have in common.
 */
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void loadAd();

    void destroy();
}
