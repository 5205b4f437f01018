/*
 * Robolectric tests of the settings screen, opened on home from the drawer. Each notification
 * switch starts on. Toggling a switch subscribes or unsubscribes its FirebaseMessaging topic and
 * stores the choice, which the screen shows again after leaving and reopening. The general card
 * appears only while a user is signed in; it links to the intro, and for admins to the
 * activate-plan form. Its logout asks first, and on yes clears the Firebase user, the Facebook
 * token, the admin flag and the stored user data. The header then shows the login button and app
 * name, and the sports home fragment becomes current. A unit id under fui_setting in
 * config/settings places a rectangle ad on the screen.
 */
package com.zentania.dt11.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.ads.AdView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.newstar.md11.R;
import com.zentania.dt11.app.activities.ActivatePlanActivity;
import com.zentania.dt11.app.activities.ActivityHome;
import com.zentania.dt11.app.activities.IntroActivity;
import com.zentania.dt11.app.fragments.SportsHomeFragment;
import com.zentania.dt11.app.models.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import app.binding.PrefsManager;
import app.ui.fragment.FragmentType;

/** The settings screen: notification switches, the signed-in card with its links and logout, and its ad. */
@RunWith(RobolectricTestRunner.class)
public class MenuSettingsTest {

    @Before
    public void setUp() {
        AppDriver.reset();
    }

    @Test
    public void switchesShowStoredChoicesAndFollowTheirTopics() {
        ActivityHome home = AppDriver.home();
        AppDriver.drawer(home, FragmentType.FragmentSettings);
        AppDriver.idle(0);
        // With no stored choices, all four switches start on.
        for (int id : new int[] {R.id.switchCricket, R.id.switchFootball, R.id.switchKabaddi, R.id.switchNews}) {
            assertTrue(((Switch) home.findViewById(id)).isChecked());
        }
        AppDriver.click(home, R.id.switchFootball);
        AppDriver.click(home, R.id.switchNews);
        // Turning off football and news leaves only the cricket and kabaddi topics. A TreeSet is
        // compared, so order plays no part, only set equality.
        assertEquals(new TreeSet<>(Arrays.asList("cricket", "kabaddi")), FirebaseMessaging.getInstance().getSubscribedTopics());

        // Leaving settings and opening it again rebuilds the switches from the stored choices.
        AppDriver.drawer(home, FragmentType.FragmentHome);
        AppDriver.drawer(home, FragmentType.FragmentSettings);
        AppDriver.idle(0);
        assertFalse(((Switch) home.findViewById(R.id.switchFootball)).isChecked());
        assertFalse(((Switch) home.findViewById(R.id.switchNews)).isChecked());
        assertTrue(((Switch) home.findViewById(R.id.switchKabaddi)).isChecked());
        AppDriver.click(home, R.id.switchNews);
        // The news switch follows the topic "update", and stores its choice under the same key.
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("update"));
        assertTrue(PrefsManager.getInstance().getBoolean("update"));
    }

    @Test
    public void generalCardShowsOnlyWhileSignedIn() {
        ActivityHome home = AppDriver.home();
        AppDriver.drawer(home, FragmentType.FragmentSettings);
        AppDriver.idle(0);
        // Nobody is signed in, so the card is gone.
        assertEquals(View.GONE, home.findViewById(R.id.cvGeneral).getVisibility());
    }

    @Test
    public void signedInCardLinksToTheIntroAndForAdminsToActivatePlan() {
        signIn();
        ActivityHome home = AppDriver.home();
        AppDriver.drawer(home, FragmentType.FragmentSettings);
        AppDriver.idle(0);
        // isShown also checks the card's ancestors, so the card is really on screen.
        assertTrue(home.findViewById(R.id.cvGeneral).isShown());
        // For a signed-in non-admin, the activate link is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.tvActivate).getVisibility());
        AppDriver.clickText(home, home.getString(R.string.show_intro));
        assertEquals(IntroActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The admin flag is read when settings is built, so the screen is left and reopened after
        // setting it.
        PrefsManager.getInstance().putBoolean("IS_ADMIN", true);
        AppDriver.drawer(home, FragmentType.FragmentHome);
        AppDriver.drawer(home, FragmentType.FragmentSettings);
        AppDriver.idle(0);
        AppDriver.click(home, R.id.tvActivate);
        assertTrue(AppDriver.next(home) instanceof ActivatePlanActivity);
    }

    @Test
    public void logoutAsksThenSignsOutEverywhereAndReturnsHome() {
        signIn();
        // The signed-in uid is used as the user document's id.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Map<String, Object> user = new HashMap<>();
        user.put("uid", uid);
        user.put("email", "fan@league.example");
        FirebaseFirestore.getInstance().collection("users").document(uid).set(user);
        // A Facebook token is set so logout can be seen to clear it as well.
        AccessToken.setCurrentAccessToken(new AccessToken("facebook-token", "app", "fan"));
        PrefsManager.getInstance().putBoolean("IS_ADMIN", true);
        ActivityHome home = AppDriver.home();
        // The longer idle lets home store the signed-in user's data, which storedUser reads back
        // just below.
        AppDriver.idle(1000);
        assertNotNull(storedUser());
        AppDriver.drawer(home, FragmentType.FragmentSettings);
        AppDriver.idle(0);
        View card = home.findViewById(R.id.cvGeneral);

        AppDriver.findText(card, home.getString(R.string.btn_logout)).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Declining the dialog keeps the user signed in.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.idle(0);
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());

        AppDriver.findText(card, home.getString(R.string.btn_logout)).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle(0);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(AccessToken.getCurrentAccessToken());
        assertFalse(PrefsManager.getInstance().getBoolean("IS_ADMIN"));
        assertNull(storedUser());
        // After logout, the drawer header falls back to the login button and the app name.
        assertEquals(View.VISIBLE, home.findViewById(R.id.btnLogin).getVisibility());
        assertEquals(home.getString(R.string.app_name), ((TextView) home.findViewById(R.id.tvUsername)).getText().toString());
        assertTrue(App.getInstance().getCurrentFragment() instanceof SportsHomeFragment);
    }

    @Test
    public void settingsAskForTheRectangleAd() {
        Map<String, Object> units = new HashMap<>();
        // fui_setting is the key the settings screen reads its ad unit id from.
        units.put("fui_setting", "setting-unit");
        Map<String, Object> settings = new HashMap<>();
        settings.put("ad_unit_ids", units);
        FirebaseFirestore.getInstance().document("config/settings").set(settings);
        ActivityHome home = AppDriver.home();
        AppDriver.drawer(home, FragmentType.FragmentSettings);
        AppDriver.idle(0);
        AdView ad = (AdView) ((ViewGroup) home.findViewById(R.id.llContainer)).getChildAt(0);
        assertEquals("setting-unit", ad.getPlacementId());
        // The ad height is 250dp converted to pixels and rounded, so a density of 2 gives 500.
        assertEquals(Math.round(250 * home.getResources().getDisplayMetrics().density), ad.getChildAt(0).getLayoutParams().height);
    }

    /** Signs in to the fan's account (kept from an earlier test, or new). */
    private static void signIn() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("fan@league.example", "secret1");
        FirebaseAuth.getInstance().signInWithEmailAndPassword("fan@league.example", "secret1");
        // The idle call lets the sign-in finish before the caller opens home.
        AppDriver.idle(0);
    }

    private static User storedUser() {
        // USER_DATA holds the user as JSON. Gson returns null when nothing is stored, which is how
        // logout's clearing is detected.
        return new Gson().fromJson(PrefsManager.getInstance().getString("USER_DATA"), User.class);
    }
}
