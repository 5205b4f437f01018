package com.zentania.dt11.app.activities

/**
 * Re-reads the stored settings from config/settings.
 */
internal class SettingsRefreshRunnable(private val home: ActivityHome) : Runnable {
    override fun run() {
        // Holds a strong reference to home until the runnable is dropped.
        ActivityHome.loadRemoteConfig(home)
    }
}
