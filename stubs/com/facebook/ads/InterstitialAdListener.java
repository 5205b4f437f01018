/*
 * Stand-in for Facebook Audience Network's com.facebook.ads.InterstitialAdListener (AN 5.x).
 * Not the real library: the AdListener events plus the full-screen ones.
 */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
