/*
 * Hosts the app's fragments inside a navigation drawer and decides what the user sees on start.
 * onCreate first sends a first-time user to the intro screen. Otherwise it records the install
 * time, binds the layout, builds the views, shows the start fragment, syncs push-topic
 * subscriptions and fills the drawer header. It then schedules settings and user-data refreshes
 * when their last run is more than 24 hours old, and checks for an app update. The shared handler
 * carries every delayed runnable and is emptied in onDestroy. The companion exposes private
 * members to the listener and runnable classes that receive this activity.
 */
package com.zentania.dt11.app.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.newstar.md11.R
import com.zentania.dt11.app.App
import com.zentania.dt11.app.firestore.FirestoreUrls
import com.zentania.dt11.app.fragments.SportsHomeFragment
import com.zentania.dt11.app.models.ModelSettings
import com.zentania.dt11.app.utils.AppUtils
import com.zentania.dt11.app.utils.FragmentNavigator
import app.databinding2.MainDrawerBinding
import app.ui.GoogleSignInActivity
import app.ui.ProgressHost
import app.adapters.ItemListAdapter
import app.ui.dialog.BindingDialog
import app.ui.fragment.FragmentType
import app.model.TextItem
import app.binding.PrefsManager
import app.binding.SnackbarHelper
import java.util.concurrent.TimeUnit

@Suppress("unused", "KotlinConstantConditions")
open class ActivityHome: GoogleSignInActivity(), ProgressHost {
    /**
     * These static bridges let outside callback classes reach private members: the update dialog,
     * the drawer, document and settings loading, and navigation.
     */
    companion object{
        init {
            // Runs once when the class is loaded, before any instance inflates layouts that use
            // vector drawables.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }
         fun getUpdateDialog(home: ActivityHome):BindingDialog?=home.updateDialog
           fun loadDocument(home: ActivityHome,documentId: String)=home.loadDocument(documentId)
         fun getDrawerLayout(home: ActivityHome)=home.drawerLayout
        fun  loadRemoteConfig(home: ActivityHome)=  home.loadRemoteConfig()
        fun navigateTo(home: ActivityHome,fragmentName:FragmentType,reuseExisting:Boolean)=  home.navigateTo(fragmentName,reuseExisting)
    }
    lateinit var binding: MainDrawerBinding
    private lateinit var drawerLayout: DrawerLayout

    private var toolbar: Toolbar? = null
    private lateinit var tvLocation: TextView
    private lateinit var tvUsername: TextView
    private lateinit var profileImage: ImageView
    private var fragmentName: FragmentType? = null
    private var extraBundle: Bundle? = null
    /**
     * This flag is true between the first and second back press on the sports home fragment.
     * setExitPending is the public way to change it.
     */
    private var exitPending = false
    private fun setupToolbar() {
        hideView(R.id.iv_back)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        val llToolbar: LinearLayout = findViewById(R.id.llToolbar)
        llToolbar.setBackgroundColor(Color.TRANSPARENT)
        val transparentToolbar: Toolbar = findViewById(R.id.toolbar)
        transparentToolbar.setBackgroundColor(Color.TRANSPARENT)

       }

    private fun setupAdDrawer() {
        val items = ArrayList<TextItem>()
        val callback =
            AdItemClickListener(this)
        val adapter = ItemListAdapter(
            R.layout.row_drawer_ad, items, callback
        )
        binding.rvDrawerAd.adapter = adapter
        val adItems = ArrayList<TextItem>()
        val settings = PrefsManager.getInstance().settings
        // The loop runs over ad_url indices and reads ad_image and ad_name at the same index, so
        // those lists must be at least as long as ad_url.
        if (settings?.ad_image != null && settings.ad_url != null) {
            // Each entry is read by its own position, so duplicate URLs keep their own image and
            // name.
            for (i in settings.ad_url!!.indices) {
                val ad = settings.ad_image!![i]
                val name = settings.ad_name!![i]
                val link = settings.ad_url!![i]
                adItems.add(TextItem(ad, name, link))
            }
        }
        // When there are no ads, the list and its divider line are both hidden.
        if (isEmptyList(adItems)) {
            binding.rvDrawerAd.visibility = View.GONE
            binding.lineAdDrawer.visibility = View.GONE
        } else {
            binding.rvDrawerAd.visibility = View.VISIBLE
            binding.lineAdDrawer.visibility = View.VISIBLE
            adapter.addItems(adItems)
        }
    }

    private fun subscribeTopics() {
        val topics = arrayOf("cricket", "kabaddi", "update", "football")
        for (topic in topics) {
            // Each topic counts as subscribed when its preference is missing. A stored false
            // unsubscribes, so a changed preference takes effect the next time this screen is
            // created.
            if (PrefsManager.getInstance().getBooleanOrDefault(topic, true)) {
                FirebaseMessaging.getInstance().subscribeToTopic(topic)
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
            }
        }
    }


    /**
     * The document result is handled by DocumentLoadListener. Callers outside this class reach
     * this method through the companion.
     */
    private fun loadDocument(documentId: String) {
        FirestoreUrls.get()
            .users
            .document(documentId)
            .get()
            .addOnCompleteListener(DocumentLoadListener(this))
    }

    private fun readIntentExtras() {
        // With no extras, both fields keep their current values, which are null on a new instance.
        val extras = intent.extras ?: return
        fragmentName = if (extras.containsKey("START_FRAGMENT")) {
            // Cast to FragmentType assumes the extra was stored as that enum; any other type
            // throws here.
            extras["START_FRAGMENT"] as FragmentType
        } else {
            null
        }
        // A missing key leaves extraBundle null, so the start fragment then gets no arguments.
        extraBundle = if (extras.containsKey("PUT_EXTRA_BUNDLE")) {
            extras.getBundle("PUT_EXTRA_BUNDLE")
        } else {
            null
        }
    }

    private fun loadRemoteConfig() {
        FirestoreUrls.get().settingsDocument
            .get()
            .addOnCompleteListener(RemoteConfigListener(this@ActivityHome))
    }

    private fun logout() {
        AppUtils.logoutAndRestart(this@ActivityHome)
    }

    /**
     * On first launch the intro opens and this activity finishes. Returning false makes onCreate
     * stop before the layout is bound.
     */
    private fun checkFirstLaunch(): Boolean {
        val opened = PrefsManager.getInstance().getBoolean("OPENED_SECOND_TIME")
        if (!opened) {
            val intent = Intent(this, IntroActivity::class.java)
            addNewTaskFlags(intent)
            startActivity(intent)
            finish()
        }
        return opened
    }

    /*
    * setup navigation drawer
    * */
    private fun setupDrawer() {
        drawerLayout = findViewById(R.id.drawer)
        val drawerIcon = findViewById<ImageView>(R.id.btnDrawer)
        drawerIcon.setOnClickListener(DrawerClickListener(this))
    }

    private fun setupNavigationMenu() {
        val items = AppUtils.getDrawerItems(this)
        val callback =
            DrawerItemClickListener(this)
        val adapter = ItemListAdapter(
            R.layout.row_navigation_drawer, items, callback
        )
        val rvDrawerMenu = findViewById<RecyclerView>(R.id.rvDrawerMenu)
        AppUtils.setupRecyclerView(this, rvDrawerMenu)
        rvDrawerMenu.adapter = adapter
    }

    /**
     * readIntentExtras must run here, before onCreate calls navigateTo, because it fills the start
     * fragment and bundle. The logout view's clicks are handled in onClick.
     */
    override fun initViews() {
        readIntentExtras()
        profileImage = findViewById(R.id.civProfileImage)
        tvLocation = findViewById(R.id.tvLocation)
        tvUsername = findViewById(R.id.tvUsername)
        findClickableView(R.id.tvBtnLogout)
        setupToolbar()
        setupDrawer()
        setupNavigationMenu()
        setupAdDrawer()
    }

    /**
     * Forwards the result to the current fragment
     */
    override fun onActivityResult(requestCode: Int, responseCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, responseCode, data)
        // The App singleton holds the visible fragment. If it is null, the result goes nowhere.
        val fragment = App.getInstance().currentFragment
        fragment?.onActivityResult(requestCode, responseCode, data)
    }

    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer)
        // An open drawer takes the back press first, so exit and fragment navigation only happen
        // once the drawer is closed.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START)
            return
        }
        val activeFragment =
            App.getInstance().currentFragment
        // Double-press exit applies only on SportsHomeFragment. Example: the first press sets
        // exitPending, shows the snackbar and posts ExitRunnable for 2000 ms, and a second press
        // while exitPending is still true finishes the activity.
        if (activeFragment != null && activeFragment is SportsHomeFragment) {
            if (exitPending) {
                finish()
                overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
                return
            }
            exitPending = true
            SnackbarHelper(this)
                .show(
                    getString(R.string.press_again_to_exit)
                )
            handler!!.postDelayed(ExitRunnable(this@ActivityHome), 2000)
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.tvBtnLogout) {
            logout()
        }
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!checkFirstLaunch()) {
            return
        }
        // The install time is written only when absent (0), so later launches keep the first
        // value.
        if (PrefsManager.getInstance().getLong("INSTALL_TIME") == 0L) {
            PrefsManager.getInstance().putLong("INSTALL_TIME", System.currentTimeMillis())
        }
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_main
        )
        initViews()
        // The start fragment comes from the intent, or FragmentHome when none is given. The back
        // stack is cleared and an existing fragment is reused.
        navigateTo(
            fragmentName ?: FragmentType.FragmentHome,
            extraBundle,
            true,
            true
        )
        subscribeTopics()
        updateHeader()
        binding.headerNavigation.btnLogin.setOnClickListener(HeaderLoginClickListener(this))
        // The label gets an "-admin" suffix when isAdmin is true.
        binding.tvVersion.text = getString(R.string.version) + " 1.0.4" + (if (isAdmin) "-admin" else "")
        val lastSettingCall = PrefsManager.getInstance().getLong("LAST_SETTING_API_CALL_TIME")
        var difference = System.currentTimeMillis() - lastSettingCall
        // toHours truncates, so a gap of 24 h 59 min gives 24 and no refresh. The refresh starts
        // from 25 whole hours, or when the key was never stored (0), which makes the gap very
        // large.
        if (TimeUnit.MILLISECONDS.toHours(difference) > 24) {
             handler!!.postDelayed(SettingsRefreshRunnable(this), 1000)
        }
        val lastUserDataCall =
            PrefsManager.getInstance().getLong("LAST_USER_DATA_API_CALL_TIME")
        difference = System.currentTimeMillis() - lastUserDataCall
        // User data is refreshed only for a stored user whose uid is not empty.
        if (TimeUnit.MILLISECONDS.toHours(difference) > 24) {
            val user = this.user
            if (user != null) {
                if (!isEmptyText(user.uid)) {
                     handler!!.postDelayed(UserDataRunnable(this), 1000)
                }
            }
        }
        val settings = PrefsManager.getInstance().settings
        if (settings != null) {
            checkForUpdate(settings)
        }

     }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the shared reference keeps the App singleton from holding a fragment of this
        // destroyed activity.
        App.getInstance().currentFragment = null
        if (handler != null) {
            // Dropping all pending callbacks stops the exit, settings and user-data runnables from
            // running against a destroyed activity.
            handler!!.removeCallbacksAndMessages(null)
        }
    }

    fun updateHeader() {
        val user = FirebaseAuth.getInstance().currentUser
        val bindingHead = binding.headerNavigation
        // Location and email start hidden and are shown only when the signed-in user has that
        // data. The phone number is what goes into the location view.
        bindingHead.tvLocation.visibility = View.GONE
        bindingHead.tvEmail.visibility = View.GONE
        if (user != null) {
            if (!isEmptyText(user.displayName)) {
                bindingHead.tvUsername.text = user.displayName
            } else {
                bindingHead.tvUsername.text = ""
            }
            if (!isEmptyText(user.phoneNumber)) {
                bindingHead.tvLocation.text = user.phoneNumber
                bindingHead.tvLocation.visibility = View.VISIBLE
            }
            if (!isEmptyText(user.email)) {
                bindingHead.tvEmail.text = user.email
                bindingHead.tvEmail.visibility = View.VISIBLE
            }
        } else {
            // With no signed-in user, the header shows the app name and the login button stays
            // visible.
            bindingHead.tvUsername.text = getString(R.string.app_name)
        }
        bindingHead.btnLogin.visibility = if (user != null) View.GONE else View.VISIBLE
    

    }

    private fun showUpdateDialog(modelSettings: ModelSettings) {
        // The dialog is kept in updateDialog so the companion's getUpdateDialog can reach it from
        // the listener.
        updateDialog = BindingDialog(
            this,
            R.layout.dialog_ask_update,
            modelSettings,
            UpdateDialogListener(this, modelSettings)
        )
        // Making the dialog non-cancelable stops back presses and outside touches from dismissing
        // it, so only its own buttons close it.
        updateDialog!!.setCancelable(false)
        updateDialog!!.show()
    }

    fun setExitPending(exitPending: Boolean) {
        this.exitPending = exitPending
    }

    fun setActiveFragment(fragmentName: FragmentType) {
        setToolbarTitle(fragmentName.getTitleRes())
    }

    private fun navigateTo(fragmentName: FragmentType, reuseExisting: Boolean) {
        // This shorthand passes no bundle and never clears the back stack.
        navigateTo(fragmentName, null, false, reuseExisting)
    }

    /**
     * @param fragmentName FragmentName to display
     * @param bundle Extras for fragment adding
     */
    fun navigateTo(fragmentName: FragmentType, bundle: Bundle?, clearBackStack: Boolean, reuseExisting: Boolean) {
        // Navigation is skipped while finishing, so no fragment transaction runs on a closing
        // activity.
        if (isFinishing) {
            return
        }
        val fragment = fragmentName.fragment
        FragmentNavigator.showFragment(
            supportFragmentManager,
            fragment,
            fragmentName.tag,
            bundle,
            clearBackStack,
            reuseExisting,
            true
        )
        // The fully qualified name picks the app.binding AppUtils over the com.zentania AppUtils
        // imported at the top.
        app.binding.AppUtils.getInstance().hideKeyboard(this)
        setActiveFragment(fragmentName)
    }

    private fun checkForUpdate(modelSettings: ModelSettings) {
        // A version code of 0 means the settings carry no version, so no check is made.
        if (modelSettings.app_version_code == 0) {
            return
        }
        // Any value above 5 shows the dialog. For example, 6 shows it and 5 does not.
        if (modelSettings.app_version_code > 5) {
            showUpdateDialog(modelSettings)
        }
    }

    override fun onUpdateCheckComplete() {}



    private var updateDialog: BindingDialog? = null
    /**
     * A Handler built with no arguments uses the Looper of the creating thread, here the main
     * thread, so posted runnables run on the UI thread.
     */
    private var handler: Handler? = Handler()
}
