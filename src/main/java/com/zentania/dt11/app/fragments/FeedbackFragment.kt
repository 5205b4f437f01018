/*
 * Shows a feedback screen whose layout is bound to this fragment. sendFeedbackEmail passes the
 * support address and a subject built from the app name and a feedback label to
 * AppUtils.sendEmail. The binding is created in onCreateView and only bound in onViewCreated, so
 * it exists before viewModel is set.
 */
package com.zentania.dt11.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.newstar.md11.R
import com.zentania.dt11.app.utils.AppUtils
import app.databinding2.FragmentFeedbackBinding
import app.ui.fragment.TrackedFragment

/**
 * Sending feedback or bug reports. The email subject is pre-filled and user fills in
 * message about the problem/request
 */
class FeedbackFragment : TrackedFragment() {

    lateinit var binding: FragmentFeedbackBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFeedbackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setToolbarTitle(R.string.feedback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = this
    }

    fun sendFeedbackEmail() {
        // Returns without sending when the fragment is detached, which also keeps activity!! below
        // from throwing.
        if (activity == null) return

        AppUtils.sendEmail(activity!!, baseProjectActivity.supportEmail,
                getString(R.string.app_name) + " " + getString(R.string.feedback_or_bug_report))
    }
}
