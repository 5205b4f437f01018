/*
 * Settings screen whose binding receives this fragment as its view model and a
 * NotificationSwitchListener for the switches. initViews restores four topic switches from
 * preferences, loads a SETTING banner and may reveal the activate-plan entry. Each resume sets the
 * title and shows the general card only for a signed-in Firebase user. showLogoutDialog asks for
 * confirmation through LogoutClickListener, and logoutFromSettings signs out and returns to the
 * home fragment.
 */
package com.zentania.dt11.app.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.ads.AdSize
import com.facebook.login.LoginManager
import com.google.firebase.auth.FirebaseAuth
import com.newstar.md11.R
import com.zentania.dt11.app.App
import com.zentania.dt11.app.activities.ActivatePlanActivity
import com.zentania.dt11.app.activities.ActivityHome
import com.zentania.dt11.app.activities.IntroActivity
import com.zentania.dt11.app.ads.AdPlacement
import com.zentania.dt11.app.ads.BannerAdManager
import app.databinding2.FragmentSettingBinding
import app.ui.GoogleSignInActivity
import app.ui.fragment.FragmentType
import app.ui.fragment.TrackedFragment
import app.binding.AppUtils
import app.binding.PrefsManager

class SettingsFragment : TrackedFragment() {

    lateinit var binding: FragmentSettingBinding
    private var adManager: BannerAdManager? = null
    /**
     * There is one instance per fragment, handed to the binding in onCreateView before initViews
     * sets the switches.
     */
    private val checkedChangeListener = NotificationSwitchListener(this)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSettingBinding.inflate(inflater, container, false)
        // Passing the fragment itself as the view model makes its public methods reachable from
        // the layout binding.
        binding.setViewModel(this)
        binding.setCheckedListener(checkedChangeListener)
        initViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The banner created in initViews is released together with the view.
        adManager?.destroy()
    }

    override fun onResume() {
        super.onResume()
        changeToolbarTitle(R.string.settings)
        // This is re-checked on every resume, so a sign-in or sign-out made elsewhere is reflected
        // when the screen returns.
        updateGeneralVisibility()

    }


    override fun initViews() {
        val prefSetup = PrefsManager.getInstance()

        // Missing keys default to true, so on first launch all four switches are on; news is
        // stored under update.
        binding.switchCricket.setChecked(prefSetup.getBooleanOrDefault("cricket", true))
        binding.switchKabaddi.setChecked(prefSetup.getBooleanOrDefault("kabaddi", true))
        binding.switchNews.setChecked(prefSetup.getBooleanOrDefault("update", true))
        binding.switchFootball.setChecked(prefSetup.getBooleanOrDefault("football", true))

        // This passes the activity as owner, whereas MatchDetailFragment passes the fragment
        // itself.
        adManager = BannerAdManager(activity, binding.container)
        adManager!!.setAdSize(AdSize.RECTANGLE_HEIGHT_250)
        adManager!!.setAdmobAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE)
        adManager!!.loadPlacement(AdPlacement.SETTING)

        // This is only ever set to VISIBLE here; nothing in this class hides it again.
        if (baseProjectActivity.shouldShowActivatePlan()) {
            binding.tvActivate.visibility = View.VISIBLE
        }
    }

    fun showLogoutDialog() {
        AppUtils.getInstance().showDialog(context, getString(R.string.sure_logout), getString(R.string.sure_logout_msg),
                getString(R.string.yes), getString(R.string.cancel), LogoutClickListener(this)).show()
    }


    /**
     * This method will log out the user
     * and returns to the home fragment.
     */
    fun logoutFromSettings() {
        try {
            // A host that is not a GoogleSignInActivity throws here and skips the whole sign-out,
            // but the catch still lets navigation run below.
            val act: GoogleSignInActivity = context as GoogleSignInActivity
            act.signOut()
            act.revokeGoogleAccess()
            FirebaseAuth.getInstance().signOut()
            LoginManager.getInstance().logOut()

            // These lines run only if every sign-out call above succeeded, since any exception
            // jumps straight to the catch.
            PrefsManager.getInstance().putBoolean("IS_ADMIN", false)
            PrefsManager.getInstance().saveUser(null)
        } catch (e: Exception) {
            App.getInstance().logError(e, SettingsFragment::class.java, true)
        }

        // This runs whether or not sign-out succeeded, so the card, header and home screen reflect
        // whatever FirebaseAuth now reports.
        updateGeneralVisibility()
        (activity as ActivityHome).updateHeader()
        (activity as ActivityHome).navigateTo(FragmentType.FragmentHome, null, true, true)
    }

    private fun updateGeneralVisibility() {
        val firebaseAuth = FirebaseAuth.getInstance()

        // For example, after logoutFromSettings clears FirebaseAuth, currentUser is null and
        // cvGeneral is hidden; the !! means the layout must contain that id.
        if (firebaseAuth.currentUser == null) {
            binding.root.findViewById<View>(R.id.cvGeneral)!!.visibility = View.GONE
        } else {
            binding.root.findViewById<View>(R.id.cvGeneral)!!.visibility = View.VISIBLE
        }
    }

    fun openActivatePlan() {
        startActivity(Intent(activity, ActivatePlanActivity::class.java))
    }

    fun openIntro() {
        startActivity(Intent(activity, IntroActivity::class.java))
    }

    /**
     * A switch without a topic is skipped, and so are changes before the screen is resumed: those
     * come from initViews restoring the stored choices.
     */
    fun shouldSkip(topic: String): Boolean {
        return topic.isEmpty() || !isResumed
    }

}
