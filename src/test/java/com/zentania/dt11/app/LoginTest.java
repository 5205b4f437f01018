/*
 * Exercises every sign-in path of `LoginActivityNew`, reached from the home header button, from a
 * splash started with `SHOW_LOGIN`, and from the log-in dialog of a match detail. Google and
 * Facebook results are fed back with `receiveResult` on the intent each button started for result.
 * Email flows go through the fields filled by `type`. After a success the tests read the users
 * document for the current uid, check the `USER_DATA` and `IS_ADMIN` prefs, and confirm that login
 * finishes and the next home shows the account with `btnLogin` gone. Failures must surface as a
 * toast or an alert dialog message, with no current user.
 */
package com.zentania.dt11.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.newstar.md11.R;
import com.zentania.dt11.app.activities.ActivityHome;
import com.zentania.dt11.app.activities.ActivitySplash;
import com.zentania.dt11.app.activities.LoginActivityNew;
import com.zentania.dt11.app.activities.MatchDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import app.binding.PrefsManager;

/** Sign-in with Google, email or Facebook from each way in to the login screen, and skip. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        // Runs before every test, since sign-ins, users documents and prefs written by one test
        // are asserted as absent in others.
        AppDriver.reset();
    }

    @Test
    public void googleSignInFromHeaderStoresTheUserAndShowsItOnHome() {
        // The admins list holds the token's email, so `IS_ADMIN` is expected to become true. The
        // register test, which has no such document, expects false.
        FirebaseFirestore.getInstance().document("config/settings").set(Map.of("admins", List.of("ann@mail.example")));
        ActivityHome home = AppDriver.home();
        AppDriver.click(home, R.id.btnLogin);
        LoginActivityNew login = (LoginActivityNew) AppDriver.next(home);

        AppDriver.click(login, R.id.tvBtnGoogle);
        IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        // The result is delivered back to this same intent and request code, as `onActivityResult`
        // would receive it.
        assertEquals(7, signIn.requestCode);
        // The claims become the stored user fields: name to "name", email to "email", and picture
        // to "profilePic".
        String idToken = jwt("{\"sub\":\"g-1\",\"email\":\"ann@mail.example\",\"name\":\"Ann\","
                + "\"picture\":\"https://img.example/ann.png\"}");
        // The signed token travels as the "idToken" extra of an `RESULT_OK` reply.
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra("idToken", idToken));
        AppDriver.idle(0);

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        Map<String, Object> stored = userDocument(user.getUid());
        assertEquals("Ann", stored.get("name"));
        assertEquals("ann@mail.example", stored.get("email"));
        assertEquals("https://img.example/ann.png", stored.get("profilePic"));
        // `USER_DATA` is a stored string that must contain the new uid.
        assertTrue(PrefsManager.getInstance().getString("USER_DATA").contains(user.getUid()));
        assertTrue(PrefsManager.getInstance().getBoolean("IS_ADMIN"));
        assertTrue(login.isFinishing());
        ActivityHome signedIn = (ActivityHome) AppDriver.next(login);
        // The home opened after login shows the signed-in name and email and hides the login
        // button.
        assertEquals("Ann", text(signedIn, R.id.tvUsername));
        assertEquals("ann@mail.example", text(signedIn, R.id.tvEmail));
        assertEquals(View.GONE, signedIn.findViewById(R.id.btnLogin).getVisibility());
    }

    @Test
    public void cancelledGoogleSignInShowsItsError() {
        LoginActivityNew login = loginAtStart();
        AppDriver.click(login, R.id.tvBtnGoogle);
        // A cancel comes back with no data intent. The toast is the status code followed by ": "
        // and an empty message, and the user stays on the login screen.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        AppDriver.idle(0);

        assertEquals("12501: ", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyFieldsGiveTheirMessageAndSendNothing() {
        LoginActivityNew login = loginAtStart();
        // The email is checked first: login and forgot-password both report an invalid email while
        // it is empty. With an email but no password, register reports the password message
        // instead.
        AppDriver.click(login, R.id.tvBtnLogin);
        assertEquals(login.getString(R.string.msg_error_invalid_email), ShadowToast.getTextOfLatestToast());
        AppDriver.click(login, R.id.tvBtnForgotPassword);
        assertEquals(login.getString(R.string.msg_error_invalid_email), ShadowToast.getTextOfLatestToast());
        type(login, "bo@mail.example", "");
        AppDriver.click(login, R.id.tvBtnRegister);
        assertEquals(login.getString(R.string.msg_error_invalid_password), ShadowToast.getTextOfLatestToast());

        // Exactly three toasts and no alert dialog confirm that each click stopped at validation.
        assertEquals(3, ShadowToast.shownToastCount());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void registerCreatesTheAccountAndOpensHome() {
        LoginActivityNew login = loginAtStart();
        type(login, "cy@mail.example", "secret1");
        AppDriver.click(login, R.id.tvBtnRegister);

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        assertEquals("cy@mail.example", userDocument(user.getUid()).get("email"));
        // No config document lists admins here, so the new account is not an admin.
        assertFalse(PrefsManager.getInstance().getBoolean("IS_ADMIN"));
        ActivityHome home = (ActivityHome) AppDriver.next(login);
        assertEquals("cy@mail.example", text(home, R.id.tvEmail));
    }

    @Test
    public void emailLoginAndPasswordResetReportFailuresAndSucceed() {
        // Creates the account, idles so the creation completes, then signs out so the login screen
        // starts with a known user who is signed out.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("di@mail.example", "secret2");
        AppDriver.idle(0);
        FirebaseAuth.getInstance().signOut();
        LoginActivityNew login = loginAtStart();

        type(login, "di@mail.example", "wrong");
        AppDriver.click(login, R.id.tvBtnLogin);
        // An auth failure shows the exception's message in an alert dialog rather than a toast.
        assertEquals("The password is invalid or the user does not have a password.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        type(login, "nobody@mail.example", "");
        AppDriver.click(login, R.id.tvBtnForgotPassword);
        // A reset for an unknown email also shows an alert. A reset for the known email succeeds
        // with the `msg_reset_email_sent` toast.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("There is no user record"));
        type(login, "di@mail.example", "");
        AppDriver.click(login, R.id.tvBtnForgotPassword);
        assertEquals(login.getString(R.string.msg_reset_email_sent), ShadowToast.getTextOfLatestToast());

        type(login, "di@mail.example", "secret2");
        AppDriver.click(login, R.id.tvBtnLogin);
        assertEquals("di@mail.example", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertEquals("di@mail.example", text((ActivityHome) AppDriver.next(login), R.id.tvEmail));
    }

    @Test
    public void facebookLoginFromTheMatchLoginDialogSignsIn() {
        // Seeds one cricket match so the home list has a row to open.
        FirebaseFirestore.getInstance().collection("cricket").add(AdsFullPageTest.game());
        MatchDetailActivity detail = AppDriver.openMatch(AppDriver.home()).get();
        AppDriver.click(detail, R.id.clapBtn);
        // The idle gives the clap handler time to show its log-in dialog.
        AppDriver.idle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(R.id.btnCancel).getParent()).getChildAt(0).performClick();
        assertTrue(detail.isFinishing());
        LoginActivityNew login = (LoginActivityNew) AppDriver.next(detail);

        AppDriver.click(login, R.id.tvBtnFacebook);
        IntentForResult facebook = shadowOf(login).getNextStartedActivityForResult();
        // The Facebook button's request code must match for the login screen to route the reply.
        assertEquals(64206, facebook.requestCode);
        shadowOf(login).receiveResult(facebook.intent, Activity.RESULT_OK, new Intent().putExtra("access_token", "fb-token"));
        AppDriver.idle(0);

        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The stored document's "uid" field equals the signed-in uid.
        assertEquals(uid, userDocument(uid).get("uid"));
        assertEquals(View.GONE, AppDriver.next(login).findViewById(R.id.btnLogin).getVisibility());
    }

    @Test
    public void skipAtStartOpensHomeSignedOut() {
        LoginActivityNew login = loginAtStart();
        AppDriver.click(login, R.id.tvBtnSkip);

        ActivityHome home = (ActivityHome) AppDriver.next(login);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Signed out, home shows the app name where the username goes and keeps the login button
        // visible.
        assertEquals(home.getString(R.string.app_name), text(home, R.id.tvUsername));
        assertEquals(View.VISIBLE, home.findViewById(R.id.btnLogin).getVisibility());
    }

    /** Starts the app (after its first launch) with SHOW_LOGIN, as a restart after logging out does. */
    private static LoginActivityNew loginAtStart() {
        // Marks the intro as seen, matching the state after a first launch.
        PrefsManager.getInstance().putBoolean("OPENED_SECOND_TIME", true);
        Intent start = new Intent(Intent.ACTION_MAIN).putExtra("SHOW_LOGIN", true);
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class, start).setup().get();
        // Waits past the splash's one-second delay so the login screen has been started.
        AppDriver.idle(1500);
        return (LoginActivityNew) AppDriver.next(splash);
    }

    /**
     * Sets both fields on every call, so passing "" clears a password left by an earlier call.
     */
    private static void type(Activity login, String email, String password) {
        ((EditText) login.findViewById(R.id.etEmail)).setText(email);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Map<String, Object> userDocument(String uid) {
        // `get` returns a pending task. Idling lets it complete before `getResult`, which throws
        // on a task that has not completed.
        Task<DocumentSnapshot> read = FirebaseFirestore.getInstance().collection("users").document(uid).get();
        AppDriver.idle(0);
        return read.getResult().getData();
    }

    /** A Google ID token as Google issues it: an (here unsigned) JWT carrying the account's claims. */
    private static String jwt(String claims) {
        // URL-safe Base64 without padding, as JWT segments use. The header names no algorithm and
        // the signature after the final dot is empty, giving the three-part "header.payload."
        // form.
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        return encoder.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".";
    }
}
