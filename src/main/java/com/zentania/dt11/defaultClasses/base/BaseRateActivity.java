package com.zentania.dt11.defaultClasses.base;

import app.binding.AppUtils;
import app.ui.SupportActivity;

/**
 * Activity layer that can send the user to the app's store listing to rate it.
 */
public class BaseRateActivity extends SupportActivity {

    /**
     * Opens the store listing through AppUtils.openUrl. HomeDrawerTest and HomeRulesTest expect
     * this exact URL in the share text and the update prompt.
     */
    public void showRate() {
        AppUtils.openUrl(this, "https://play.google.com/store/apps/details?id=com.newstar.md11");
    }
}
