/*
 * Shows one match, passed as a serialized ModelGame in the intent, and handles claps, deletion,
 * sharing, reporting and ads for it. onCreate binds the game, builds the tab, counts the visit,
 * wires the listeners and resolves the Firestore document. The clap, delete, login and ad flows
 * run through small listener and task classes that call back into this activity, some through
 * companion accessors for private members. Claps are applied locally at once and counted in
 * binding.position, then sent to Firestore as one increment on pause.
 */
package com.zentania.dt11.app.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.ui.SupportActivity
import app.adapters.TabPagerAdapter
import app.ui.dialog.BindingDialog
import app.binding.AppUtils
import app.binding.PrefsManager
import app.binding.ShareUtils
import app.databinding2.MatchDetailBinding
import com.google.android.material.tabs.TabLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentReference
import com.newstar.md11.R
import com.zentania.dt11.app.App
import com.zentania.dt11.app.ads.AdPlacement
import com.zentania.dt11.app.ads.BannerAdManager
import com.zentania.dt11.app.ads.InterstitialAdManager
import com.zentania.dt11.app.firestore.FirestoreUrls
import com.zentania.dt11.app.fragments.MatchDetailFragment
import com.zentania.dt11.app.models.ModelGame
import com.zentania.dt11.app.models.ModelSettings

class MatchDetailActivity : SupportActivity() {
   /**
    * Created on the thread that constructs the activity, so it posts to that thread's looper; only
    * scheduleDelayedTask posts to it.
    */
   private val handler: Handler
   /**
    * Posted after delayMillis by scheduleDelayedTask and removed in onDestroy, so it cannot run on
    * a destroyed activity.
    */
   private val delayedTask: Runnable
   /**
    * Runs the scheduled full-page ad task on the main thread; onDestroy cancels that task through
    * showAdRunnable.
    */
   private val mainHandler: Handler
   private val delayMillis: Long
   lateinit var binding: MatchDetailBinding
   /**
    * Set by initFirestoreRef. While it is null, the delete and the clap sync send nothing.
    */
   private var documentRef: DocumentReference? = null
   private var adBanner: BannerAdManager? = null
   /**
    * Kept so onDestroy can cancel a full-page ad task that has not fired yet.
    */
   private var showAdRunnable: Runnable? = null
   /**
    * Set by ShowFullPageAdTask through setFullPageAd and destroyed in onDestroy.
    */
   private var fullPageAd: InterstitialAdManager? = null
   /**
    * Held so LoginDialogListener can dismiss it through getLoginDialog.
    */
   private var loginDialog: BindingDialog? = null
   val tag: String = this.javaClass.simpleName

   init {
      this.handler = Handler()
      this.delayedTask = SetupAdsTask(this)
      this.mainHandler = Handler(Looper.getMainLooper())
      this.delayMillis = 300L
   }

   /**
    * Builds the share body from the game name, the share message, the store link and the details
    * passed through parseHtml, each on its own line. binding.game must already be set.
    */
   private fun buildShareText(): String {
      var text: String = "" + binding.game!!.gameName
      text = text + "\n"
      text = text + getString(R.string.msg_share_match)
      text = text + "\n"
      text = text + "https://play.google.com/store/apps/details?id=com.newstar.md11"
      text = text + "\n"
      val details = binding.game!!.details
      return text + com.zentania.dt11.app.utils.AppUtils.parseHtml(details)
   }

   /**
    * Called by ClapListener when the clap animation ends. A signed-out user gets the login prompt
    * instead of a clap.
    */
   fun checkLoginThenClap() {
      val auth: FirebaseAuth = FirebaseAuth.getInstance()
      if (auth.currentUser == null) {
         showLoginDialog()
      } else {
         incrementClaps()
      }
   }

   fun confirmDelete() {
      AppUtils.getInstance()
         .confirm(
            this,
            getString(R.string.confirm_delete),
            getString(R.string.msg_sure_delete),
            DeleteConfirmListener(this)
         )
         .show()
   }

   /**
    * Adds one to a persisted counter each time a match is opened; setupAds needs it above five
    * before a full-page ad.
    */
   private fun countVisit() {
      val prefs: PrefsManager = PrefsManager.getInstance()
      prefs.putInt("USER_VISIT_COUNT", prefs.getInt("USER_VISIT_COUNT") + 1)
   }

   /**
    * DeleteSuccessListener and DeleteFailureListener receive the outcome; with no document
    * reference nothing is sent.
    */
   private fun deleteFromFirestore() {
      documentRef?.delete()
         ?.addOnSuccessListener(DeleteSuccessListener(this))
         ?.addOnFailureListener(DeleteFailureListener(this))
   }

   /**
    * The collection is chosen by game type and the document by game id. Any exception is logged,
    * shown as a toast and closes the screen, because the clap sync and the delete use this
    * reference.
    */
   private fun initFirestoreRef() {
      try {
         val collection = FirestoreUrls.get().gameCollection(binding.game!!.gameType)
         documentRef = collection.document(binding.game!!.id)
      } catch (e: Exception) {
         App.getInstance().logError(e, MatchDetailActivity::class.java, true)
         showToast(getString(R.string.unexpected_error))
         finish()
      }
   }

   /**
    * Applies a clap locally: the shown count rises at once, and binding.position counts claps not
    * yet sent. For example, three claps on a game with 10 leave claps at 13 and position at 3
    * until the next pause.
    */
   private fun incrementClaps() {
      if (binding.game != null && user != null) {
         binding.game!!.claps += 1
         binding.setPosition(binding.position + 1)
      }
   }

   /**
    * Loads the bottom banner into the tab container, then may schedule one full-page ad after a
    * random delay between the configured minimum and maximum. Without settings, showCount stays 0,
    * so no full-page ad is scheduled.
    */
   private fun setupAds() {
      val container: LinearLayout = binding.tabContainer
      adBanner = BannerAdManager(this, container)
      adBanner!!.setAdmobAdSize(com.google.android.gms.ads.AdSize.LARGE_BANNER)
      adBanner!!.loadPlacement(AdPlacement.DETAIL_BOTTOM)
      val settings: ModelSettings? = PrefsManager.getInstance().getSettings()
      println("settings is null = " + (settings == null))
      var showCount: Int = 0
      val minDelay: Int
      val maxDelay: Int
      if (settings != null) {
         showCount = settings.detail_full_page_ad_show_count
         minDelay = settings.min_prediction_interstitial_delay_milli
         maxDelay = settings.max_prediction_interstitial_delay_milli
      } else {
         maxDelay = 0
         minDelay = 0
      }

      // Number of times the full-page ad was already shown for this game, stored under the game id
      // by SaveShownCountTask.
      val shownCount: Int = PrefsManager.getInstance().getInt(binding.game!!.id)
      val visitCount: Int = PrefsManager.getInstance().getInt("USER_VISIT_COUNT")
      // The full-page ad is limited per game and only shown to users with more than five visits.
      if (showCount > 0 && shownCount < showCount && visitCount > 5) {
         // Example: a show count of 2, shownCount 1 and 6 visits schedule the ad. The task keeps
         // shownCount so that 2 can be stored once the ad is done.
         showAdRunnable = ShowFullPageAdTask(this, shownCount)
         mainHandler.postDelayed(
            showAdRunnable,
            AppUtils.randomInt(minDelay, maxDelay).toLong()
         )
      }
   }

   /**
    * ClapListener acts when the spark animation ends, not on the tap itself.
    */
   private fun setupClapListener() {
      binding.clapBtn.setEventListener(ClapListener(this))
   }

   /**
    * Builds a pager that holds only the preview fragment, with swiping turned off; with that
    * single tab, the tab strip ends up hidden.
    */
   private fun setupTabs() {
      val adapter = TabPagerAdapter(getSupportFragmentManager())
      adapter.addFragment(MatchDetailFragment(), getString(R.string.preview))
      val tabLayout: TabLayout = binding.tabLayout
      tabLayout.setupWithViewPager(binding.viewPager)
      binding.viewPager.setAdapter(adapter)
      binding.viewPager.setPagingEnabled(false)
      // A single tab needs no tab strip, so it is hidden.
      if (adapter.getCount() == 1) {
         binding.tabLayout.setVisibility(View.GONE)
      } else {
         binding.tabLayout.setVisibility(View.VISIBLE)
      }
   }

   /**
    * Each call creates a new dialog and replaces the stored reference; LoginDialogListener handles
    * its buttons.
    */
   private fun showLoginDialog() {
      loginDialog = BindingDialog(this, R.layout.dialog_ask_login, LoginDialogListener(this))
      loginDialog!!.show()
   }

   /**
    * Reached through triggerDelete once the user confirms the delete.
    */
   private fun startDelete() {
      showProgress(getString(R.string.deleting))
      deleteFromFirestore()
   }

   /**
    * Sends the pending claps as one Firestore increment, which adds to the stored value rather
    * than overwriting it. It then resets the counter and copies the new total into the cached game
    * list. It needs a signed-in user with a non-empty uid.
    */
   private fun syncClapsToFirestore() {
      if (binding.position != 0) {
         if (user != null) {
            if (!isEmpty(user!!.uid)) {
               documentRef?.update("claps", com.google.firebase.firestore.FieldValue.increment(binding.position.toLong()))
               // Sent once: a later pause sends only the claps made after it.
               binding.setPosition(0)

               // The cache is keyed by game type; only the first entry with this game's id is
               // updated.
               val gameCache = App.getInstance().getGameCache()
               if (gameCache.containsKey(binding.game!!.gameType)) {
                  val games = gameCache.get(binding.game!!.gameType)
                  if (games != null) {
                     val iterator = games.iterator()

                     while (iterator.hasNext()) {
                        val item: ModelGame = iterator.next()
                        if (item.id == binding.game!!.id) {
                           item.claps = binding.game!!.claps
                           break
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Without the game extra the screen closes at once and none of the setup runs. The game is
    * bound first because initFirestoreRef and the later steps read binding.game.
    */
   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      binding = DataBindingUtil.setContentView(this, R.layout.activity_match_detail)
      if (!getIntent().hasExtra("PUT_EXTRA_BUNDLE")) {
         finish()
      } else {
         val game: ModelGame = getIntent().getSerializableExtra("PUT_EXTRA_BUNDLE") as ModelGame
         binding.setGame(game)
         binding.setActivity(this)
         binding.setTitle(game.gameName)
         setupTabs()
         countVisit()
         setupClapListener()
         initFirestoreRef()
         // The layout's share icon opens a share with no target app, the toolbar icon named
         // ivShare opens PostMatchActivity, and the close icon asks to confirm a delete.
         findViewById<View>(R.id.ivShare).setOnClickListener(ShareClickListener(this))
         binding.toolbar.ivClose.setOnClickListener(DeleteClickListener(this))
         binding.toolbar.ivShare.setOnClickListener(OpenPostClickListener(this))
      }
   }

   /**
    * Cancels both pending runnables, so neither runs after the activity is destroyed.
    */
   override fun onDestroy() {
      super.onDestroy()
      adBanner?.destroy()
      fullPageAd?.destroy()

      handler.removeCallbacks(delayedTask)
      val runnable = showAdRunnable
      if (runnable != null) {
         mainHandler.removeCallbacks(runnable)
      }
   }

   /**
    * Claps are synced on every pause, so claps made before leaving the screen are sent too.
    */
   override fun onPause() {
      super.onPause()
      syncClapsToFirestore()
      // resumed lives in the companion, so it is shared by every instance rather than tied to this
      // one.
      resumed = false
   }

   override fun onResume() {
      super.onResume()
      resumed = true
   }

   /**
    * Hands the current game to PostMatchActivity and closes this screen.
    */
   fun openPostMatch() {
      val intent = Intent(this, PostMatchActivity::class.java)
      this.startActivity(intent.putExtra("PUT_EXTRA_BUNDLE", this.binding.game))
      this.finish()
   }

   /**
    * Posts delayedTask on handler after 300 ms; onDestroy removes it if it is still pending.
    */
   fun scheduleDelayedTask() {
      handler.postDelayed(this.delayedTask, this.delayMillis)
   }

   /**
    * Shares the built text to the Facebook app package, then logs the share under that package
    * name with the type game.
    */
   fun shareToFacebook() {
      ShareUtils.getInstance()
         .shareTextWithPackage(
            this,
            "com.facebook.katana",
            this.getString(R.string.update_from) + this.getString(R.string.app_name),
            this.buildShareText()
         )
      ShareUtils.logShare(this, "com.facebook.katana", "game")
   }

   /**
    * Works like shareToFacebook but targets the Facebook Lite package.
    */
   fun shareToFacebookLite() {
      ShareUtils.getInstance()
         .shareTextWithPackage(
            this,
            "com.facebook.lite",
            this.getString(R.string.update_from) + this.getString(R.string.app_name),
            this.buildShareText()
         )
      ShareUtils.logShare(this, "com.facebook.lite", "game")
   }

   /**
    * Shares without naming a target package and logs the share as share_other.
    */
   fun shareToOther() {
      ShareUtils.getInstance()
         .shareText(
            this,
            this.getString(R.string.update_from) + this.getString(R.string.app_name),
            this.buildShareText()
         )
      ShareUtils.logShare(this, "share_other", "game")
   }

   /**
    * Works like shareToFacebook but targets the WhatsApp package.
    */
   fun shareToWhatsApp() {
      ShareUtils.getInstance()
         .shareTextWithPackage(
            this,
            "com.whatsapp",
            this.getString(R.string.update_from) + this.getString(R.string.app_name),
            this.buildShareText()
         )
      ShareUtils.logShare(this, "com.whatsapp", "game")
   }

   /**
    * Opens an email to support about this match, named by its game type and id.
    */
   fun onReportClick() {
      com.zentania.dt11.app.utils.AppUtils.sendEmail(
         this,
         this.supportEmail,
         this.getString(R.string.app_name) + " Report: " + binding.game!!.gameType + " " + binding.game!!.id
      )
   }

   /**
    * Shares an invitation with the store link; unlike the match shares, it is not logged.
    */
   fun onInviteClick() {
      ShareUtils.getInstance()
         .shareText(
            this,
            this.getString(R.string.invite_a_friend),
            this.getString(R.string.you_can_see) + " " + this.getString(R.string.app_name) + "\n" +
               "https://play.google.com/store/apps/details?id=com.newstar.md11"
         )
   }

   /**
    * These static accessors let the listener and task classes in this package reach private
    * members and the shared resumed flag.
    */
   companion object {
      /**
       * Shared by all instances: the latest onResume or onPause of any detail screen sets it.
       */
      private var resumed: Boolean = false

      fun triggerDelete(activity: MatchDetailActivity) {
         activity.startDelete()
      }

      fun getLoginDialog(activity: MatchDetailActivity): BindingDialog? {
         return activity.loginDialog
      }

      fun getFullPageAd(activity: MatchDetailActivity): InterstitialAdManager? {
         return activity.fullPageAd
      }

      fun triggerSetupAds(activity: MatchDetailActivity) {
         activity.setupAds()
      }

      fun setFullPageAd(activity: MatchDetailActivity, ad: InterstitialAdManager) {
         activity.fullPageAd = ad
      }

      fun isResumed(): Boolean {
         return resumed
      }

      /**
       * The full-page ad may show only while a detail screen is resumed.
       */
      fun canShowInterstitial(): Boolean {
         return resumed
      }
   }
}
