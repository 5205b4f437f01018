/*
 * Hides the progress indicator of the activity whose delete failed.
 */
package com.zentania.dt11.app.activities

class DeleteFailureRunnable(private val listener: DeleteFailureListener) : Runnable {
    override fun run() {
        listener.activity.hideProgress()
    }
}
