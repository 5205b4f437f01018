package com.zentania.dt11.app.activities

import app.ui.GoogleSignInActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.GoogleAuthProvider

/**
 * A Google account signs in to Firebase with its id token; a failed Google sign-in shows its error.
 */
internal class LoginGoogleListener(private val activity: LoginActivityNew) : GoogleSignInActivity.GoogleSignInListener {
    override fun onSignInSuccess(account: GoogleSignInAccount) {
        // Firebase needs at least one of the two tokens, so the account must carry an id token.
        activity.signInWithCredential(GoogleAuthProvider.getCredential(account.idToken, null))
    }

    override fun onSignInError(error: String?) {
        activity.showToast(error)
    }
}
