/*
 * Opens the home screen's drawer from its start edge when the bound view is clicked.
 */
package com.zentania.dt11.app.activities

import android.view.Gravity
import android.view.View

internal class DrawerClickListener(private val home: ActivityHome) : View.OnClickListener {
    override fun onClick(view: View?) {
        ActivityHome.getDrawerLayout(home).openDrawer(Gravity.START)
    }
}
