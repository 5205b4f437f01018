package com.zentania.dt11.app.activities

/**
 * Runs after the splash delay and moves on to the next screen.
 */
internal class SplashDelayRunnable(private val splash: ActivitySplash) : Runnable {
    override fun run() {
        // The same exit as SettingsSuccessListener, so both paths lead to navigateToHome.
        ActivitySplash.navigateToHome(splash)
    }
}
