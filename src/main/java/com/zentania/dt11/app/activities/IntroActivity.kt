package com.zentania.dt11.app.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.PrefsManager
import app.ui.SupportActivity
import com.newstar.md11.R

/**
 * First-run screen. Its start button records that the intro was seen, so home stops sending the
 * user here, and opens home as the task root.
 */
class IntroActivity : SupportActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_dummy)
        findClickableView(R.id.btnStart)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.btnStart) {
            // Written before home starts, so home already sees the flag and does not send the user
            // back here.
            PrefsManager.getInstance().putBoolean("OPENED_SECOND_TIME", true)
            val intent = Intent(this, ActivityHome::class.java)
            addNewTaskFlags(intent)
            startActivity(intent)
            // finish removes the intro, so back from home does not return to it.
            finish()
        }
    }
}
