package com.zentania.dt11.app.activities

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.firebase.auth.FacebookAuthProvider

/**
 * A Facebook login signs in to Firebase with its access token; a cancelled login does nothing.
 */
internal class LoginFacebookCallback(private val activity: LoginActivityNew) : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) {
        // The Facebook access token becomes a Firebase credential, then follows the same path as
        // Google.
        activity.signInWithCredential(FacebookAuthProvider.getCredential(result.accessToken.token))
    }

    override fun onCancel() {
    }

    override fun onError(error: FacebookException) {
        // The Facebook error text is shown as it is, and nothing is logged.
        activity.showToast(error.message)
    }
}
