/*
 * Handles a failed news delete by logging a warning with the exception under the activity's tag
 * and showing a generic error toast.
 */
package com.zentania.dt11.app.activities

import android.util.Log
import app.shared.core.common.error.ErrorMessages
import com.google.android.gms.tasks.OnFailureListener

internal class NewsDeleteFailureListener(private val activity: NewsDetailActivity) : OnFailureListener {
   override fun onFailure(exception: Exception) {
      Log.w(this.activity.logTag, "Error deleting document", exception)
      this.activity.showToast(ErrorMessages.Error.message)
   }
}
