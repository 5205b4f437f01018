/*
 * Loads one banner into a caller-supplied LinearLayout from Facebook (code 1) or AdMob (code 2),
 * with the network chosen per placement from stored settings. loadPlacement resolves both unit ids
 * and the provider, then loadAdForNetwork posts the view creation to the UI thread. The two banner
 * listener classes call showAdForNetwork on success and fallback on failure. fallback hides the
 * container and tries the other network once, using the loaded flags so the two networks don't
 * alternate endlessly. destroy releases both views and drops the activity and listeners.
 */
package com.zentania.dt11.app.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.zentania.dt11.app.App;
import com.zentania.dt11.app.models.ModelSettings;

import app.binding.AppUtils;
import app.binding.PrefsManager;

import java.util.HashMap;

public class BannerAdManager {

    public final String tag;
    /**
     * Set at the top of loadAdForNetwork, before any early return, and read by fallback and the
     * listeners to tell which network just reported.
     */
    Integer networkType;
    private Activity activity;
    private Fragment fragment;
    private LinearLayout container;
    private String facebookUnitId, admobUnitId;
    private AdSize adSize;//for facebook
    private AdSize defaultFacebookSize = AdSize.BANNER_HEIGHT_50;
    private AdView facebookAdView;

    private com.google.android.gms.ads.AdSize defaultAdmobSize = com.google.android.gms.ads.AdSize.SMART_BANNER;
    private com.google.android.gms.ads.AdSize admobAdSize;

    private com.google.android.gms.ads.AdView admobAdView;

    /**
     * These flags are set as soon as a request is issued, not when it succeeds, so fallback never
     * re-requests a network that has already been tried.
     */
    private boolean admobLoaded = false, facebookLoaded = false;

    private com.google.android.gms.ads.AdListener admobListener = new AdmobBannerListener(this);
    private AdListener facebookListener = new FacebookBannerListener(this);


    /**
     * For a fragment, the host activity is read now, so a fragment that isn't attached yet gives a
     * null activity and every later load returns early. Any caller that is neither type also
     * leaves activity null. tag is the caller's simple class name, used to prefix log messages.
     */
    public BannerAdManager(Object caller_fragment_or_activity, LinearLayout container) {
        if (caller_fragment_or_activity instanceof Activity) {
            this.activity = (Activity) caller_fragment_or_activity;

        } else if (caller_fragment_or_activity instanceof Fragment) {
            this.fragment = (Fragment) caller_fragment_or_activity;
            this.activity = fragment.getActivity();
        }
        tag = caller_fragment_or_activity.getClass().getSimpleName();
        this.container = container;
    }

    /**
     * Both known codes make the container visible; any other code changes nothing.
     */
    void showAdForNetwork(int networkType) {
        Log.d(tag, "ad_loaded network : " + networkType);
        switch (networkType) {
            case 1:
                container.setVisibility(View.VISIBLE);
                break;
            case 2:
                container.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Example: Facebook (1) fails, so the container is hidden, and because admobLoaded is false,
     * AdMob (2) is requested. If AdMob then fails, facebookLoaded is already true, so nothing more
     * is tried and the container stays hidden.
     */
    final void fallback() {
        switch (networkType) {
            case 1:
                container.setVisibility(View.GONE);
                if (!admobLoaded) {
                    loadAdForNetwork(2);
                }
                break;
            case 2:
                container.setVisibility(View.GONE);
                if (!facebookLoaded) {
                    loadAdForNetwork(1);
                }
                break;
        }
    }

    public void setAdSize(AdSize size) {
        this.adSize = size;
    }

    public void setAdmobAdSize(com.google.android.gms.ads.AdSize size) {
        this.admobAdSize = size;
    }

    public void loadAdForNetwork(final Integer network) {
        // Recorded even when the method returns early below, so fallback and the listeners work
        // from this value.
        this.networkType = network;
        try {
            if (activity == null) {
                return;
            }
            if (!AppUtils.getInstance().isNetworkAvailable(activity)) {
                return;
            }
            if (network == null) {
                return;
            }
            // Code 0 means the placement shows no ad.
            if (network == 0) {
                return;
            }
            if (adSize == null) {
                adSize = AdSize.BANNER_HEIGHT_50;
            }

            activity.runOnUiThread(() -> {

                // Every code other than 1 reaches this point only if it is non-null and non-zero,
                // and it goes to AdMob, not just code 2.
                if (network == 1) {
                    loadFacebookBanner(container, facebookListener, facebookUnitId);
                } else {
                    loadAdmobBanner(container, admobListener, admobUnitId);
                }
            });
        } catch (Exception e) {
            App.getInstance().logError(e, BannerAdManager.class, true);
        }
    }

    /**
     * Works like AdSettings.getProviderType: it returns the stored code for the key, or 1 when the
     * settings, the map or the entry is missing or null.
     */
    public static Integer getProviderForPlacement(String placementKey) {
        Integer provider = null;
        final ModelSettings settings = PrefsManager.getInstance().getSettings();
        if (settings != null) {
            HashMap<String, Integer> providerMap = settings.getAds_provider();

            if (providerMap != null && providerMap.containsKey(placementKey)) {
                provider = providerMap.get(placementKey);

            }
        }
        // defaults to Facebook when no provider is configured
        if (provider == null) {
            provider = 1;
        }
        return provider;
    }

    /**
     * The unit ids must be stored before loadAdForNetwork, because the posted runnable reads these
     * fields. If the chosen network has no configured unit id, nothing is shown and no listener
     * fires, so fallback never runs.
     */
    public void loadPlacement(AdPlacement placement) {

        admobUnitId = AdSettings.getAdUnitId(placement.admobUnitKey);
        facebookUnitId = AdSettings.getAdUnitId(placement.facebookUnitKey);
        loadAdForNetwork(getProviderForPlacement(placement.providerKey));
    }

    private void loadFacebookBanner(final LinearLayout container, final AdListener listener, String unitId) {
        try {
            if (container == null || activity == null) {
                return;
            }
            if (TextUtils.isEmpty(unitId)) {
                return;
            }
            // Removes any earlier banner so the container holds only the new view.
            container.removeAllViews();
            if (adSize == null) {
                adSize = defaultFacebookSize;
            }
            facebookAdView = new AdView(activity, unitId, adSize);
            container.addView(facebookAdView);

            //bind the ad listener if not null
            if (listener != null) {
                facebookAdView.setAdListener(listener);
            }
            facebookAdView.loadAd();
            facebookLoaded = true;

        } catch (Exception e) {
            App.getInstance().logError(e, BannerAdManager.class, true);

        }
    }

    private void loadAdmobBanner(final LinearLayout container, final com.google.android.gms.ads.AdListener listener, String unitId) {
        try {
            if (container == null || activity == null) {
                return;
            }
            if (TextUtils.isEmpty(unitId)) {
                return;
            }
            container.removeAllViews();
            // Unlike the Facebook path, the container is made visible before the AdMob request
            // completes.
            container.setVisibility(View.VISIBLE);
            admobAdView = new com.google.android.gms.ads.AdView(activity);

            if (admobAdSize == null) {
                admobAdSize = defaultAdmobSize;
            }
            admobAdView.setAdSize(admobAdSize);
            admobAdView.setAdUnitId(unitId);
            com.google.android.gms.ads.AdRequest.Builder b = new com.google.android.gms.ads.AdRequest.Builder();
            b.addTestDevice("1EB2EC3BD944F484FEAD06C606C9F6D1");

            if (listener != null) {
                admobAdView.setAdListener(listener);
            }

            LinearLayout.LayoutParams params
                    = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            container.addView(admobAdView, params);

            admobAdView.loadAd(b.build());
            admobLoaded = true;

        } catch (Exception e) {

            App.getInstance().logError(e, BannerAdManager.class, true);
        }

    }

    /**
     * Calls destroy on each ad view that exists, then clears the activity so any later
     * loadAdForNetwork call returns early.
     */
    public void destroy() {

        if (facebookAdView != null) {
            facebookAdView.destroy();
        }

        if (admobAdView != null) {
            admobAdView.destroy();
        }
        activity = null;
        fragment = null;
        admobAdView = null;
        facebookAdView = null;
        admobListener = null;
        facebookListener = null;
    }


}
