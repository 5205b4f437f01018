/*
 * Shows the privacy policy by loading the activity's privacyLink into a WebView, with
 * PrivacyChromeClient reporting progress, and sets the screen title on each resume.
 */
package com.zentania.dt11.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.fragment.TrackedFragment
import app.databinding2.PrivacyFragmentBinding
import com.newstar.md11.R

/**
 * Displays privacy policy in WebView.
 */
class PrivacyFragment : TrackedFragment() {

    /**
     * Public so PrivacyChromeClient can reach the progress bar views inside it.
     */
    lateinit var binding: PrivacyFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PrivacyFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun initViews() {
        // The chrome client is set before loadUrl so progress from the first page load is
        // reported.
        binding.myWebView.setWebChromeClient(PrivacyChromeClient(this))
        binding.myWebView.loadUrl(baseProjectActivity.privacyLink)
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume rather than once, so the title is applied again whenever the screen
        // returns to the foreground.
        showTitleRes(R.string.privacy_policy)
    }
}
