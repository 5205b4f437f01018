package com.zentania.dt11.app.activities

import android.view.View
import app.binding.AppUtils
import app.model.TextItem
import app.ui.listener.ItemClickListener

/**
 * Opens the link of a drawer ad row, which its TextItem holds as the subtitle.
 */
internal class AdItemClickListener(private val home: ActivityHome) : ItemClickListener<Any?> {
    override fun onItemClick(sender: View?, item: Any?) {
        // The item must be a TextItem; any other type throws ClassCastException.
        AppUtils.openUrl(home, (item as TextItem).subtitle)
    }
}
