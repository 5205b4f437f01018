package com.zentania.dt11.app.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.newstar.md11.R
import com.zentania.dt11.app.App
import app.ui.fragment.BaseFragment

object FragmentNavigator {

    fun showFragment(
            fm: FragmentManager,
            fragment: Fragment,
            tag: String,
            bundle: Bundle?,
            clearBackStack: Boolean,
            reuseExisting: Boolean,
            enableAnimation: Boolean
    ) {
        val ft = fm.beginTransaction()
        if (enableAnimation) ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
        // Nothing to do when the requested fragment is already the one shown
        if (App.getInstance().liveFragment != null && App.getInstance().liveFragment.tag.equals(tag)) return

        // An existing instance is reused only when reuseExisting is set and the tag is already registered;
        // otherwise the passed fragment is shown.
        val shownFragment: BaseFragment = if (reuseExisting && fm.findFragmentByTag(tag) != null) {
            fm.findFragmentByTag(tag) as BaseFragment
        } else {
            fragment as BaseFragment
        }

        // Arguments are always overwritten, so a reused fragment never keeps the bundle from its
        // previous showing.
        shownFragment.arguments = bundle

        if (clearBackStack) {
            // Clears the whole back stack instead of adding to it
            try {
                fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } catch (e: Exception) {
                // A failure here is only logged, and the transaction below still runs.
                App.getInstance().logError(e, FragmentNavigator::class.java, true)
            }
        } else {
            ft.addToBackStack(tag)
        }

        ft.replace(R.id.main_frame_container, shownFragment, tag)
        ft.commitAllowingStateLoss()
        fm.executePendingTransactions()
    }

}
