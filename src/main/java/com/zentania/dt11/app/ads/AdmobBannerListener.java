/*
 * Relays AdMob banner events back to the BannerAdManager that created it: a failed load is logged
 * with the manager's tag and handed to fallback, which may try Facebook instead, and a successful
 * load makes the container visible.
 */
package com.zentania.dt11.app.ads;

import com.google.android.gms.ads.AdListener;
import com.zentania.dt11.app.App;

//*************************Google admob ads************************************
class AdmobBannerListener extends AdListener {
    final BannerAdManager bannerManager;

    AdmobBannerListener(BannerAdManager bannerManager) {
        this.bannerManager = bannerManager;
    }

    @Override
    public void onAdFailedToLoad(int error) {
        super.onAdFailedToLoad(error);
        App.getInstance().logError(new Exception(bannerManager.tag + ": Google Ad failed to load error code : " + error), AdmobBannerListener.class, true);
        bannerManager.fallback();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // networkType holds the network last requested by loadAdForNetwork, which is AdMob here.
        bannerManager.showAdForNetwork(bannerManager.networkType);
    }
}
