/*
 * Hosts one child list fragment per sport plus a news feed and switches between them with a bottom
 * navigation bar. onViewCreated builds the children, giving each game list its sport name as an
 * argument, sets menu item visibility from stored settings and installs BottomNavListener.
 * onResume warns when offline, then shows the child for the currently selected item. Each later
 * selection reaches showFragment through the companion's onNavItemSelected.
 */
package com.zentania.dt11.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.newstar.md11.R
import com.zentania.dt11.app.utils.FragmentNavigator
import app.databinding2.FragmentHomeBinding
import app.ui.fragment.BaseFragment
import app.ui.fragment.TrackedFragment
import app.binding.AppUtils
import app.binding.PrefsManager
import app.binding.SnackbarHelper

/**
 * Home screen where content for different sports are shown with a bottom navigation
 */
class SportsHomeFragment : TrackedFragment() {

    private val logTag: String = javaClass.simpleName

    /**
     * Set in onCreateView; the other methods use !! and assume the view exists.
     */
    private var binding: FragmentHomeBinding? = null

    lateinit var cricketFrag: BaseFragment
    lateinit var footballFrag: BaseFragment
    lateinit var kabaddiFrag: BaseFragment
    lateinit var newsFrag: NewsFeedFragment

    /**
     * Filled with every bottom nav item, visible or not, in onViewCreated.
     */
    private lateinit var menuItemList: MutableList<MenuItem>


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        setToolbarTitle(R.string.app_name_large)
        // Show that the device does not have an active network connection
        if (!AppUtils.getInstance().isNetworkAvailable(context)) {
            val snackbar = SnackbarHelper(activity)
            snackbar.setDuration(0)
            snackbar.showError(getString(R.string.noConnectionError))
        }
        // onResume runs after onViewCreated, so the child fragments already exist when the
        // selected item is read here.
        showFragment(binding!!.bnv.selectedItemId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val appSettings = PrefsManager.getInstance().settings
        val sportsMenu: Map<String, Any>? = appSettings?.bottom_bar_menu

        cricketFrag = createSportFragment("cricket")
        kabaddiFrag = createSportFragment("kabaddi")
        footballFrag = createSportFragment("football")
        newsFrag = NewsFeedFragment()

        // Bottom nav items are shown or hidden as set in the stored settings
        val menu = binding!!.bnv.menu
        menuItemList = ArrayList()
        val size = menu.size()
        for (i in 0 until size) {
            val menuItem = menu.getItem(i)
            menuItemList.add(menuItem)
            // Menu titles are matched as keys, and an item without an entry keeps its default
            // visibility; a matching value must be a Boolean or the cast throws.
            if (sportsMenu != null && sportsMenu.containsKey(menuItem.title)) {
                menuItem.isVisible = sportsMenu[menuItem.title]!! as Boolean
            }
        }
        binding!!.bnv.setOnNavigationItemSelectedListener(BottomNavListener(this))
    }

    private fun showFragment(checkedId: Int) {
        // Skips the transaction while the activity is finishing; activity!! throws if the fragment
        // is detached.
        if (activity!!.isFinishing) return
        // Unknown ids fall back to the cricket list, so, for example, an id outside the four
        // actions shows cricketFrag.
        val selectedFrag = when (checkedId) {
            R.id.action_cricket -> cricketFrag
            R.id.action_football -> footballFrag
            R.id.action_kabaddi -> kabaddiFrag
            R.id.action_news -> newsFrag
            else -> cricketFrag
        }
        // The tag is the instance's identity hash, so each of the four child fragments gets a
        // distinct tag and its own stored arguments.
        FragmentNavigator.showFragment(
            childFragmentManager,
            selectedFrag,
            System.identityHashCode(selectedFrag).toString(),
            selectedFrag.arguments,
            clearBackStack = true,
            reuseExisting = false,
            enableAnimation = false
        )
    }

    /**
     * Create a game list fragment with an argument naming the sports game.
     * @param game sports type
     * @return new fragment instance
     */
    private fun createSportFragment(game: String): BaseFragment {
        val fragment = GameListFragment()
        val bundle = Bundle()
        bundle.putString("PUT_EXTRA_GAME", game)
        fragment.arguments = bundle
        return fragment
    }

    companion object {
        /**
         * Public entry point for BottomNavListener, since showFragment is private.
         */
        fun onNavItemSelected(fragment: SportsHomeFragment, checkedId:Int) {
            fragment.showFragment(checkedId)
    }
}
}
