/*
 * On a successful delete, shows a toast, writes a debug log, hides the progress on the UI thread,
 * and finishes the detail activity.
 */
package com.zentania.dt11.app.activities

import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener
import com.newstar.md11.R

class DeleteSuccessListener(val activity: MatchDetailActivity) : OnSuccessListener<Void> {
    override fun onSuccess(aVoid: Void?) {
        activity.showToast(activity.getString(R.string.deleted_successfully))
        Log.d(activity.tag, "DocumentSnapshot successfully deleted!")
        activity.runOnUiThread(DeleteSuccessRunnable(this))
        activity.finish()
    }
}
