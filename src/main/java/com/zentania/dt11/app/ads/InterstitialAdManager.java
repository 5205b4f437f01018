/*
 * Loads a full-screen ad for an AdPlacement and shows it as soon as it arrives, using Facebook (1)
 * or AdMob (2) as the placement's provider setting selects. loadInterstitial stores the activity,
 * placement and callback, then loadNetwork posts the network-specific load to the UI thread. The
 * listener classes read activity, the ad objects and callback directly, show the ad on load and
 * call fallback on failure. fallback tries the other network once and otherwise calls destroy.
 */
package com.zentania.dt11.app.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;

import app.binding.AppUtils;
import app.binding.ShareUtils.OnDoneCallback;

public class InterstitialAdManager {
    /**
     * Package-visible so the listeners can prefix their log messages with it.
     */
    String tag = InterstitialAdManager.class.getSimpleName();


    Activity activity;

    com.google.android.gms.ads.InterstitialAd admobInterstitial;
    com.facebook.ads.InterstitialAd facebookInterstitial;

    private Integer networkType;
    /**
     * Set once a request has been issued to that network, so fallback does not request the same
     * network again.
     */
    private boolean admobLoaded = false, facebookLoaded = false;
    private AdPlacement placement;
    OnDoneCallback callback;


    private InterstitialAdListener facebookListener;
    private AdListener admobListener;

    private void loadNetwork(final Integer adNetwork) {
        networkType = adNetwork;
        if (activity == null) {
            return;
        }
        if (!AppUtils.getInstance().isNetworkAvailable(activity)) {
            return;
        }
        if (adNetwork == null) {
            return;
        }
        if (adNetwork == 0) {
            return;//no ad;
        }
        activity.runOnUiThread(() -> {

            // Codes other than 1 and 2 load nothing.
            switch (adNetwork) {

                case 1:
                    loadFacebookInterstitial();
                    break;
                case 2:
                    loadAdmobInterstitial();
                    break;
            }
        });

    }

    private void loadFacebookInterstitial() {
        String unitId = AdSettings.getAdUnitId(placement.facebookUnitKey);
        // A missing unit id ends the attempt without any listener firing, so fallback does not run
        // either.
        if (TextUtils.isEmpty(unitId)) {
            return;
        }
        facebookInterstitial = new InterstitialAd(activity, unitId);
        // The listener is created once and reused for later loads until destroy clears it.
        if (facebookListener == null) {
            facebookListener = new FacebookInterstitialListener(this);
        }
        facebookInterstitial.setAdListener(facebookListener);

        facebookInterstitial.loadAd();
        facebookLoaded = true;
    }

    final void fallback() {
        // Example: Facebook (1) errors and admobLoaded is false, so AdMob is requested. If AdMob
        // then fails, facebookLoaded is true, so destroy runs.
        switch (networkType) {
            case 1:
                if (!admobLoaded) {
                    loadNetwork(2);
                } else {
                    destroy();
                }
                break;
            case 2:
                if (!facebookLoaded) {
                    loadNetwork(1);
                } else {
                    destroy();
                }
                break;
        }

    }

    /**
     * placement must be non-null because its providerKey is read at once. A Context that is not an
     * Activity makes the cast throw ClassCastException, while a null context casts to null and
     * returns at the check below.
     */
    public void loadInterstitial(Context context, AdPlacement placement, OnDoneCallback callback) {
        this.activity = (Activity) context;
        this.placement = placement;
        this.callback = callback;
        int provider = AdSettings.getProviderType(placement.providerKey);
        if (provider == 0) return;

        if (context == null) {
            return;
        }

        loadNetwork(provider);

    }

    private void loadAdmobInterstitial() {
        // The AdMob object is created before the unit id check, so admobInterstitial is non-null
        // even when no request is made.
        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
        String unitId = AdSettings.getAdUnitId(placement.admobUnitKey);

        if (TextUtils.isEmpty(unitId)) {
            return;
        }
        admobInterstitial.setAdUnitId(unitId);
        //set listener

        if (admobListener == null) {
            admobListener = new AdmobInterstitialListener(this);
        }
        admobInterstitial.setAdListener(admobListener);

        admobInterstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

        admobLoaded = true;
    }

    /**
     * admobInterstitial is only set to null, while the Facebook ad is destroyed. Clearing activity
     * makes any later loadNetwork return early and stops the listeners from showing an ad that
     * loads afterwards.
     */
    public void destroy() {
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
            facebookInterstitial = null;
        }
        if (admobInterstitial != null) {
            admobInterstitial = null;
        }
        this.admobListener = null;
        this.activity = null;
        this.facebookListener = null;


    }
}
