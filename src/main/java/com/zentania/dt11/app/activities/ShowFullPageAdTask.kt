/*
 * Scheduled by setupAds. It stores a new interstitial manager on the activity, where onDestroy
 * destroys it, then loads the detail full-page ad; SaveShownCountTask records the showing.
 */
package com.zentania.dt11.app.activities

import com.zentania.dt11.app.ads.AdPlacement
import com.zentania.dt11.app.ads.InterstitialAdManager

internal class ShowFullPageAdTask(val activity: MatchDetailActivity, val shownCount: Int) : Runnable {
   override fun run() {
      MatchDetailActivity.setFullPageAd(this.activity, InterstitialAdManager())
      val adManager: InterstitialAdManager = MatchDetailActivity.getFullPageAd(this.activity)!!
      adManager.loadInterstitial(this.activity, AdPlacement.DETAIL_FULL_PAGE, SaveShownCountTask(this))
   }
}
