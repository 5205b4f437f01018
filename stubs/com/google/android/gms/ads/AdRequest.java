/*
 * Stand-in for the AdMob SDK's com.google.android.gms.ads.AdRequest (play-services-ads 19.x).
 * Not the real library; no ads are requested from anywhere.
 *
 * Stand-in-only switch: while AdRequest.failNextLoads is true, every AdMob load started
 * (AdView.loadAd, InterstitialAd.loadAd) reports onAdFailedToLoad(ERROR_CODE_NO_FILL) instead of
 * loading. It is static: a test that sets it must set it back to false.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    /** Stand-in only, see the comment at the top of this file. */
    public static boolean failNextLoads;

    private AdRequest() {
    }

    public static final class Builder {
        /** Test devices change nothing here: the stand-in serves no real ads. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
