/*
 * Runs the detail screen's delete on a dialog click; which is not checked, so any button wired to
 * it deletes.
 */
package com.zentania.dt11.app.activities

import android.content.DialogInterface

internal class DeleteConfirmListener(private val activity: MatchDetailActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        MatchDetailActivity.triggerDelete(activity)
    }
}
