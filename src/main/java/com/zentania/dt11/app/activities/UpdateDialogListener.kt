package com.zentania.dt11.app.activities

import android.view.View
import app.ui.listener.ItemClickListener
import com.newstar.md11.R
import com.zentania.dt11.app.models.ModelSettings

/**
 * Buttons of the update prompt: cancel closes it; the update button opens the store listing and
 * leaves the prompt up.
 */
internal class UpdateDialogListener(private val home: ActivityHome, settings: ModelSettings) : ItemClickListener<Any?> {
    override fun onItemClick(sender: View?, item: Any?) {
        // A null sender is ignored; any button other than cancel counts as update.
        if (sender != null) {
            if (sender.id == R.id.btnCancel) {
                ActivityHome.getUpdateDialog(home)?.dismiss()
            } else {
                // The prompt stays up, so the user can still cancel afterwards.
                home.showRate()
            }
        }
    }
}
