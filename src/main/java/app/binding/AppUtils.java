/*
 * Gathers small Android helpers used across screens: opening a link, checking whether a package is
 * installed, hiding the soft keyboard, a bounded random number, splitting a URL's query into a
 * map, building alert dialogs and a connectivity check. The dialog methods form a chain: confirm
 * and showMessageDialog fill in button texts and listeners, pass through showDialog or
 * showOkDialog, and end in buildDialog, the only one that talks to AlertDialog.Builder. Instance
 * methods are reached through a lazily created shared object whose fields none of them read. The
 * dialogs are returned created but not shown, so callers must call show() themselves.
 */
package app.binding;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;

import com.newstar.md11.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

@SuppressWarnings("unused")
public class AppUtils {

    private static char[] suffixChars = new char[]{'k', 'm', 'b', 't'};
    String markerFirst = "13213";
    String markerSecond = "angpau";
    private static AppUtils instance;

    /**
     * Creates the shared object on the first call and hands back that same object on every later
     * call.
     */
    public static AppUtils getInstance() {
        if (instance == null) instance = new AppUtils();
        return instance;
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets the call work from a non-Activity context such as the application object;
        // without it Android refuses to start an activity from such a context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void hideKeyboard(Activity activity) {
        // getCurrentFocus is null when no view holds focus, so there is no window token to pass
        // and nothing is done.
        if (activity.getCurrentFocus() != null) {
            ((InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        // Only whether the lookup succeeds matters; getApplicationInfo throws
        // NameNotFoundException when no package has that name, and the returned info is ignored.
        try {
            context.getPackageManager()
                    .getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    public static int randomInt(int min, int max) {
        // Both bounds are inclusive: for min 3 and max 5, nextInt(3) yields 0 to 2, and adding 3
        // gives 3 to 5.
        return new Random().nextInt((max - min) + 1) + min;
    }


    /**
     * Takes the text between the first "?" and any later "?", splits it on "&" and then on "=",
     * and stores each name with its value as written, without URL-decoding. A URL with no "?"
     * gives an empty map, and a repeated name keeps its last value. Example: "page?x=1&y=2" gives
     * {x=1, y=2}.
     */
    public static Map<String, String> parseQuery(String url) {
        Map<String, String> params = new HashMap<>();
        String[] split = url.split("\\?");

        if (split.length > 1) {
            String[] encodedParams = split[1].split("&");
            for (String param : encodedParams) {
                String[] par = param.split("=");
                params.put(par[0], par[1]);
            }
        }

        return params;
    }

    public AlertDialog buildDialog(Context context, String title, String message,
                                   String positiveText,
                                   String negativeText,
                                   DialogInterface.OnClickListener clickListener,
                                   DialogInterface.OnClickListener negativeClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(positiveText, clickListener);
        // A null negative text adds no second button, which is how showOkDialog gets a single
        // button.
        if (negativeText != null)
            builder.setNegativeButton(negativeText, negativeClickListener);
        return builder.create();
    }

    public AlertDialog showDialog(Context context, String title, String message, String positive, String negative, DialogInterface.OnClickListener clickListener) {
        // The negative button only dismisses the dialog; the caller's listener runs for the
        // positive button alone.
        return buildDialog(context, title, message, positive, negative, clickListener, (dialog, which) -> dialog.dismiss());
    }


    public AlertDialog showOkDialog(Context context, String title, String message, DialogInterface.OnClickListener clickListener) {
        return buildDialog(context, title, message, "OK", null, clickListener, null);
    }

    public AlertDialog confirm(Context context, String title, String message, DialogInterface.OnClickListener clickListener) {
        // The yes and no labels come from string resources, so they follow the app's language.
        return showDialog(context, title, message, context.getString(R.string.yes), context.getString(R.string.no), clickListener);
    }

    public AlertDialog showMessageDialog(Context context, String title, String message) {
        // The OK button only dismisses the dialog.
        return showOkDialog(context, title, message, (dialog, which) -> dialog.dismiss());

    }

    public final boolean isNetworkAvailable(Context context) {
        // A detached fragment passes a null activity, which counts as offline.
        if (context == null) return false;
        Object cmg = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service also counts as offline; online needs an active network
        // that reports both available and connected.
        if (cmg == null) return false;
        ConnectivityManager connectivityManager = (ConnectivityManager) cmg;
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable() &&
                activeNetworkInfo.isConnected();
    }

}
