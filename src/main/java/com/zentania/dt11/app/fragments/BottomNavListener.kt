/*
 * Forwards bottom navigation selections to SportsHomeFragment, which swaps in the child fragment
 * for the chosen item id.
 */
package com.zentania.dt11.app.fragments

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Handles click of item on bottom navigation
 */
internal class BottomNavListener(private val fragment: SportsHomeFragment) :
    BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        SportsHomeFragment.onNavItemSelected(fragment, item.itemId)
        // The item is checked by hand because returning false tells the view not to select it.
        item.isChecked = true
        return false
    }
}
