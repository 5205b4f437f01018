/*
 * On a failed delete, logs the exception with the activity's class, then hides the activity's
 * progress on the UI thread.
 */
package com.zentania.dt11.app.activities

import com.google.android.gms.tasks.OnFailureListener
import com.zentania.dt11.app.App

class DeleteFailureListener(val activity: MatchDetailActivity) :
    OnFailureListener {
    override fun onFailure(exception: Exception) {
        App.getInstance().logError(exception, activity.javaClass, true)
        activity.runOnUiThread(DeleteFailureRunnable(this))
    }
}
