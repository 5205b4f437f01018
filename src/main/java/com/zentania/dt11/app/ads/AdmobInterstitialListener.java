/*
 * Handles AdMob interstitial events for an InterstitialAdManager by reading the manager's
 * package-visible fields. When the ad loads, it is shown at once if the manager still holds the ad
 * and an activity that is not finishing, and, for MatchDetailActivity, only if that activity's
 * companion allows it. The manager's callback then runs. A failed load is logged with the
 * manager's tag and passed to fallback.
 */
package com.zentania.dt11.app.ads;

import com.google.android.gms.ads.AdListener;
import com.zentania.dt11.app.App;
import com.zentania.dt11.app.activities.MatchDetailActivity;

class AdmobInterstitialListener extends AdListener {

        final InterstitialAdManager interstitialManager;

         AdmobInterstitialListener(InterstitialAdManager interstitialManager){
             this.interstitialManager=interstitialManager;
         }
        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {

            App.getInstance().logError(new Exception(interstitialManager.tag + ":Admob full page load error code : " + errorCode), AdmobInterstitialListener.class, true);

            interstitialManager.fallback();
        }

        @Override
        public void onAdImpression() {

        }

        @Override
        public void onAdLoaded() {

            // destroy() clears both fields, so an ad that finishes loading after destroy returns
            // here without being shown.
            if (interstitialManager.admobInterstitial == null) return;
            if (interstitialManager.activity == null) return;

            if (interstitialManager.admobInterstitial.isLoaded() && !interstitialManager.activity.isFinishing()) {
                boolean doShow = true;
                if (interstitialManager.activity instanceof MatchDetailActivity) {
                    doShow = MatchDetailActivity.Companion.canShowInterstitial();
                }
                if (doShow) {
                    interstitialManager.admobInterstitial.show();
                    // onDone runs only after show(); when the ad is skipped, the callback is never
                    // invoked.
                    if (interstitialManager.callback != null) {
                        interstitialManager.callback.onDone();
                    }
                }

            }
        }

        @Override
        public void onAdOpened() {
        }
    }
