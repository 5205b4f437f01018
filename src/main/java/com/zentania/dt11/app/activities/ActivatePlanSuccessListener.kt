/*
 * Completion handler for plan activation: on every outcome it hides the progress indicator and
 * passes the task to the activity's error handling, then shows a green success snackbar only when
 * the task succeeded.
 */
package com.zentania.dt11.app.activities

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.newstar.md11.R
import app.binding.SnackbarHelper

internal class ActivatePlanSuccessListener(private val activity: ActivatePlanActivity) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        activity.hideProgress()
        activity.handleTaskError(activity.javaClass.javaClass, task)
        if (task.isSuccessful) {

            val snackbar = SnackbarHelper(activity)
            snackbar.setColor(R.color.green)
            snackbar.show(activity.getString(R.string.plan_activated_successfully))
        }
    }

}
