/*
 * A swipe gesture simply re-runs the NewsFragment Firestore news query.
 */
package com.zentania.dt11.app.fragments

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class NewsRefreshListener(private val owner: NewsFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        owner.fetchNews()
    }
}
