/*
 * Maps each notification switch to a messaging topic and subscribes or unsubscribes on every
 * toggle. It then stores the new checked state in preferences, keyed by the topic name, unless the
 * settings fragment's shouldSkip returns true for that topic.
 */
package com.zentania.dt11.app.fragments

import android.widget.CompoundButton
import app.binding.PrefsManager
import com.google.firebase.messaging.FirebaseMessaging
import com.newstar.md11.R

/**
 * Listener for notification switches in SettingsFragment.
 */
internal class NotificationSwitchListener(
    private val fragment: SettingsFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // A switch id not listed here yields an empty topic, which is still passed to shouldSkip.
        val topic = when (button.id) {
            R.id.switchCricket -> "cricket"
            R.id.switchKabaddi -> "kabaddi"
            R.id.switchFootball -> "football"
            R.id.switchNews -> "update"
            else -> ""
        }
        if (!fragment.shouldSkip(topic)) {
            if (isChecked) {
                FirebaseMessaging.getInstance().subscribeToTopic(topic)
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
            }
            PrefsManager.getInstance().putBoolean(
                topic,
                isChecked
            )
        }
    }
}
