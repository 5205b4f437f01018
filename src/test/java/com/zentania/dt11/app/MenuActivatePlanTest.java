/*
 * Robolectric tests of an admin activating a user's plan. openActivatePlan signs in an admin
 * account, stores the admin flag, opens settings from the drawer and follows its tvActivate link
 * to the form. The email field is filled by matching its hint. Clicking btnCancel opens the
 * end-date picker. btnSubmit looks the email up in the users collection, then a confirm dialog
 * shows that email. Its positive button writes subscriptionEndDate into the user's document and
 * shows a green snackbar. An empty email or an unknown user each give their own toast before any
 * dialog. A failed write shows an error dialog and no snackbar, and adds no field. document reads
 * a stored document back for checking.
 */
package com.zentania.dt11.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.newstar.md11.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.zentania.dt11.app.activities.ActivityHome;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import app.binding.PrefsManager;
import app.ui.fragment.FragmentType;

/** An admin activates a user's plan, from settings. */
@RunWith(RobolectricTestRunner.class)
public class MenuActivatePlanTest {

    @Before
    public void setUp() {
        AppDriver.reset();
    }

    @Test
    public void adminActivatesThePlanOfTheUserWithThatEmail() {
        Map<String, Object> user = new HashMap<>();
        user.put("email", "fan@league.example");
        user.put("name", "Fan");
        user.put("team", "Lions");
        // The user document is stored with a name and team, so the test can check that the plan
        // write leaves those fields in place.
        FirebaseFirestore.getInstance().collection("users").document("fan-uid").set(user);
        Activity form = openActivatePlan();

        type(form, R.string.hint_email, "fan@league.example");
        // Here btnCancel is what opens the end-date picker.
        AppDriver.click(form, R.id.btnCancel);
        DatePickerDialog picker = (DatePickerDialog) ((FragmentActivity) form).getSupportFragmentManager()
                .findFragmentByTag("Datepickerdialog");
        picker.onDayOfMonthSelected(2031, Calendar.MAY, 20);
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        AppDriver.idle(0);
        AppDriver.click(form, R.id.btnSubmit);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The confirm dialog's message is the email it will act on.
        assertEquals("fan@league.example", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle(0);

        Map<String, Object> stored = document("users", "fan-uid");
        Calendar end = Calendar.getInstance();
        // The end date is stored as epoch milliseconds. It is checked by year, month and day in
        // the default time zone, so the time of day is not pinned.
        end.setTimeInMillis((Long) stored.get("subscriptionEndDate"));
        assertEquals(2031, end.get(Calendar.YEAR));
        assertEquals(Calendar.MAY, end.get(Calendar.MONTH));
        assertEquals(20, end.get(Calendar.DAY_OF_MONTH));
        assertEquals("Fan", stored.get("name"));
        // The plan write adds its field without removing the user's other fields.
        assertEquals("Lions", stored.get("team"));
        View message = AppDriver.findText(form.getWindow().getDecorView(), form.getString(R.string.plan_activated_successfully));
        // The snackbar view is the success message's grandparent, and its background is a
        // ColorDrawable in the app's green.
        View snackbar = (View) message.getParent().getParent();
        assertEquals(form.getColor(R.color.green), ((ColorDrawable) snackbar.getBackground()).getColor());
    }

    @Test
    public void emptyEmailOrUnknownUserGivesItsMessage() {
        Activity form = openActivatePlan();
        // The end date starts as today, the same as the start date.
        ViewGroup rows = (ViewGroup) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(endOrStart(rows, 3), endOrStart(rows, 4));

        // With no email typed, submit stops at the invalid-email toast.
        AppDriver.click(form, R.id.btnSubmit);
        assertEquals(form.getString(R.string.msg_error_invalid_email), ShadowToast.getTextOfLatestToast());
        type(form, R.string.hint_email, "nobody@league.example");
        AppDriver.click(form, R.id.btnSubmit);
        assertEquals(form.getString(R.string.msg_no_user_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedWriteShowsTheError() {
        Map<String, Object> user = new HashMap<>();
        user.put("email", "fan@league.example");
        FirebaseFirestore.getInstance().collection("users").document("fan-uid").set(user);
        Activity form = openActivatePlan();
        type(form, R.string.hint_email, "fan@league.example");
        AppDriver.click(form, R.id.btnSubmit);
        // The flag is raised only after the lookup and the confirm dialog, so only the write
        // started by the positive button fails.
        FirebaseFirestore.failNextCalls = true;
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle(0);
        // Cleared only after the idle call, so the failing write has run by then.
        FirebaseFirestore.failNextCalls = false;

        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The service is currently unavailable.", ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        assertNull(AppDriver.findText(form.getWindow().getDecorView(), form.getString(R.string.plan_activated_successfully)));
        // The failed write left no end date on the user.
        assertFalse(document("users", "fan-uid").containsKey("subscriptionEndDate"));
    }

    /** Signs in an admin, opens settings from the drawer and its activate-plan link. */
    private static Activity openActivatePlan() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("admin@league.example", "secret1");
        FirebaseAuth.getInstance().signInWithEmailAndPassword("admin@league.example", "secret1");
        // The admin flag makes tvActivate visible in settings; without it the link is gone.
        PrefsManager.getInstance().putBoolean("IS_ADMIN", true);
        ActivityHome home = AppDriver.home();
        AppDriver.drawer(home, FragmentType.FragmentSettings);
        AppDriver.idle(0);
        AppDriver.click(home, R.id.tvActivate);
        return AppDriver.next(home);
    }

    private static String endOrStart(ViewGroup rows, int row) {
        // The date text is the second child of its row.
        return ((TextView) ((ViewGroup) rows.getChildAt(row)).getChildAt(1)).getText().toString();
    }

    /** Types into the field with that hint. */
    private static void type(Activity form, int hint, String text) {
        ViewGroup rows = (ViewGroup) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);
        for (int index = 0; index < rows.getChildCount(); index++) {
            View field = rows.getChildAt(index);
            // Only direct children of the rows are checked. contentEquals compares the hint, a
            // CharSequence, with the string resource.
            if (field instanceof EditText && form.getString(hint).contentEquals(((EditText) field).getHint())) {
                ((EditText) field).setText(text);
                return;
            }
        }
        // A missing field fails the test at once, rather than the text being silently dropped.
        throw new AssertionError("no field " + form.getString(hint));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> document(String collection, String id) {
        // A one-element array lets the lambda store the snapshot data. data[0] stays null if the
        // listener never runs.
        Map<String, Object>[] data = new Map[1];
        FirebaseFirestore.getInstance().collection(collection).document(id).get()
                .addOnSuccessListener(snapshot -> data[0] = snapshot.getData());
        // The idle call lets the get task finish and its listener run before data[0] is returned.
        AppDriver.idle(0);
        return data[0];
    }
}
