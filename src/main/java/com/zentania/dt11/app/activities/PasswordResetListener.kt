/*
 * Ends a password-reset request. The progress indicator is hidden first, handleTaskError reports
 * any failure, and only a successful send shows the confirmation toast.
 */
package com.zentania.dt11.app.activities

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.newstar.md11.R

internal class PasswordResetListener(private val activity: LoginActivityNew) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        activity.hideProgress()
        activity.handleTaskError(activity.javaClass, task)
        if (task.isSuccessful) {
            activity.showToast(activity.getString(R.string.msg_reset_email_sent))
        }
    }
}
