/*
 * Loads news query results into NewsFragment. Each document's data map is converted by Gson
 * through a JSON tree into a ModelNews, and its id is taken from the document id. The adapter
 * contents are then replaced, while failures are only logged.
 */
package com.zentania.dt11.app.fragments

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import com.zentania.dt11.app.models.ModelNews

internal class NewsLoadListener(private val owner: NewsFragment) :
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
                val item = gson.fromJson(jsonTree, ModelNews::class.java)
                item.id = snapshot.id
                news.add(item)
            }
            owner.adapter.clearItems()
            owner.adapter.addItems(news)
        } else {
            Log.w(owner.logTag, "Error getting documents.", task.exception)
        }
        // Runs after success and failure alike, so an empty or failed load still shows the
        // placeholder.
        owner.updateEmptyState()
    }
}
