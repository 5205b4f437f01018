package com.zentania.dt11.app.activities

/**
 * Disarms the press-again-to-exit state once its window has passed.
 */
internal class ExitRunnable(private val home: ActivityHome) : Runnable {
    override fun run() {
        // Clears the flag, so the next back press no longer counts as the second one.
        home.setExitPending(false)
    }
}
