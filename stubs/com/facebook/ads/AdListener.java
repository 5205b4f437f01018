/*
 * Stand-in for Facebook Audience Network's com.facebook.ads.AdListener (AN 5.x).
 * Not the real library: ad events of a banner.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
