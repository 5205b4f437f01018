/*
 * Click handler that shares the match without naming a target app.
 */
package com.zentania.dt11.app.activities

import android.view.View

internal class ShareClickListener(private val activity: MatchDetailActivity) : View.OnClickListener {
   override fun onClick(view: View?) {
      this.activity.shareToOther()
   }
}
