package com.zentania.dt11.app.activities

import app.binding.PrefsManager
import app.binding.ShareUtils
import com.zentania.dt11.app.models.ModelGame

// Stores how many times the full-page ad was shown for this game.
internal class SaveShownCountTask(private val parent: ShowFullPageAdTask) : ShareUtils.OnDoneCallback {
   override fun onDone() {
      val prefs: PrefsManager = PrefsManager.getInstance()
      val game: ModelGame = parent.activity.binding.game!!
      // Records one more showing under the game id key; the count read in setupAds caps how often
      // this ad appears per game.
      prefs.putInt(game.id, parent.shownCount + 1)
   }
}
