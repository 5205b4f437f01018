/*
 * Success handler for overwriting existing news: shows the posted message and closes the editor,
 * then writes a debug log line.
 */
package com.zentania.dt11.app.activities

import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener
import com.newstar.md11.R

internal class PostNewsSaveSuccessListener(private val activity: PostNewsActivity) : OnSuccessListener<Void> {
    override fun onSuccess(aVoid: Void?) {
        activity.showToast(activity.getString(R.string.msg_news_posted))
        activity.finish()
        Log.d(activity.logTag, "DocumentSnapshot successfully deleted!")
    }

}
