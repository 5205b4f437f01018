/*
 * Logs a logout analytics event on any click of the logout dialog, then logs out only while the
 * fragment is still attached to an activity.
 */
package com.zentania.dt11.app.fragments

import android.content.DialogInterface

/**
 * Listener for logout dialog click.
 */
internal class LogoutClickListener(private val fragment: SettingsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.baseProjectActivity?.analytics?.logEvent("logout", null)
        if (fragment.activity != null) {
            fragment.logoutFromSettings()
        }
    }
}
