/*
 * Handles the Firestore help query: each document becomes a ModelHelp that carries its document
 * id, and the list replaces the adapter's items. A failure is only logged; either way the content
 * is shown and the empty view refreshed.
 */
package com.zentania.dt11.app.fragments

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import com.zentania.dt11.app.models.ModelHelp
import java.util.ArrayList

internal class HelpListCompleteListener(private val fragment: AskMeFragment) : OnCompleteListener<QuerySnapshot> {

    override fun onComplete(task: Task<QuerySnapshot>) {
        // A fragment without a context ignores the result, so no views are touched after
        // detaching.
        if (fragment.context == null)
            return

        fragment.showContent()
        if (task.isSuccessful) {
            val helps = ArrayList<ModelHelp>()

            for (snapshot in task.result!!) {
                Log.d(fragment.logTag, snapshot.id + " => " + snapshot.data)
                val gson = Gson()
                // The map goes through a Gson JSON tree to fill ModelHelp; the document id is not
                // part of snapshot.data, so it is set separately.
                val converted = gson.toJsonTree(snapshot.data)
                val help: ModelHelp = gson.fromJson(converted, ModelHelp::class.java)
                help.id = snapshot.id
                helps.add(help)
            }

            // Clearing first means a repeated query replaces the list instead of appending
            // duplicates.
            AskMeFragment.getAdapter(fragment).clearItems()
            AskMeFragment.getAdapter(fragment).addItems(helps)
        } else {
            Log.w(fragment.logTag, "Error getting documents.", task.exception)
        }

        AskMeFragment.refreshEmptyView(fragment)
    }
}
