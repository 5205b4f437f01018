/*
 * Connects the spark clap button to MatchDetailActivity; only the end of its animation triggers
 * any action.
 */
package com.zentania.dt11.app.activities

import android.widget.ImageView
import com.varunest.sparkbutton.SparkEventListener

class ClapListener internal constructor(private val activity: MatchDetailActivity) : SparkEventListener {
   override fun onEvent(view: ImageView?, buttonState: Boolean) {
   }

   override fun onEventAnimationEnd(view: ImageView?, buttonState: Boolean) {
      // The button is reset to unchecked each time, so the next tap starts from the same state and
      // counts as a new clap.
      this.activity.binding.clapBtn.setChecked(false)
      this.activity.checkLoginThenClap()
   }

   override fun onEventAnimationStart(view: ImageView?, buttonState: Boolean) {
   }
}
