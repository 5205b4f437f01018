/*
 * Stand-in for Facebook Audience Network's com.facebook.ads.AdSettings (AN 5.x), the SDK's
 * test settings. Not the real library: it holds only the stand-in-only switch below.
 *
 * While AdSettings.failNextLoads is true, every Audience Network load started (AdView.loadAd,
 * InterstitialAd.loadAd) reports onError(ad, AdError.NO_FILL) instead of loading. It is static: a
 * test that sets it must set it back to false.
 */
package com.facebook.ads;

public class AdSettings {
    /** Stand-in only, see the comment at the top of this file. */
    public static boolean failNextLoads;

    private AdSettings() {
    }
}
