/*
 * Opens NewsDetailActivity for a tapped feed item and passes the item as the PUT_EXTRA_BUNDLE
 * extra; the cast to ModelNews throws if the item is null or of another type.
 */
package com.zentania.dt11.app.fragments

import android.content.Intent
import android.view.View
import com.zentania.dt11.app.activities.NewsDetailActivity
import com.zentania.dt11.app.models.ModelNews
import app.ui.listener.ItemClickListener

internal class FeedItemClickListener(private val owner: NewsFeedFragment) : ItemClickListener<Any> {
    override fun onItemClick(view: View?, item: Any?) {
        val intent = Intent(owner.activity, NewsDetailActivity::class.java)
        owner.startActivity(intent.putExtra("PUT_EXTRA_BUNDLE", item as ModelNews))
    }

}
