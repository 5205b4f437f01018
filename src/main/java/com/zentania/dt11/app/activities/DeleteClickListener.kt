package com.zentania.dt11.app.activities

import android.view.View

internal class DeleteClickListener(private val activity: MatchDetailActivity) : View.OnClickListener {
   override fun onClick(view: View?) {
      // Starts the delete straight away through the companion helper.
      MatchDetailActivity.triggerDelete(this.activity)
   }
}
