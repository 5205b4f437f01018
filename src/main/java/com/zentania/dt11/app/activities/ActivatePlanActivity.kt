/*
 * Lets an operator extend a user's subscription by writing an end date onto that user's Firestore
 * record. onCreate binds the layout, attaches the submit and cancel listeners, and installs a
 * fresh ModelActivation whose end time starts at the current moment. isInputValid checks the bound
 * email and end time. searchUserByEmail queries the users collection by email, and activatePlan
 * merges the chosen end date into a given user document. The listener objects built here receive
 * this activity, and the progress shown by the search and the write is left for them to handle.
 */
package com.zentania.dt11.app.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.google.firebase.firestore.SetOptions
import com.newstar.md11.R
import com.zentania.dt11.app.firestore.FirestoreUrls
import com.zentania.dt11.app.models.ModelActivation
import com.zentania.dt11.app.models.User
import app.databinding2.ActivatePlanBinding
import app.ui.SupportActivity
import app.binding.AppUtils

class ActivatePlanActivity : SupportActivity() {
    lateinit var binding: ActivatePlanBinding
    internal fun isInputValid(): Boolean {
        // The bound model is set in onCreate, so this and the later `!!` reads assume onCreate has
        // already run.
        val activation = binding.activation!!
        if (isEmptyText(activation.email)) {
            showToast(getString(R.string.msg_error_invalid_email))
            return false
        }
        // Zero marks an end time that was never set. onCreate seeds it with the current time, so
        // this branch only fires if something resets the value to 0.
        if (activation.endTimeMilli == 0L) {
            showToast(getString(R.string.enter_end_date))
            return false
        }
        return true
    }

    internal fun showConfirmDialog() {
        showDatePicker(ActivatePlanEndDateListener(this))
    }

    internal fun searchUserByEmail() {
        AppUtils.getInstance().hideKeyboard(this@ActivatePlanActivity)
        showProgress(getString(R.string.finding_user))
        FirestoreUrls.get()
            .users
            .whereEqualTo("email", binding.activation?.email)
            .get()
            .addOnCompleteListener(UserSearchListener(this))
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_activate_plan
        )
        binding.btnSubmit.setOnClickListener(ActivatePlanSubmitClickListener(this))
        binding.btnCancel.setOnClickListener(ActivatePlanCancelClickListener(this))
        binding.setActivation(ModelActivation())
        // Because of this default, validation passes even if the date picker was never used.
        binding.activation!!.endTimeMilli = System.currentTimeMillis()
    }

    internal fun activatePlan(user: User, documentId: String) {
        val activation = binding.activation!!
        // The caller's User object is changed in place before the write.
        user.subscriptionEndDate = activation.endTimeMilli
        showProgress(getString(R.string.activating_plan))
        FirestoreUrls.get()
            .users
            .document(documentId)
            .set(user, SetOptions.merge()).addOnCompleteListener(ActivatePlanSuccessListener(this))
    }

}
