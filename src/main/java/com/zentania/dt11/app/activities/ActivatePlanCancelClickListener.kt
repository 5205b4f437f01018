/*
 * Click handler that opens the activity's confirm dialog, whichever view was clicked.
 */
package com.zentania.dt11.app.activities

import android.view.View

internal class ActivatePlanCancelClickListener(private val activity: ActivatePlanActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.showConfirmDialog()
    }
}
