/*
 * Holds the state of a multi-step rate dialog, where step alone decides the title and both button
 * labels. These are computed in their getters from string resources. Step 0 and step 1 each have
 * their own title, which is replaced by rate_title or rate_message when that text is non-empty.
 * Any other step shares the feedback prompt.
 */
package com.zentania.dt11.app.models

import android.text.TextUtils
import app.model.BaseItem
import com.newstar.md11.R
import com.zentania.dt11.app.App

/**
 * Model representing Rate dialog state.
 */
class ModelRateDialog : BaseItem() {
    /**
     * Each change fires four property notifications, because title, btnPositive and btnNegative
     * are all computed from step and bound views must read them again.
     */
    var step: Int = 0
        set(step) {
            field = step
            notifyPropertyChanged(28)
            notifyPropertyChanged(8)
            notifyPropertyChanged(9)
            notifyPropertyChanged(15)
        }
    /**
     * The getter never returns the stored field. Example: with step 1 and rate_message null or "",
     * it returns msg_rate_playstore. Step 2 or -1 returns the feedback prompt.
     */
    var title: String? = null
        get() {
            when (step) {
                0 -> return if (!TextUtils.isEmpty(rate_title)) {
                    rate_title
                } else App.appResources.getString(R.string.enjoying_dt11)
                1 -> return if (!TextUtils.isEmpty(rate_message)) {
                    rate_message
                } else App.appResources.getString(R.string.msg_rate_playstore)
                else -> {
                    return App.appResources.getString(R.string.would_you_mind_giving_us_some_feedback)
                }
            }
        }
        set(title) {
            field = title
        }
    var rate_title: String? = null
    var rate_message: String? = null
    /**
     * Step 0 gives the yes label; every other step, including negative ones, gives ok_sure, and a
     * value passed to the setter is never returned.
     */
    var btnPositive: String? = null
        get() {
            when (step) {
                0 -> return App.appResources.getString(R.string.yes)
                1 -> return App.appResources.getString(R.string.ok_sure)
                else -> {
                    return App.appResources.getString(R.string.ok_sure)
                }
            }

        }
        set(btnPositive) {
            field = btnPositive
        }

    /**
     * Follows btnPositive: not_really at step 0 and no_thanks at every other step, again ignoring
     * any value passed to the setter.
     */
    var btnNegative: String? = null
        get() {
            when (step) {
                0 -> return App.appResources.getString(R.string.not_really)
                1 -> return App.appResources.getString(R.string.no_thanks)
                else -> {
                    return App.appResources.getString(R.string.no_thanks)
                }
            }

        }
        set(btnNegative) {
            field = btnNegative
        }
}
