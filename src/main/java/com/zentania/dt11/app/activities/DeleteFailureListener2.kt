package com.zentania.dt11.app.activities

import android.util.Log
import base.common.app.core.errors.ErrorType
import com.google.android.gms.tasks.OnFailureListener

internal class DeleteFailureListener2(private val activity: NewsDetailActivity) : OnFailureListener {
   override fun onFailure(exception: Exception) {
      val logTag: String = this.activity.logTag
      Log.w(logTag, "Error deleting document", exception)
      // The activity stays open on failure so the user can retry.
      this.activity.showToast(ErrorType.Error.getMessage())
   }
}
