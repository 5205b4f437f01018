/*
 * Gathers UI and session helpers that run on the caller's Activity: the drawer entry list, signing
 * out, resetting the app to the splash screen, opening an email client, tearing down a WebView and
 * turning HTML into Spanned text. Failures are logged through App.logError instead of being
 * thrown. logoutAndRestart also clears preferences and App.liveFragment, which FragmentNavigator
 * reads.
 */
package com.zentania.dt11.app.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.login.LoginManager
import com.google.firebase.auth.FirebaseAuth
import com.newstar.md11.R
import com.zentania.dt11.app.App
import com.zentania.dt11.app.activities.ActivitySplash
import app.ui.GoogleSignInActivity
import app.ui.SupportActivity
import app.ui.fragment.FragmentType
import app.model.IconItem
import app.binding.PrefsManager

object AppUtils {

    /**
     * Builds six drawer entries in display order. Each pairs an icon, a label read from app
     * resources and the FragmentType to open.
     */
    fun getDrawerItems(baseProjectActivity: SupportActivity): ArrayList<IconItem> = arrayListOf<IconItem>().apply {
        add(IconItem(R.drawable.ic_home_black_24dp, App.getAppResources().getString(R.string.home), FragmentType.FragmentHome))
        add(IconItem(R.drawable.ic_ask_me, App.getAppResources().getString(R.string.ask_me), FragmentType.FragmentAskMe))
        add(IconItem(R.drawable.ic_feedback_black_24dp, App.getAppResources().getString(R.string.feedback), FragmentType.FragmentFeedback))
        add(IconItem(R.drawable.ic_settings_black_24dp, App.getAppResources().getString(R.string.settings), FragmentType.FragmentSettings))
        add(IconItem(R.drawable.ic_favorite_heart, App.getAppResources().getString(R.string.invite_a_friend), FragmentType.FragmentShare))
        add(IconItem(R.drawable.ic_note_black_24dp, App.getAppResources().getString(R.string.privacy_policy), FragmentType.FragmentPrivacy))
    }

    /**
     * The cast means any Activity other than a GoogleSignInActivity throws ClassCastException,
     * which is caught and logged. The steps run in order, so a failure in one skips the ones after
     * it.
     */
    fun signOut(context: Activity) {
        try {
            (context as GoogleSignInActivity).apply {
                signOut()
                revokeGoogleAccess()
                FirebaseAuth.getInstance().signOut()
                LoginManager.getInstance().logOut()
            }
        } catch (e: Exception) {
            App.getInstance().logError(e, AppUtils::class.java, true)
        }
    }

    /**
     * Gives the list a vertical LinearLayoutManager and default add, remove and move animations.
     */
    fun setupRecyclerView(activity: Activity, recyclerView: RecyclerView) {
        recyclerView.run {
            layoutManager = LinearLayoutManager(activity)
            itemAnimator = DefaultItemAnimator()
        }
    }

    /**
     * Runs the same sign-out steps as signOut, then goes on to reset state even if sign-out
     * failed.
     */
    fun logoutAndRestart(context: Activity) {
        try {
            (context as GoogleSignInActivity).apply {
                signOut()
                revokeGoogleAccess()
                FirebaseAuth.getInstance().signOut()
                LoginManager.getInstance().logOut()
            }
        } catch (e: Exception) {
            App.getInstance().logError(e, AppUtils::class.java, true)
        }
        PrefsManager.getInstance().clearAll()
        App.getInstance().apply {
            // A non-null liveFragment whose tag matches would make FragmentNavigator.showFragment
            // return early. Clearing it lets the first screen after restart be shown.
            liveFragment = null
        }
        // CLEAR_TOP with NEW_TASK restarts at the splash with the activities above it cleared, and
        // SHOW_LOGIN tells it to open the login flow.
        context.startActivity(Intent(context, ActivitySplash::class.java)
                .putExtra("SHOW_LOGIN", true)
                .addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_NEW_TASK
                )
        )
        // Finishes the calling activity so it does not remain once the splash has started.
        context.finish()
    }

    /**
     * ACTION_SENDTO with a mailto: URI restricts handlers to apps that accept mailto. The address
     * is appended as given. If no app can handle it, startActivity throws; the error is logged and
     * a toast explains it.
     */
    fun sendEmail(activity: Activity, email: String, subject: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply { type = "text/plain" }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.data = Uri.parse("mailto:$email")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            App.getInstance().logError(e, AppUtils::class.java, true)
            App.getInstance().showToast(App.getAppResources().getString(R.string.msg_no_email_client))
        }
    }

    fun destroyWebView(activity: Activity, webView: WebView) {
        try {
            // Removes every view under the activity's content root, not only the WebView, so the
            // screen is left empty.
            activity.findViewById<ViewGroup>(android.R.id.content).removeAllViews()
            webView.apply {
                clearHistory()
                clearCache(true)
                loadUrl("about:blank")
                onPause()
                removeAllViews()
                destroyDrawingCache()
                pauseTimers()
                // destroy() comes last because the WebView must not be used after it. pauseTimers
                // acts on all WebViews in the process, not just this one.
                destroy()
            }
        } catch (e: Exception) {
            App.getInstance().logError(e, AppUtils::class.java, true)
        }
    }

    fun parseHtml(source: String?): Spanned {
        // API 24 and up take the flag form with FROM_HTML_MODE_LEGACY. This matches the
        // single-argument call used on older versions, so the output is the same on all versions.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
        } else Html.fromHtml(source)
    }
}
