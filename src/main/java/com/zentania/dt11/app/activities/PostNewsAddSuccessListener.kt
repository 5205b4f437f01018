/*
 * Success handler for adding news: logs the ID Firestore assigned to the new document, shows the
 * posted message and closes the editor.
 */
package com.zentania.dt11.app.activities

import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentReference
import com.newstar.md11.R

internal class PostNewsAddSuccessListener(private val activity: PostNewsActivity) : OnSuccessListener<DocumentReference> {
    override fun onSuccess(documentReference: DocumentReference) {
        Log.d(activity.logTag, "DocumentSnapshot added with ID: ${   documentReference.id}")
        activity.showToast(activity.getString(R.string.msg_news_posted))
        activity.finish()
    }

}
