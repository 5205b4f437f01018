/*
 * Click handler that starts the user lookup by email only after the activity's input check passes.
 */
package com.zentania.dt11.app.activities

import android.view.View

internal class ActivatePlanSubmitClickListener(private val activity: ActivatePlanActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (activity.isInputValid()) activity.searchUserByEmail()
    }
}
