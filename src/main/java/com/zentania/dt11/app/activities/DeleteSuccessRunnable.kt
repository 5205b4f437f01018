package com.zentania.dt11.app.activities

/**
 * Runnable that hides the detail screen's progress indicator once a delete has succeeded.
 */
class DeleteSuccessRunnable(private val activity: DeleteSuccessListener) : Runnable {
    override fun run() {
        activity.activity.hideProgress()
    }
}
