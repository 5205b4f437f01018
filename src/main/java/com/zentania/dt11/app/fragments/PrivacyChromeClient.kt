/*
 * Mirrors the WebView's load progress into the privacy fragment's progress bar. The bar is shown
 * on every update and hidden once progress reaches 100.
 */
package com.zentania.dt11.app.fragments

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * WebChromeClient to handle progress updates.
 */
class PrivacyChromeClient(private val fragment: PrivacyFragment) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {

        fragment.binding.progressBar.rootLayout.visibility = View.VISIBLE
        fragment.binding.progressBar.progressBar.progress = newProgress
        if (newProgress == 100) {
            fragment.binding.progressBar.rootLayout.visibility = View.GONE
        }
    }
}
