/*
 * Handles the rate dialog's negative button by dialog step. Step 0 moves to step 2, while steps 1
 * and 2 opt out and unselect the dialog binding. Any other step does nothing.
 */
package com.zentania.dt11.app.fragments

import android.view.View

/**
 * Click listener for negative button on review/rate dialog
 */
internal class RateLaterClickListener(private val fragment: GameListFragment) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val rateDialog = GameListFragment.getRateBinding(fragment).dialog!!
        when (rateDialog.step) {
            1 -> {
                GameListFragment.optOut(fragment)
                GameListFragment.getRateBinding(fragment).setSelected(false)
            }
            2 -> {
                GameListFragment.optOut(fragment)
                GameListFragment.getRateBinding(fragment).setSelected(false)
            }
            0 -> rateDialog.step = 2
        }
    }
}
