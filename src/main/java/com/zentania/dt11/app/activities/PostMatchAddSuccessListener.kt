/*
 * Runs after a new post document is added to Firestore. It logs the generated document id, shows
 * the posted message and closes the post screen.
 */
package com.zentania.dt11.app.activities

import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentReference
import com.newstar.md11.R

internal class PostMatchAddSuccessListener(private val activity: PostMatchActivity) : OnSuccessListener<DocumentReference> {
   override fun onSuccess(documentReference: DocumentReference) {
      val id = documentReference.id
      Log.d(this.activity.logTag, "DocumentSnapshot added with ID: $id")
      this.activity.showToast(this.activity.getString(R.string.msg_posted))
      this.activity.finish()
   }
}
