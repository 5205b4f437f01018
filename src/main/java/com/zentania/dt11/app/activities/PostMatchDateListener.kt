/*
 * Stores the picked date in milliseconds on the bound game, and is skipped when the binding holds
 * no game.
 */
package com.zentania.dt11.app.activities

import app.ui.BaseActivity
import java.util.Calendar

internal class PostMatchDateListener(private val activity: PostMatchActivity) : BaseActivity.DateSelectedCallback {
    override fun onDateSelected(calendar: Calendar) {
        activity.binding.game?.date = calendar.getTimeInMillis()
    }
}
