package com.zentania.dt11.app.activities

import app.binding.PrefsManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.gson.Gson
import com.zentania.dt11.app.App
import com.zentania.dt11.app.models.ModelSettings

/**
 * Stores the config/settings document re-read by home; the screen itself is left as it is.
 */
internal class RemoteConfigListener(private val home: ActivityHome) : OnCompleteListener<DocumentSnapshot> {
    override fun onComplete(task: Task<DocumentSnapshot>) {
        if (task.isSuccessful) {
            val data = task.result?.data
            // A missing document has no data, and nothing is stored.
            if (data != null) {
                val gson = Gson()
                // Keys map to ModelSettings fields by name through a Gson tree; keys with no
                // matching field are ignored.
                val settings = gson.fromJson(gson.toJsonTree(data), ModelSettings::class.java)
                PrefsManager.getInstance().saveSettings(settings)
                // The same key the splash writes, so it holds the latest successful read.
                PrefsManager.getInstance().putLong("LAST_SETTING_API_CALL_TIME", System.currentTimeMillis())
            }
        } else {
            // On failure the earlier stored settings stay in use.
            App.getInstance().logError(task.exception, home.javaClass, true)
        }
    }
}
