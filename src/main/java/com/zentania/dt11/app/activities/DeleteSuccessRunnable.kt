/*
 * Hides the progress indicator after a delete succeeds.
 */
package com.zentania.dt11.app.activities

class DeleteSuccessRunnable(private val listener: DeleteSuccessListener) : Runnable {
    override fun run() {
        listener.activity.hideProgress()
    }
}
