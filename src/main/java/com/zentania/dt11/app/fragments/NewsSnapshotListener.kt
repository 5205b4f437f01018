/*
 * Reacts to news collection changes by re-running the full NewsFragment query instead of applying
 * the snapshot itself; listener errors are only logged, and null snapshots trigger nothing.
 */
package com.zentania.dt11.app.fragments

import android.util.Log
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot

internal class NewsSnapshotListener(private val owner: NewsFragment) :
    EventListener<QuerySnapshot> {

    override fun onEvent(value: QuerySnapshot?, error: FirebaseFirestoreException?) {
        if (error != null) {
            Log.w(owner.logTag, "Listen failed.", error)
            return
        }
        if (value != null) {
            Log.d(owner.logTag, "Current data: " + value.documents)
            owner.fetchNews()
        } else {
            Log.d(owner.logTag, "Current data: null")
        }
    }
}
