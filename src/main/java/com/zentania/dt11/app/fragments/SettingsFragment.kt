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
import com.zentania.dt11.defaultClasses.base.BaseGoogleActivity
import app.ui.fragment.FragmentType
import app.ui.fragment.TrackedFragment
import com.zentania.dt11.defaultClasses.utils.AppUtils
import com.zentania.dt11.defaultClasses.utils.PrefSetup

/**
 * Settings screen: notification switches, a rectangle banner ad, the activate-plan link and
 * logout.
 */
class SettingsFragment : TrackedFragment() {

    lateinit var binding: FragmentSettingBinding
    private var adManager: BannerAdManager? = null
    private val checkedChangeListener = NotificationSwitchListener(this)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSettingBinding.inflate(inflater, container, false)
        // The layout binds click handlers such as showLogoutDialog, openActivatePlan and openIntro
        // through this fragment.
        binding.viewModel = this
        binding.checkedListener = checkedChangeListener
        initViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The banner manager is created per view in initViews, so it is released with the view.
        adManager?.destroy()
    }

    override fun onResume() {
        super.onResume()
        changeToolbarTitle(R.string.settings)
        // Runs on every resume so the general card follows the sign-in state after returning from
        // other screens.
        updateGeneralVisibility()

    }


    override fun initViews() {
        val prefSetup = PrefSetup.getInstance()

        // Each sport switch defaults to on when no preference has been stored yet.
        binding.switchCricket.setChecked(prefSetup.getBooleanOrDefault("cricket", true))
        binding.switchKabaddi.setChecked(prefSetup.getBooleanOrDefault("kabaddi", true))
        binding.switchNews.setChecked(prefSetup.getBooleanOrDefault("update", true))
        binding.switchFootball.setChecked(prefSetup.getBooleanOrDefault("football", true))

        adManager = BannerAdManager(activity, binding.container)
        adManager!!.setAdSize(AdSize.RECTANGLE_HEIGHT_250)
        adManager!!.setAdmobAdSize(com.google.android.gms.ads.e_2.e)
        adManager!!.loadPlacement(AdPlacement.SETTING)

        // The activate link starts hidden in the layout and is only ever shown here, never hidden
        // again.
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
    fun logout() {
        try {
            // A host that is not a BaseGoogleActivity throws here and skips the whole sign-out,
            // but the catch still lets navigation run below.
            val act: BaseGoogleActivity = context as BaseGoogleActivity
            act.signOut()
            act.silentSignIn()
            val mAuth = FirebaseAuth.getInstance()
            mAuth.d()
            LoginManager.a().b()

            // Local admin flag and stored user are cleared only after all provider sign-outs
            // succeed.
            PrefSetup.getInstance().putBoolean("IS_ADMIN", false)
            PrefSetup.getInstance().saveUser(null)
        } catch (e: Exception) {
            App.getInstance().logError(e, SettingsFragment::class.java, true)
        }

        // Runs even if sign-out failed, so the screen reflects whatever auth state actually
        // remains.
        updateGeneralVisibility()
        (activity as ActivityHome).updateHeader()
        (activity as ActivityHome).navigateTo(FragmentType.FragmentHome, null, true, true)
    }

    private fun updateGeneralVisibility() {
        val firebaseAuth = FirebaseAuth.getInstance()

        // The general card is shown only while a user is signed in.
        if (firebaseAuth.b() == null) {
            binding.cvGeneral.visibility = View.GONE
        } else {
            binding.cvGeneral.visibility = View.VISIBLE
        }
    }

    fun openActivatePlan() {
        startActivity(Intent(activity, ActivatePlanActivity::class.java))
    }

    fun openIntro() {
        startActivity(Intent(activity, IntroActivity::class.java))
    }

}
