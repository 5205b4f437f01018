/*
 * Displays the terms-and-conditions HTML from the stored settings in a web view, and sets the
 * toolbar title on each resume.
 */
package com.zentania.dt11.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.newstar.md11.R
import app.databinding2.FragmentTermsBinding
import app.ui.fragment.TrackedFragment
import app.binding.PrefsManager

class TermsFragment : TrackedFragment() {

    lateinit var binding: FragmentTermsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTermsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        changeToolbarTitle(R.string.terms_and_conditions)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs here, after onCreateView has assigned binding, so the web view already
        // exists.
        initViews()

    }

    override fun initViews() {
        val settings = PrefsManager.getInstance().settings
        // With no stored settings the web view stays empty, and nothing in this class loads it
        // later.
        if (settings != null) {
            binding.webView.loadDataWithBaseURL(null, settings.terms, "text/html", "UTF-8", null)
        }
    }
}
