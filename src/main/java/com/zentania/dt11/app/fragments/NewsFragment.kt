/*
 * Lists news from the Firestore news collection, ordered newest first by timeStamp, with
 * pull-to-refresh. onViewCreated creates the adapter, runs a one-off query through
 * NewsLoadListener and registers NewsSnapshotListener. That listener repeats the query whenever
 * the collection changes, and onDestroyView removes its registration. NewsLoadListener replaces
 * the adapter contents and then calls updateEmptyState.
 */
package com.zentania.dt11.app.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.newstar.md11.R
import com.zentania.dt11.app.activities.PostNewsActivity
import com.zentania.dt11.app.firestore.FirestoreUrls
import com.zentania.dt11.app.models.ModelNews
import app.adapters.ItemListAdapter
import app.binding.EmptyStateHelper
import app.databinding2.FragmentPollsBinding
import app.ui.fragment.TrackedFragment

class NewsFragment : TrackedFragment() {
    internal lateinit var adapter: ItemListAdapter<ModelNews>
    lateinit var binding: FragmentPollsBinding
    private var registration: ListenerRegistration? = null
    private val tag = NewsFragment::class.java.simpleName
    val logTag: String
        get() = tag

    internal fun fetchNews() {
        showRefreshing()

        FirestoreUrls.get().getNewsCollection()
            .orderBy("timeStamp", Query.Direction.DESCENDING).get()
            .addOnCompleteListener(NewsLoadListener(this))
    }

    internal fun updateEmptyState() {
        if (adapter.itemCount == 0) {
            EmptyStateHelper.showEmptyState(
                binding.root, getString(R.string.title_nodata_news),
                getString(R.string.msg_nodata_news), R.drawable.ic_placeholder_news
            )
        } else {
            EmptyStateHelper.hideLoading(binding.root)
        }
    }

    private fun listenForNews() {
        // Firestore delivers an initial snapshot right after registration, so together with
        // fetchNews in onViewCreated the first load queries twice.
        registration = FirestoreUrls.get().getNewsCollection().addSnapshotListener(
            NewsSnapshotListener(this)
        )
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPollsBinding.inflate(inflater, container, false)
        binding.setLoading(baseProjectActivity.isAdmin())
        binding.setViewModel(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the registration stops snapshot callbacks from calling fetchNews after the
        // views are gone.
        registration?.remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // adapter is lateinit and first assigned here, so load results and updateEmptyState depend
        // on this having run before they arrive.
        adapter = ItemListAdapter(
            R.layout.row_news,
            ArrayList(),
            NewsItemClickListener(this)
        )
        binding.includedRecycler.recyclerView.adapter = adapter
        // fetchNews needs the adapter above to exist before its result arrives, which is why it
        // comes after the assignment.
        fetchNews()
        listenForNews()
        binding.swipeRefresh.setOnRefreshListener(NewsRefreshListener(this))
    }

    fun hideRefreshing() {
        binding.swipeRefresh.isRefreshing = false
    }

    fun openPostNews() {
        startActivity(Intent(activity, PostNewsActivity::class.java))
    }

    fun showRefreshing() {
        binding.swipeRefresh.isRefreshing = true
    }
}
