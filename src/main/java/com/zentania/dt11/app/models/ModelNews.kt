package com.zentania.dt11.app.models

import app.model.BaseItem
import base.project.common.core.util.UtilDate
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
    private var timeStamp: Long = 0

    @get:Exclude
    val timePosted: String
        get() = UtilDate.getInstance().formatDateTime(Date(timeStamp))

    @get:Exclude
    val timeRelative: String
        get() = UtilDate.getInstance().formatRelative(Date(timeStamp)).toString()
    fun getTimeStamp(): Long {
        return timeStamp
    }

    fun setTimeStamp(timeStamp: Long) {
        this.timeStamp = timeStamp
    }
}
