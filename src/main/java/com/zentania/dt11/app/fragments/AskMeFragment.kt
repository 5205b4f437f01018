/*
 * Lists help entries fetched from a Firestore collection and lets the user email support.
 * onCreateView inflates the binding, sets the loading flag and calls initViews, which builds the
 * adapter and starts the query. HelpListCompleteListener receives the query result and reaches the
 * private adapter and empty-state update through the companion functions. onViewCreated then binds
 * this fragment to the layout as its view model.
 */
package com.zentania.dt11.app.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.firestore.Query
import com.newstar.md11.R
import com.zentania.dt11.app.App
import com.zentania.dt11.app.firestore.FirestoreUrls
import com.zentania.dt11.app.models.ModelHelp
import app.databinding2.AskMeFragmentBinding
import app.adapters.ItemListAdapter
import app.ui.fragment.TrackedFragment
import app.binding.EmptyStateHelper

/**
 * Shows help/FAQ items loaded from Firestore
 */
class AskMeFragment : TrackedFragment() {

    val logTag: String = this.javaClass.simpleName
    private lateinit var adapter: ItemListAdapter<ModelHelp>
    lateinit var binding: AskMeFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AskMeFragmentBinding.inflate(inflater, container, false)
        binding.setLoading(baseProjectActivity.isAdmin())
        // This runs before onViewCreated, so the adapter exists and the query has started before
        // the fragment is set on the binding.
        initViews()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setToolbarTitle(R.string.ask_me)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(this)
    }

    /**
     * Sets up the list and loads its items
     */
    override fun initViews() {
        super.initViews()
        // The adapter starts with an empty list, so updateEmptyView reports empty until items are
        // added to it.
        adapter = ItemListAdapter(R.layout.row_help, ArrayList(), FaqClickListener(this))
        binding.includedBinding.recyclerView.adapter = adapter
        loadData()
    }

    /**
     * Retrieves the list of FAQs from the database ordered by id
     */
    private fun loadData() {
        // The loading placeholder is shown first, because the query completes asynchronously in a
        // listener that holds this fragment.
        showLoading()
        FirestoreUrls.get().helpCollection
            .orderBy("id", Query.Direction.ASCENDING).get()
            .addOnCompleteListener(HelpListCompleteListener(this))
    }

    /**
     * Show message for empty list, otherwise hide the placeholder views
     */
    private fun updateEmptyView() {
        // A count of 0 shows the empty message; any other count hides the placeholders, the same
        // call showContent makes.
        if (adapter.itemCount == 0) {
            EmptyStateHelper.showEmpty(binding.root)
        } else {
            EmptyStateHelper.hideLoading(binding.root)
        }
    }

    /**
     * Show loading screen instead of the row items
     */
    override fun showLoading() {
        EmptyStateHelper.showLoading(binding.root)
    }

    /**
     * Show row items instead of any loading indicator/message views
     */
    override fun showContent() {
        EmptyStateHelper.hideLoading(binding.root)
    }

    /**
     * Opens an email client addressed to support with a help subject pre-filled
     */
    fun sendSupportEmail() {
        // ACTION_SENDTO with a mailto: URI limits the matching apps to email handlers, with the
        // support address taken from the activity.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.type = "text/plain"
        intent.putExtra(
            Intent.EXTRA_SUBJECT,
            getString(R.string.app_name) + " " + getString(R.string.help)
        )
        intent.data = Uri.parse("mailto:" + baseProjectActivity.supportEmail)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            // If no activity can handle the intent, startActivity throws; the error is logged and
            // a toast tells the user no email client is available.
            startActivity(intent)
        } catch (e: Exception) {
            App.getInstance().logError(e, AskMeFragment::class.java, true)
            showToast(getString(R.string.msg_no_email_client))
        }
    }

    companion object {

        /**
         * These accessors let helper classes in this package reach the private adapter and
         * updateEmptyView.
         */
        fun getAdapter(fragment: AskMeFragment): ItemListAdapter<ModelHelp> {
            return fragment.adapter
        }

        fun refreshEmptyView(fragment: AskMeFragment) {
            fragment.updateEmptyView()
        }
    }
}
