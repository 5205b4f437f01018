/*
 * Dialog button handler that activates a plan for the held user, passing the held snapshot's
 * document ID; it ignores which button was pressed.
 */
package com.zentania.dt11.app.activities

import android.content.DialogInterface
import com.google.firebase.firestore.DocumentSnapshot
import com.zentania.dt11.app.models.User

internal class ActivatePlanConfirmListener(private val activity: ActivatePlanActivity, private val user: User, private val snapshot: DocumentSnapshot) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        val subscribeID = snapshot.id
        activity.activatePlan(user, subscribeID)
    }
}
