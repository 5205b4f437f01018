/*
 * Holds an activation's email and a day count, from which an end time is computed. Setting days
 * stamps endTimeMilli as now plus that many days, or as now when the count is null or empty. Both
 * setters fire data-binding property notifications so bound views refresh.
 */
package com.zentania.dt11.app.models

import android.text.TextUtils
import app.model.BaseItem
import app.binding.DateFormatter
import com.google.firebase.firestore.Exclude
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Model representing an activation lasting a number of days.
 */
class ModelActivation : BaseItem() {
    var email: String? = null
    var endTimeMilli: Long = 0
        set(endTimeMilli) {
            field = endTimeMilli
            notifyPropertyChanged(10)
            notifyPropertyChanged(11)
        }

    var days: String? = null
        set(days) {
            field = days
            notifyPropertyChanged(27)
            // Example: days "3" at time T gives T + 259,200,000 ms. A non-numeric string makes
            // toLong throw NumberFormatException.
            endTimeMilli = if (days != null && !TextUtils.isEmpty(days)) {
                System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days.toLong())
            } else {
                System.currentTimeMillis()
            }
            notifyPropertyChanged(10)
            notifyPropertyChanged(11)
        }

    /**
     * Excluded from Firestore mapping; startTimeString has no Exclude and always formats the
     * current time, not a stored one.
     */
    @get:Exclude
    val endTimeString: String
        get() = DateFormatter.getInstance().getFormattedDate(Date(endTimeMilli))

    val startTimeString: String
        get() = DateFormatter.getInstance().getFormattedDate(Date())
}
