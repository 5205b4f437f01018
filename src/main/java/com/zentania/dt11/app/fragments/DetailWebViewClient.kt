/*
 * When the detail page finishes loading, this reveals the web view, hides the spinner and posts a
 * DelayedReloadRunnable after the fragment's delay.
 */
package com.zentania.dt11.app.fragments

import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.zentania.dt11.defaultClasses.utils.BaseWebViewClient

class DetailWebViewClient(val fragment: MatchDetailFragment) : BaseWebViewClient() {

    override fun onPageFinished(webView: WebView, url: String?) {
        super.onPageFinished(webView, url)

        if (fragment.binding != null) {
            if (fragment.binding!!.myWebView != null) {
                fragment.binding!!.myWebView.visibility = View.VISIBLE
            }

            if (fragment.binding!!.progressBar != null) {
                fragment.binding!!.progressBar.visibility = View.GONE
            }
        }

        // The handler and runnable are created once and stored on the fragment, so onDestroyView
        // can cancel this same runnable with removeCallbacks.
        if (fragment.handler == null) {
            fragment.handler = Handler(Looper.getMainLooper())
        }

        if (fragment.reloadRunnable == null) {
            fragment.reloadRunnable = DelayedReloadRunnable(this)
        }
        // Each finished load posts it again; with reloadDelayMs of 300, setupAds runs 300 ms after
        // the page appears.
        fragment.handler!!.postDelayed(fragment.reloadRunnable, fragment.reloadDelayMs)
    }

}
