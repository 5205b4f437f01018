/*
 * Success handler for overwriting an existing game: shows the posted message, closes the screen,
 * then writes a debug log line.
 */
package com.zentania.dt11.app.activities

import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener
import com.newstar.md11.R

internal class PostMatchSaveSuccessListener(private val activity: PostMatchActivity) : OnSuccessListener<Void> {
    override fun onSuccess(aVoid: Void?) {
        activity.showToast(activity.getString(R.string.msg_posted))
        activity.finish()
        Log.d(activity.logTag, "DocumentSnapshot successfully deleted!")
    }

}
