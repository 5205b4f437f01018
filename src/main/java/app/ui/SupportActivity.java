/*
 * Adds Firebase and app-settings helpers to BaseActivity. onCreate fetches the analytics instance
 * and the signed-in user. onResume wires up the back icon when the layout has one, so onClick can
 * turn its taps into onBackPressed. Other helpers report failed tasks, set the toolbar title, and
 * read the privacy link, support address and admin flag from saved preferences, falling back to
 * built-in defaults.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.newstar.md11.R;
import com.zentania.dt11.app.App;
import com.zentania.dt11.app.models.ModelSettings;

import app.binding.AppUtils;
import app.binding.PrefsManager;

public class SupportActivity extends BaseActivity {

    public FirebaseAnalytics analytics;
    /**
     * Read once in onCreate; it is null when no user is signed in.
     */
    public FirebaseUser user;

    public void handleTaskError( Class source, Task task) {
        // Errors are handled only when the task did not succeed and carries an exception; otherwise
        // nothing happens.
        if(!task.isSuccessful() && task.getException() != null) {
            App.getInstance().logError(task.getException(), source, true);
            if(!isEmptyText(task.getException().getMessage())) {
                // A dialog shows the exception's own message when it has text; an empty or null
                // message falls back to a generic toast.
                AppUtils.getInstance().showMessageDialog(
                        this,
                        getString(R.string.unexpected_error),
                        task.getException().getMessage()
                ).show();
            }
            else {
                showToast(getString(R.string.unexpected_error));
            }
        }
    }

    public void setToolbarTitle(int toolbarTitleStringId) {
        if(findViewById(R.id.tvToolbarTitle) != null) {
            ((TextView)findViewById(R.id.tvToolbarTitle)).setText(toolbarTitleStringId);
        }
    }

    public void setToolbarTitle(String toolbarTitle) {
        if(findViewById(R.id.tvToolbarTitle) != null) {
            ((TextView)findViewById(R.id.tvToolbarTitle)).setText(toolbarTitle);
        }
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);
        user = FirebaseAuth.getInstance().getCurrentUser();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(findViewById(R.id.iv_back) != null) {
            // findClickableView makes this activity the icon's listener, which onClick relies on.
            findClickableView(R.id.iv_back);
        }
    }

    public void initViews() {

    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return analytics;
    }

    public String getPrivacyLink() {
        ModelSettings model = PrefsManager.getInstance().getSettings();
        // When the settings or their link are missing, the built-in default is returned;
        // getSupportEmail follows the same rule.
        if(model != null && model.getPrivacy_link() != null) {
            return model.getPrivacy_link();
        }
        return "https://privacy.example/policy";
    }
    public String getSupportEmail() {
        ModelSettings model = PrefsManager.getInstance().getSettings();
        if(model != null && model.getSupport_email() != null) {
            return model.getSupport_email();
        }
        return "support@mail.example";
    }

    public boolean isAdmin() {
        // Admin status comes straight from the stored IS_ADMIN preference.
        return PrefsManager.getInstance().getBoolean("IS_ADMIN");
    }

    public boolean shouldShowActivatePlan() {
        return isAdmin();
    }
}
