/*
 * Handles a successful news delete by showing a confirmation toast, logging the result and closing
 * the news detail screen.
 */
package com.zentania.dt11.app.activities

import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener
import com.newstar.md11.R

internal class NewsDeleteSuccessListener(private val activity: NewsDetailActivity) : OnSuccessListener<Void> {
   override fun onSuccess(result: Void?) {
      this.activity.showToast(this.activity.getString(R.string.deleted_successfully))
      Log.d(this.activity.logTag, "DocumentSnapshot successfully deleted!")
      this.activity.finish()
   }
}
