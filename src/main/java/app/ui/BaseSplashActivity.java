package app.ui;

import com.zentania.dt11.defaultClasses.base.BaseRateActivity;

/**
 * Activity layer under the splash and home screens; onUpdateCheckComplete is a hook for a
 * subclass that checks for an app update.
 */
public class BaseSplashActivity extends BaseRateActivity {

    /**
     * Empty here; a subclass overrides it to act when the update check ends.
     */
    public void onUpdateCheckComplete() {
    }
}
