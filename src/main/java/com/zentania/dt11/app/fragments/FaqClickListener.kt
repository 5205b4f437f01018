/*
 * Handles a tap on an FAQ item: it logs a read_faq analytics event with the item's id, then opens
 * FaqDetailActivity carrying the item.
 */
package com.zentania.dt11.app.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zentania.dt11.app.activities.FaqDetailActivity
import com.zentania.dt11.app.models.ModelHelp
import app.ui.listener.ItemClickListener

internal class FaqClickListener(private val fragment: AskMeFragment) : ItemClickListener<Any> {

    override fun onItemClick(view: View?, item: Any?) {
        // The cast is unchecked, so a null item or one that is not a ModelHelp throws here.
        val help = item as ModelHelp
        val bundle = Bundle()
        bundle.putString("method", help.id)
        fragment.baseProjectActivity.firebaseAnalytics.logEvent("read_faq", bundle)
        val intent = Intent(fragment.activity, FaqDetailActivity::class.java)
        intent.putExtra("PUT_EXTRA_BUNDLE", help)
        fragment.startActivity(intent)
    }
}
