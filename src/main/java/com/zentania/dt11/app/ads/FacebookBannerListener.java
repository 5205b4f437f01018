/*
 * Forwards Facebook banner events to its BannerAdManager. A loaded ad makes the container visible
 * for the current network. An error is logged with its code and message, then fallback switches to
 * AdMob if AdMob has not yet been requested.
 */
package com.zentania.dt11.app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.zentania.dt11.app.App;

//**************************facebook ads***************************************
class FacebookBannerListener implements AdListener {
    final BannerAdManager bannerManager;

    FacebookBannerListener(BannerAdManager bannerManager) {
        this.bannerManager = bannerManager;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        bannerManager.showAdForNetwork(bannerManager.networkType);
    }

    @Override
    public void onError(Ad ad, AdError adError) {

        App.getInstance().logError(new Exception(bannerManager.tag + " : Facebook Ad failed: " + adError.getErrorCode() + " Error : " + adError.getErrorMessage()), FacebookBannerListener.class, true);
        bannerManager.fallback();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

}
