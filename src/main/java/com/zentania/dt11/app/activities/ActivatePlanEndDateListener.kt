/*
 * Stores a picked date as the activation's end time in milliseconds, and does nothing when the
 * binding has no activation.
 */
package com.zentania.dt11.app.activities

import app.ui.BaseActivity
import java.util.Calendar

internal class ActivatePlanEndDateListener(private val activity: ActivatePlanActivity) : BaseActivity.DateSelectedCallback {
    override fun onDateSelected(calendar: Calendar) {
        activity.binding.activation?.endTimeMilli = calendar.timeInMillis
    }
}
