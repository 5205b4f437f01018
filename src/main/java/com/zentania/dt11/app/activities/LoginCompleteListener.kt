package com.zentania.dt11.app.activities

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult

/**
 * Ends every Firebase sign-in: success goes on with the signed-in user, a failure shows its
 * message through handleTaskError.
 */
internal class LoginCompleteListener(private val activity: LoginActivityNew) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        // Progress is hidden first, on success and failure alike.
        activity.hideProgress()
        // On failure this shows the error, and onSignedIn below is skipped.
        activity.handleTaskError(activity.javaClass, task)
        if (task.isSuccessful) {
            activity.onSignedIn(task.result!!.user!!)
        }
    }
}
