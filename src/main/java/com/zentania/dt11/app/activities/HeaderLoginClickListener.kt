/*
 * Opens the login screen from home on a click; home is not finished, so it stays in the back
 * stack.
 */
package com.zentania.dt11.app.activities

import android.content.Intent
import android.view.View

internal class HeaderLoginClickListener(private val home: ActivityHome) : View.OnClickListener {
    override fun onClick(view: View?) {
        home.startActivity(Intent(home, LoginActivityNew::class.java))
    }
}
