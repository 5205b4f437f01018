/*
 * Handles the Firestore result for one sport's game list. Each document is converted to a
 * ModelGame through a Gson tree and given the document id. The list is then sorted by date, stored
 * in the app-wide cache keyed by the fragment's game, and shown by the fragment. On failure the
 * exception is logged; the empty-state view is updated in both cases.
 */
package com.zentania.dt11.app.fragments

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import com.zentania.dt11.app.App
import com.zentania.dt11.app.models.ModelGame

/**
 * Complete listener for the async loading of the game list from the database
 */
internal class GamesLoadListener(private val fragment: GameListFragment) :
    OnCompleteListener<QuerySnapshot> {

    override fun onComplete(task: Task<QuerySnapshot>) {
        // Ignores results that arrive after the fragment is detached.
        if (fragment.context == null) return
        fragment.hideRefreshing()
        if (task.isSuccessful) {
            val modelList = ArrayList<ModelGame>()
            for (document in task.result!!) {
                Log.d(fragment.logTag, document.id + " => " + document.data)
                val gson = Gson()
                val jsonElement = gson.toJsonTree(document.data)
                val model = gson.fromJson(jsonElement, ModelGame::class.java)
                // The document id is kept outside the data map, so it is set separately.
                model.id = document.id
                modelList.add(model)
            }
            fragment.adapter.clearItems()
            fragment.sortByDate(modelList)
            // The list is cached per sport under the game key, and showLocalMatches then displays it.
            App.getInstance().dataHolderMatchList.put(fragment.game, modelList)
            fragment.showLocalMatches()
        } else {
            App.getInstance().logError(task.exception, fragment.javaClass, true)
        }
        GameListFragment.updateEmpty(fragment)
    }
}
