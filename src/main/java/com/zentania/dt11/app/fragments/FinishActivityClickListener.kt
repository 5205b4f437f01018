/*
 * Dialog button handler that closes the fragment's host activity, and does nothing when no
 * activity is attached.
 */
package com.zentania.dt11.app.fragments

import android.content.DialogInterface

internal class FinishActivityClickListener(private val fragment: MatchDetailFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.activity?.finish()
    }
}
