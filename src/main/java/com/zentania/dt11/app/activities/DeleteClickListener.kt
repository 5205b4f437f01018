package com.zentania.dt11.app.activities

import android.view.View

internal class DeleteClickListener(private val activity: MatchDetailActivity) : View.OnClickListener {
   override fun onClick(view: View?) {
      // Asks first; DeleteConfirmListener starts the delete.
      this.activity.confirmDelete()
   }
}
