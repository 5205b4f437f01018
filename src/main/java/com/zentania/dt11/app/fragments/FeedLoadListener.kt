/*
 * Turns a completed Firestore query into ModelNews items for NewsFeedFragment. Gson converts each
 * document's data map through a JSON tree into a ModelNews, and the item's id is taken from the
 * document id. The fragment's adapter is then cleared and refilled. The spinner is stopped and the
 * empty state refreshed whether the query succeeded or failed.
 */
package com.zentania.dt11.app.fragments

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import com.zentania.dt11.app.App
import com.zentania.dt11.app.models.ModelNews

/**
 * Same as NewsLoadListener for NewsFeedFragment, except failures go to App.logError.
 */
internal class FeedLoadListener(private val owner: NewsFeedFragment) :
        OnCompleteListener<QuerySnapshot> {
    override fun onComplete(task: Task<QuerySnapshot>) {
        // A null context means the fragment is detached, so the result is dropped without touching
        // its views.
        if (owner.context == null) {
            return
        }
        owner.hideRefreshing()
        if (task.isSuccessful) {
            val news = ArrayList<ModelNews>()
            for (snapshot in task.result!!) {
                Log.d(owner.logTag, snapshot.id + " => " + snapshot.data)
                val gson = Gson()
                val jsonTree = gson.toJsonTree(snapshot.data)
                val item = gson.fromJson(
                    jsonTree,
                    ModelNews::class.java
                )
                item.id = snapshot.id
                news.add(item)
            }
            // Clearing before adding replaces the list rather than appending, so repeated loads
            // never duplicate items.
            NewsFeedFragment.getAdapter(owner).clearItems()
            NewsFeedFragment.getAdapter(owner).addItems(news)
        } else {
            App.getInstance().logError(task.exception, owner.javaClass, true)
        }
        NewsFeedFragment.refreshEmptyState(owner)
    }

}
