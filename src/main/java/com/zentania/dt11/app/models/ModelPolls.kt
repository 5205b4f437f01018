/*
 * Poll model with a title, id, image and a timeStamp, which two getters format as absolute and
 * relative time.
 */
package com.zentania.dt11.app.models

import app.model.BaseItem
import app.binding.DateFormatter
import java.util.Date

/**
 * Model representing a Poll item.
 */
class ModelPolls : BaseItem() {
    var title: String? = null
    var id:String=""

    var image: String? = null


    private var timeStamp: Long = 0

    /**
     * The !! throws NullPointerException if DateFormatter.getInstance() returns null; the same
     * holds in getTimeRelative.
     */
    fun getTimePosted(): String {
        return DateFormatter.getInstance()!!.formatDateTime(Date(timeStamp))
    }

    fun getTimeRelative(): String {
        return DateFormatter.getInstance()!!.formatRelative(Date(timeStamp)).toString()
    }

    fun getTimeStamp(): Long {
        return timeStamp
    }

    fun setTimeStamp(timeStamp: Long) {
        this.timeStamp = timeStamp
    }
}
