/*
 * Runs on the home screen and reloads the signed-in user's document by uid; with no user it does
 * nothing.
 */
package com.zentania.dt11.app.activities

/**
 * Re-reads the signed-in user's document, users/<uid>.
 */
internal class UserDataRunnable(private val home: ActivityHome) : Runnable {
    override fun run() {
        val user = home.user
        if (user != null) {
            ActivityHome.loadDocument(home, user.uid)
        }
    }
}
