package com.zentania.dt11.app.fragments

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull-to-refresh listener that reloads the news feed.
 */
internal class FeedRefreshListener(private val fragment: NewsFeedFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // The swipe already shows the spinner; loadNews sets it again.
        NewsFeedFragment.reloadNews(fragment)
    }
}
