/*
 * Shows news items from the Firestore news collection, newest first by timeStamp, in a list with
 * pull-to-refresh and a banner ad. The news is fetched with a one-shot read rather than a live
 * listener. onViewCreated must create the adapter before loadNews runs, because the companion
 * accessors let the listener classes reach the adapter, the reload and the empty-state update
 * through this fragment. Each load turns the refresh spinner on; nothing in this class turns it
 * off, and hideRefreshing and refreshEmptyState are exposed for that. View teardown removes any
 * stored registration and destroys the ad manager.
 */
package com.zentania.dt11.app.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapters.ItemListAdapter
import app.ui.fragment.HostFragment
import app.binding.EmptyStateHelper
import app.databinding2.FragmentHomeNewsChildBinding
import com.facebook.ads.AdSize
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.newstar.md11.R
import com.zentania.dt11.app.activities.PostNewsActivity
import com.zentania.dt11.app.ads.AdPlacement
import com.zentania.dt11.app.ads.BannerAdManager
import com.zentania.dt11.app.firestore.FirestoreUrls
import com.zentania.dt11.app.models.ModelNews

/**
 * News feed fragment displaying a list of news articles with pull-to-refresh and ads.
 */
class NewsFeedFragment : HostFragment() {

    val logTag: String = NewsFeedFragment::class.java.simpleName

    /**
     * Never assigned here, because loadNews uses get() instead of a snapshot listener, so
     * onDestroyView's remove call is skipped while it stays null.
     */
    private var listenerRegistration: ListenerRegistration? = null
    /**
     * lateinit and assigned in onViewCreated, so getAdapter and updateEmptyState throw if they are
     * reached before the view exists.
     */
    private lateinit var adapter: ItemListAdapter<ModelNews>
    private var adManager: BannerAdManager? = null

    /**
     * Assigned in onCreateView; every view access in this class goes through it, so view-touching
     * methods must run after that.
     */
    lateinit var binding: FragmentHomeNewsChildBinding

    /**
     * Accessors used by the listener classes of this fragment.
     */
    companion object {
        @JvmStatic
        fun getAdapter(fragment: NewsFeedFragment): ItemListAdapter<ModelNews> = fragment.adapter

        @JvmStatic
        fun reloadNews(fragment: NewsFeedFragment) = fragment.loadNews()

        @JvmStatic
        fun refreshEmptyState(fragment: NewsFeedFragment) = fragment.updateEmptyState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentHomeNewsChildBinding.inflate(inflater, container, false)
        // Gives the layout's binding expressions the admin flag and this fragment, so they can
        // read public members such as openPostNews.
        binding.admin = baseProjectActivity.isAdmin
        binding.fragment = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list starts empty and is created before loadNews, so the load listener can fill it
        // through getAdapter.
        adapter = ItemListAdapter(R.layout.row_news, ArrayList(), FeedItemClickListener(this))
        binding.rvDefault.adapter = adapter
        loadNews()
        setupAds()
        binding.swipeRefreshLayout.setOnRefreshListener(FeedRefreshListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listenerRegistration?.remove()
        adManager?.destroy()
    }

    private fun setupAds() {
        adManager = BannerAdManager(this, binding.bannerContainer)
        adManager?.setAdSize(AdSize.BANNER_HEIGHT_50)
        adManager?.setAdmobAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER)
        println("---- loaded ad${NewsFeedFragment::class.java.simpleName}")
        adManager?.loadPlacement(AdPlacement.NEWS)
    }

    /**
     * Runs on first view creation and on every pull-to-refresh, and reads the whole collection
     * each time; FeedLoadListener receives the completed task.
     */
    private fun loadNews() {
        showRefreshing()
        FirestoreUrls.get().newsCollection()
            .orderBy("timeStamp", Query.Direction.DESCENDING)
            .get().addOnCompleteListener(FeedLoadListener(this))
    }

    private fun updateEmptyState() {
        // With zero items the helper shows the no-news title, message and placeholder image; with
        // one or more items, hideLoading is called on the root.
        if (adapter.itemCount == 0) {
            EmptyStateHelper.showEmptyState(
                binding.root,
                getString(R.string.title_nodata_news),
                getString(R.string.msg_nodata_news),
                R.drawable.ic_placeholder_news
            )
        } else {
            EmptyStateHelper.hideLoading(binding.root)
        }
    }

    fun showRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    fun hideRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    fun openPostNews() {
        startActivity(Intent(getActivity(), PostNewsActivity::class.java))
    }
}
