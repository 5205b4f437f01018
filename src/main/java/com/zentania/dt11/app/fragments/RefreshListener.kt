/*
 * Passes swipe-to-refresh gestures to GameListFragment.refreshMatches for the fragment it was
 * given.
 */
package com.zentania.dt11.app.fragments

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Refresh action listener for the list
 */
internal class RefreshListener(private val fragment: GameListFragment) :
    SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        GameListFragment.refreshMatches(fragment)
    }
}
