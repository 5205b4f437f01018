/*
 * Routes a drawer row tap by its IconItem's target: share and rate are handled here, and every
 * other target goes to navigateTo.
 */
package com.zentania.dt11.app.activities

import android.view.Gravity
import android.view.View
import app.binding.ShareUtils
import app.model.IconItem
import app.ui.fragment.FragmentType
import app.ui.listener.ItemClickListener
import com.newstar.md11.R

/**
 * Closes the drawer, then shares the app, opens the rating or shows the picked screen.
 */
internal class DrawerItemClickListener(private val home: ActivityHome) : ItemClickListener<Any?> {
    override fun onItemClick(sender: View?, item: Any?) {
        // The drawer is closed first, whatever the target.
        ActivityHome.getDrawerLayout(home).closeDrawer(Gravity.START)
        // An item that is not an IconItem throws ClassCastException here, after the drawer has
        // already closed.
        val target = (item as IconItem).target
        when (target) {
            // The shared body is the you_can_see text, a space, the app name, a newline and the
            // store link.
            FragmentType.FragmentShare -> ShareUtils.getInstance().shareText(
                home,
                home.getString(R.string.invite_a_friend),
                home.getString(R.string.you_can_see) + " " + home.getString(R.string.app_name) + "\n" +
                    "https://play.google.com/store/apps/details?id=com.newstar.md11"
            )
            FragmentType.FragmentRate -> home.showRate()
            else -> ActivityHome.navigateTo(home, target, false)
        }
    }
}
