/*
 * Handles the buttons of the ask-login dialog that MatchDetailActivity shows. Cancel dismisses the
 * dialog and logs a cancel event. Any other button logs acceptance, opens LoginActivityNew and
 * closes the match screen. A click with no sender view is ignored.
 */
package com.zentania.dt11.app.activities

import android.content.Intent
import android.view.View
import app.ui.listener.ItemClickListener
import com.newstar.md11.R

internal class LoginDialogListener(private val activity: MatchDetailActivity) : ItemClickListener<Any?> {
   override fun onItemClick(sender: View?, item: Any?) {
      if (sender != null) {
         if (sender.getId() == R.id.btnCancel) {
            val dialog = MatchDetailActivity.getLoginDialog(this.activity)!!
            dialog.dismiss()
            this.activity.analytics.logEvent("ask_login_cancel", null)
         } else {
            this.activity.analytics.logEvent("ask_login_yes", null)
            this.activity.startActivity(Intent(this.activity.getApplicationContext(), LoginActivityNew::class.java))
            this.activity.finish()
         }
      }
   }
}
