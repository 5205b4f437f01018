/*
 * Click handler that takes the user from match detail to PostMatchActivity.
 */
package com.zentania.dt11.app.activities

import android.view.View

internal class OpenPostClickListener(private val activity: MatchDetailActivity) : View.OnClickListener {
   override fun onClick(view: View?) {
      this.activity.openPostMatch()
   }
}
