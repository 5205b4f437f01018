/*
 * Shows the splash screen, then opens the home screen or the login screen. When no settings are
 * cached and the network is available, it fetches the settings document and leaves the next step
 * to SettingsSuccessListener. Otherwise it posts a runnable that fires after a 1000 ms delay.
 * navigateToHome is exposed through the companion so those callback classes can finish the splash.
 */
package com.zentania.dt11.app.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.newstar.md11.R
import com.zentania.dt11.app.firestore.FirestoreUrls
import app.ui.BaseSplashActivity
import app.binding.AppUtils
import app.binding.PrefsManager

class ActivitySplash : BaseSplashActivity() {
    companion object{
        fun navigateToHome(splash: ActivitySplash)= splash.navigateToHome()
    }

    private val handler = Handler()

    /**
     * The runnable is kept in a field so that onDestroy can remove this same instance.
     */
    private val delayRunnable = SplashDelayRunnable(this)
    private var delayMillis: Long = 1000
    private fun fetchSettingsAndNavigate() {
        showProgress()
        FirestoreUrls.get().settingsDocument.get()
                .addOnCompleteListener(SettingsSuccessListener(this))
    }

    private fun navigateToHome() {
        hideProgress()
        var intent = Intent(this@ActivitySplash, ActivityHome::class.java)
        // A true SHOW_LOGIN extra opens the login screen in place of home.
        if (getIntent().hasExtra("SHOW_LOGIN") && getIntent().getBooleanExtra("SHOW_LOGIN", false)) {
            intent = Intent(this@ActivitySplash, LoginActivityNew::class.java)
        }
        addNewTaskFlags(intent)
        startActivity(intent)
        // Finishing here takes the splash out of the back stack, so back from the next screen does
        // not return to it.
        finish()
    }

    private fun scheduleNavigation() {
        handler.postDelayed(delayRunnable, delayMillis)
    }

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // The network fetch runs only on a first start with no cached settings and a connection.
        // Every other case just waits out the delay.
        if (PrefsManager.getInstance().settings == null && AppUtils.getInstance().isNetworkAvailable(this)) {

            fetchSettingsAndNavigate()
        } else {
            scheduleNavigation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A splash left during its delay opens nothing afterwards.
        handler.removeCallbacks(delayRunnable)
    }
}
