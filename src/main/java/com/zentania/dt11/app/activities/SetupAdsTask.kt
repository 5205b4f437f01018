package com.zentania.dt11.app.activities

/**
 * Posted by scheduleDelayedTask to set up the detail screen's ads a moment after a page loads.
 */
internal class SetupAdsTask(private val activity: MatchDetailActivity) : Runnable {
    override fun run() {
        // Reaches the activity through a static accessor and holds it until run.
        MatchDetailActivity.triggerSetupAds(activity)
    }
}
