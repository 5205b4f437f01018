/*
 * Reacts to Facebook interstitial events for an InterstitialAdManager by reading its
 * package-visible fields. On load, it shows the ad at once if the manager still has an activity
 * that is not finishing and a Facebook ad object, and, for MatchDetailActivity, only if the
 * companion allows it. The manager's callback runs only after showing. Errors are logged with the
 * manager's tag and code and passed to fallback. Display, dismiss, click and impression events are
 * ignored.
 */
package com.zentania.dt11.app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.zentania.dt11.app.App;
import com.zentania.dt11.app.activities.MatchDetailActivity;

class FacebookInterstitialListener implements InterstitialAdListener {
    final InterstitialAdManager interstitialManager;
    
    FacebookInterstitialListener(InterstitialAdManager interstitialManager){
        this.interstitialManager=interstitialManager;
    }

        @Override
        public void onAdLoaded(Ad ad) {
            // These checks stop an ad that loads after destroy() from being shown, since destroy
            // clears activity and facebookInterstitial.
            if (interstitialManager.activity != null && !interstitialManager.activity.isFinishing() && interstitialManager.facebookInterstitial != null) {
                boolean doShow = true;
                if (interstitialManager.activity instanceof MatchDetailActivity) {
                    doShow = MatchDetailActivity.Companion.canShowInterstitial();
                }
                if (doShow) {
                    interstitialManager.facebookInterstitial.show();
                    if (interstitialManager.callback != null) {
                        interstitialManager.callback.onDone();
                    }
                }

            }
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {

        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }

        @Override
        public void onInterstitialDismissed(Ad ad) {

        }

        @Override
        public void onError(Ad ad, AdError adError) {
            App.getInstance().logError(new Exception(interstitialManager.tag + ":Facebook full page load error code : " + adError.getErrorCode()), FacebookInterstitialListener.class, true);

            interstitialManager.fallback();
        }


    }
