/*
 * Shares plain text through the system send flow or a named app, launches another installed app,
 * and logs share events to Firebase Analytics. Sharing always goes through shareTextWithPackage,
 * which builds an ACTION_SEND intent; if starting it throws, an error snackbar appears on the
 * calling activity and the exception goes to the app's error logger. Instance methods come from a
 * lazily created shared object.
 */
package app.binding;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.newstar.md11.R;
import com.zentania.dt11.app.App;

import java.util.List;

public class ShareUtils {

    private static ShareUtils instance;
    AlertDialog dialog = null;
    private boolean enabled = true;
    List<Address> addresses = null;

    public static ShareUtils getInstance() {
        if (instance == null) instance = new ShareUtils();
        return instance;
    }

    public void shareText(Activity context, String subject, String text) {
        shareTextWithPackage(context, null, subject, text);
    }

    public void shareTextWithPackage(Activity context, String packageName, String subject, String text) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // A null package lets the system choose a handler; a package name restricts the intent to
        // that app, so if it is not installed the start fails and the catch branch runs.
        if (packageName != null) {
            shareIntent.setPackage(packageName);
        }
        // The subject is optional; the text extra is added whatever its value.
        if (subject != null) {
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.setType("text/plain");
        try {
            context.startActivity(shareIntent);
        } catch (Exception e) {
            new SnackbarHelper(context).showError(context.getString(R.string.no_app_for_handle_share));
            App.getInstance().logError(e, ShareUtils.class, true);
        }
    }

    public static void launchApp(Context context, String packageName) {
        // getLaunchIntentForPackage gives null when the package is absent or has no launcher
        // activity, and then nothing happens.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
            context.startActivity(launchIntent);
        }
    }

    /**
     * Records a share in analytics: how it was shared (the target app or "share_other") and what
     * was shared.
     */
    public static void logShare(Activity activity, String method, String contentType) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.METHOD, method);
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        FirebaseAnalytics.getInstance(activity).logEvent(FirebaseAnalytics.Event.SHARE, params);
    }

    public interface OnDoneCallback {
        void onDone();
    }
}
