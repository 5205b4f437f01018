package com.zentania.dt11.app.fragments

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull-to-refresh listener that reloads the news feed.
 */
internal class NewsRefreshListener2(private val fragment: NewsFragment2) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        NewsFragment2.reloadNews(fragment)
    }
}
