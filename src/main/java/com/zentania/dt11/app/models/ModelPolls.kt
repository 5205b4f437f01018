package com.zentania.dt11.app.models

import app.model.BaseItem
import base.project.common.core.util.UtilDate
import java.util.Date

/**
 * Model representing a Poll item.
 */
class ModelPolls : BaseItem() {
    var title: String? = null
    var id:String=""

    var image: String? = null


    private var timeStamp: Long = 0

    fun getTimePosted(): String {
        return UtilDate.getInstance()!!.formatDateTime(Date(timeStamp))
    }

    fun getTimeRelative(): String {
        return UtilDate.getInstance()!!.formatRelative(Date(timeStamp)).toString()
    }

    fun getTimeStamp(): Long {
        return timeStamp
    }

    fun setTimeStamp(timeStamp: Long) {
        this.timeStamp = timeStamp
    }
}
