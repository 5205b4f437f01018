/*
 * Shows one help entry by binding the ModelHelp from the intent extra to the layout. A missing or
 * null extra binds null, and an extra of another type makes the cast throw.
 */
package com.zentania.dt11.app.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.ui.SupportActivity
import app.databinding2.HelpDetailBindingBase
import com.newstar.md11.R
import com.zentania.dt11.app.models.ModelHelp

class FaqDetailActivity : SupportActivity() {
   lateinit var binding: HelpDetailBindingBase

   protected override fun onCreate(bundle: Bundle?) {
      super.onCreate(bundle)
      this.binding = DataBindingUtil.setContentView(this, R.layout.activty_faq_detail)
      this.binding.setHelp(this.getIntent().getSerializableExtra("PUT_EXTRA_BUNDLE") as ModelHelp?)
   }
}
