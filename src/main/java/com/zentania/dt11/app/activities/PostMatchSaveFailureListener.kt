/*
 * Failure handler for overwriting an existing game: logs the exception under the activity's tag
 * and shows a generic error toast.
 */
package com.zentania.dt11.app.activities

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

internal class PostMatchSaveFailureListener(private val activity: PostMatchActivity) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.w(activity.logTag, "Error deleting document", e)
        activity.showToast("Unexpected error occurred")
    }
}
