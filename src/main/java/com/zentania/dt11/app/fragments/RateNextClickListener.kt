package com.zentania.dt11.app.fragments

import android.view.View
import com.zentania.dt11.defaultClasses.base.BaseRateActivity
import app.binding.PrefsManager

/**
 * Click listener for the positive button on the review/rate dialog
 * 0. Moves on to the rate step
 * 1. Opens the rating and marks the app as already rated
 * 2. Sends feedback via support email and opts out of the dialog
 */
internal class RateNextClickListener(private val fragment: GameListFragment) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // The step value decides the action: 0 asks to rate, 1 opens the rating, 2 sends feedback.
        val rateDialog = GameListFragment.getRateBinding(fragment).dialog!!
        when (rateDialog.step) {
            // Moving from 0 to 1 shows the rate prompt; nothing else happens on this tap.
            0 -> rateDialog.step = 1
            1 -> {
                fragment.baseProjectActivity.analytics.logEvent("rate_from_home_list", null)
                (fragment.activity as BaseRateActivity).showRate()
                // Stored so the prompt is not offered again.
                PrefsManager.getInstance().putBoolean("ALREADY_RATED", true)
                GameListFragment.getRateBinding(fragment).setSelected(false)
            }
            2 -> {
                fragment.baseProjectActivity.analytics.logEvent("feedback_home", null)
                GameListFragment.sendFeedbackFor(fragment)
            }
        }
        // This check runs after the switch, so opting out happens only when the step was already 2
        // before the tap.
        if (rateDialog.step == 2) {
            GameListFragment.optOut(fragment)
        }
    }
}
