package com.zentania.dt11.app.activities

import app.binding.PrefsManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.gson.Gson
import com.zentania.dt11.app.App
import com.zentania.dt11.app.models.User

/**
 * Stores the signed-in user's document from users/<uid> and refreshes the drawer header.
 */
internal class DocumentLoadListener(private val home: ActivityHome) : OnCompleteListener<DocumentSnapshot> {
    override fun onComplete(task: Task<DocumentSnapshot>) {
        if (task.isSuccessful) {
            val data = task.result?.data
            // A missing document has no data, and nothing is stored.
            if (data != null) {
                val gson = Gson()
                // The Firestore map becomes a JSON tree, then a User, so the document keys must
                // match User's field names.
                val user = gson.fromJson(gson.toJsonTree(data), User::class.java)
                PrefsManager.getInstance().saveUser(user)
                // Records when the user document was last stored.
                PrefsManager.getInstance().putLong("LAST_USER_DATA_API_CALL_TIME", System.currentTimeMillis())
                home.updateHeader()
            }
        } else {
            // On failure the stored user and the header are left unchanged.
            App.getInstance().logError(task.exception, home.javaClass, true)
        }
    }
}
