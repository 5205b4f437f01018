/*
 * Failure handler for adding a new news document: logs the exception and shows the shared generic
 * error message.
 */
package com.zentania.dt11.app.activities

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import app.shared.core.common.error.ErrorMessages

internal class PostNewsAddFailureListener(private val activity: PostNewsActivity) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.w(activity.logTag, "Error adding document", e)
        activity.showToast(ErrorMessages.Error.message)
    }
}
