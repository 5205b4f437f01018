/*
 * Handles the result of a users query started from ActivatePlanActivity. Every outcome first ends
 * the progress display and passes the task to handleTaskError. On success it builds a User from
 * the first document and opens a confirm dialog showing that user's email. The dialog's listener
 * gets the activity, the User and the original snapshot.
 */
package com.zentania.dt11.app.activities

import app.binding.AppUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import com.newstar.md11.R
import com.zentania.dt11.app.models.User

/**
 * Takes the first user whose email matches and asks to confirm the plan for them; no match gives a
 * message and errors go to handleTaskError.
 */
internal class UserSearchListener(private val activity: ActivatePlanActivity) : OnCompleteListener<QuerySnapshot> {
    override fun onComplete(task: Task<QuerySnapshot>) {
        // Hidden before any branch, so a failed or empty search does not leave the progress
        // showing.
        activity.hideProgress()
        activity.handleTaskError(activity.javaClass, task)
        if (task.isSuccessful) {
            val documents = task.result!!.documents
            if (documents.isEmpty()) {
                activity.showToast(activity.getString(R.string.msg_no_user_found))
                return
            }
            val snapshot = documents[0]
            val gson = Gson()
            // The snapshot's map goes through a Gson JSON tree and is read back as a User, so
            // fields match by name.
            val user = gson.fromJson(gson.toJsonTree(snapshot.data), User::class.java)
            AppUtils.getInstance()
                .confirm(
                    activity,
                    activity.getString(R.string.confirm_activate_plan),
                    user.email,
                    ActivatePlanConfirmListener(activity, user, snapshot)
                )
                .show()
        }
    }
}
