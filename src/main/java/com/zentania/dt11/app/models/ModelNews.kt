/*
 * News document model whose timeStamp field is the one the feed orders by. timePosted and
 * timeRelative format it for display and are excluded from Firestore mapping.
 */
package com.zentania.dt11.app.models

import app.model.BaseItem
import app.binding.DateFormatter
import com.google.firebase.firestore.Exclude
import java.util.Date

/**
 * Model representing a News item.
 */
class ModelNews : BaseItem() {
    var title: String? = null
    var id:String=""

    var body: String? = null
    var image: String? = null
    /**
     * Private behind an explicit getter and setter pair, so Firestore still maps it as the
     * timeStamp property.
     */
    private var timeStamp: Long = 0

    @get:Exclude
    val timePosted: String
        get() = DateFormatter.getInstance().formatDateTime(Date(timeStamp))

    @get:Exclude
    val timeRelative: String
        get() = DateFormatter.getInstance().formatRelative(Date(timeStamp)).toString()
    fun getTimeStamp(): Long {
        return timeStamp
    }

    fun setTimeStamp(timeStamp: Long) {
        this.timeStamp = timeStamp
    }
}
