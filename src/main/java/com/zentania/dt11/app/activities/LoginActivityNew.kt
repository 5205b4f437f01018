package com.zentania.dt11.app.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.PrefsManager
import app.databinding2.ActivityLoginBindingImpl
import app.ui.GoogleSignInActivity
import com.facebook.CallbackManager
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.SetOptions
import com.newstar.md11.R
import com.zentania.dt11.app.firestore.FirestoreUrls
import com.zentania.dt11.app.models.User

/**
 * Sign-in with Google, email and password, or Facebook; skip opens home signed out. Every sign-in
 * ends in onSignedIn.
 */
class LoginActivityNew : GoogleSignInActivity() {
    lateinit var binding: ActivityLoginBindingImpl
    /**
     * One per activity; it routes the Facebook results that arrive in onActivityResult.
     */
    private val callbackManager = CallbackManager.Factory.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        // Set before any Google sign-in can start, since the Google result is reported to this
        // listener.
        listener = LoginGoogleListener(this)
        // The LoginButton reports through callbackManager to LoginFacebookCallback.
        binding.btnLogin.registerCallback(callbackManager, LoginFacebookCallback(this))
        binding.btnGoogle.setOnClickListener(this)
        binding.btnFacebook.setOnClickListener(this)
        binding.tvLogin.setOnClickListener(this)
        binding.tvRegister.setOnClickListener(this)
        binding.tvForgotPassword.setOnClickListener(this)
        binding.tvSkip.setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // GoogleSignInActivity handles the Google result (request code 7); the Facebook login
        // result goes to the LoginButton's callback.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // Google, Facebook, login and register end in onSignedIn; forgot-password and skip do
            // not.
            R.id.tvBtnGoogle -> startGoogleSignIn()
            // The image is the visible Facebook button; the LoginButton does the login.
            R.id.tvBtnFacebook -> binding.btnLogin.performClick()
            R.id.tvBtnLogin -> signInWithEmail(false)
            R.id.tvBtnRegister -> signInWithEmail(true)
            R.id.tvBtnForgotPassword -> sendPasswordReset()
            R.id.tvBtnSkip -> openHome()
        }
    }

    /**
     * Signs in with the entered email and password, or creates that account when register is
     * true; an empty field gives its message and nothing is sent.
     */
    private fun signInWithEmail(register: Boolean) {
        // The email is trimmed but the password is not, so spaces in a password are kept as typed.
        val email = binding.etEmail.text.toString().trim()
        val password = binding.etPassword.text.toString()
        if (isEmptyText(email)) {
            showToast(getString(R.string.msg_error_invalid_email))
            return
        }
        if (isEmptyText(password)) {
            showToast(getString(R.string.msg_error_invalid_password))
            return
        }
        // Progress stays on until LoginCompleteListener hides it.
        showProgress()
        val auth = FirebaseAuth.getInstance()
        // Both calls return Task<AuthResult>, so one listener ends either path.
        val task = if (register) {
            auth.createUserWithEmailAndPassword(email, password)
        } else {
            auth.signInWithEmailAndPassword(email, password)
        }
        task.addOnCompleteListener(LoginCompleteListener(this))
    }

    private fun sendPasswordReset() {
        val email = binding.etEmail.text.toString().trim()
        if (isEmptyText(email)) {
            showToast(getString(R.string.msg_error_invalid_email))
            return
        }
        showProgress()
        // PasswordResetListener hides the progress and reports the result.
        FirebaseAuth.getInstance().sendPasswordResetEmail(email)
            .addOnCompleteListener(PasswordResetListener(this))
    }

    internal fun signInWithCredential(credential: AuthCredential) {
        // Google and Facebook sign-ins end in the same listener as email sign-in.
        showProgress()
        FirebaseAuth.getInstance().signInWithCredential(credential)
            .addOnCompleteListener(LoginCompleteListener(this))
    }

    /**
     * Writes the user to users/<uid> (merged, so fields such as the subscription end date stay),
     * stores it with the admin flag from settings.admins, and opens home.
     */
    internal fun onSignedIn(firebaseUser: FirebaseUser) {
        val user = User()
        user.uid = firebaseUser.uid
        user.name = firebaseUser.displayName
        user.email = firebaseUser.email
        user.profilePic = firebaseUser.photoUrl?.toString()
        // A null value here, such as a missing photo, is written as null and replaces the stored
        // field.
        val fields = hashMapOf<String, Any?>(
            "uid" to user.uid,
            "name" to user.name,
            "email" to user.email,
            "profilePic" to user.profilePic
        )
        // No listener is attached, so home opens before this write completes.
        FirestoreUrls.get().users.document(firebaseUser.uid).set(fields, SetOptions.merge())
        PrefsManager.getInstance().saveUser(user)
        val admins = PrefsManager.getInstance().settings?.admins
        // With no stored settings or no admins list, IS_ADMIN is false.
        PrefsManager.getInstance().putBoolean("IS_ADMIN", admins != null && admins.contains(firebaseUser.email))
        openHome()
    }

    internal fun openHome() {
        val intent = Intent(this, ActivityHome::class.java)
        // Home starts as the task root, as it does from the intro.
        addNewTaskFlags(intent)
        startActivity(intent)
        // finish closes login, so back from home does not return here.
        finish()
    }
}
