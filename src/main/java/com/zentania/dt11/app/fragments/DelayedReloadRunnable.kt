/*
 * After a page load, this loads the fragment's banner ad and calls scheduleDelayedTask, but only
 * while an activity is attached.
 */
package com.zentania.dt11.app.fragments

import com.zentania.dt11.app.activities.MatchDetailActivity

internal class DelayedReloadRunnable(private val owner: DetailWebViewClient) : Runnable {

    override fun run() {
        if (owner.fragment.activity == null)
            return
        owner.fragment.setupAds()

        (owner.fragment.activity as MatchDetailActivity).scheduleDelayedTask()
    }

}
