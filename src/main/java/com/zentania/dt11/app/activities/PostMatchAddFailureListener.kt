package com.zentania.dt11.app.activities

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/**
 * Attached to the add task for a new game.
 */
internal class PostMatchAddFailureListener(private val activity: PostMatchActivity) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.w(activity.logTag, "Error adding document", e)
        // The same text as ErrorMessages.Error; the screen stays open.
        activity.showToast("Unexpected error occurred")
    }
}
