/*
 * Opens MatchDetailActivity for a tapped row, passing the row's ModelGame under the
 * "PUT_EXTRA_BUNDLE" extra key.
 */
package com.zentania.dt11.app.fragments

import android.content.Intent
import android.view.View
import com.zentania.dt11.app.activities.MatchDetailActivity
import com.zentania.dt11.app.models.ModelGame
import app.ui.listener.ItemClickListener

/**
 * Click listener for match/row item on the list
 */
internal class MatchClickListener(private val fragment: GameListFragment) :
    ItemClickListener<Any> {

    override fun onItemClick(view: View, item: Any) {

        // The cast assumes every row item is a ModelGame; any other type throws
        // ClassCastException.
        fragment.startActivity(
            Intent(fragment.activity, MatchDetailActivity::class.java)
                .putExtra("PUT_EXTRA_BUNDLE", item as ModelGame)
        )
    }
}
