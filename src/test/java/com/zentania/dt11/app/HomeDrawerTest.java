/*
 * Robolectric tests of the home screen's drawer, header and install time, run on a fixed 360 by
 * 800 dp screen. Each test starts from AppDriver.reset and launches home past the intro. After
 * opening the drawer, AppDriver.frames draws for 500 ms so the slide finishes before the drawer
 * state is read. Rows are found by their shown text, so the checks follow the string resources.
 * Started intents are read from the shadow activity rather than launched.
 */
package com.zentania.dt11.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.newstar.md11.R;
import com.zentania.dt11.app.activities.ActivityHome;
import com.zentania.dt11.app.activities.ActivitySplash;
import com.zentania.dt11.app.activities.LoginActivityNew;
import com.zentania.dt11.app.fragments.AskMeFragment;
import com.zentania.dt11.app.fragments.FeedbackFragment;
import com.zentania.dt11.app.fragments.PrivacyFragment;
import com.zentania.dt11.app.fragments.SettingsFragment;
import com.zentania.dt11.app.fragments.SportsHomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.binding.PrefsManager;

/** Home screen: toolbar title, drawer rows, ad rows, header, logout, version label and install time. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class HomeDrawerTest {

    @Before
    public void setUp() {
        // A fresh database, no user and empty preferences, so the header and ad rows depend only
        // on what the test writes.
        AppDriver.reset();
    }

    private static String text(Activity activity, int id) {
        // Returns the TextView's text as a String so it can be compared with getString results.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Checks one drawer row from start to end: the drawer opens, the tap closes it,
     * main_frame_container then holds the given fragment class, and the toolbar title equals the
     * row's text.
     */
    private static void openRow(ActivityHome home, int rowText, Class<? extends Fragment> screen) {
        AppDriver.click(home, R.id.btnDrawer);
        // Without drawn frames the open slide would not advance and isDrawerOpen would still be
        // false.
        AppDriver.frames(home, 500);
        assertTrue(((DrawerLayout) home.findViewById(R.id.drawer)).isDrawerOpen(Gravity.START));
        // clickText climbs from the matching TextView to the nearest parent with a click listener,
        // which is the drawer row.
        AppDriver.clickText(home, home.getString(rowText));
        AppDriver.frames(home, 500);
        assertFalse(((DrawerLayout) home.findViewById(R.id.drawer)).isDrawerOpen(Gravity.START));
        assertTrue(screen.isInstance(home.getSupportFragmentManager().findFragmentById(R.id.main_frame_container)));
        assertEquals(home.getString(rowText), text(home, R.id.tvToolbarTitle));
    }

    @Test
    public void drawerRowsOpenTheirScreens() {
        ActivityHome home = AppDriver.home();
        // Before any row is tapped, home shows SportsHomeFragment under app_name_large rather than
        // a row name.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.main_frame_container) instanceof SportsHomeFragment);
        assertEquals(home.getString(R.string.app_name_large), text(home, R.id.tvToolbarTitle));
        // The rows are opened one after another without returning home, so each check also covers
        // switching from the previous screen.
        openRow(home, R.string.ask_me, AskMeFragment.class);
        openRow(home, R.string.feedback, FeedbackFragment.class);
        openRow(home, R.string.settings, SettingsFragment.class);
        openRow(home, R.string.privacy_policy, PrivacyFragment.class);
        AppDriver.click(home, R.id.btnDrawer);
        AppDriver.frames(home, 500);
        // The Home row brings back SportsHomeFragment and the app_name_large title.
        AppDriver.clickText(home, home.getString(R.string.home));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.main_frame_container) instanceof SportsHomeFragment);
        assertEquals(home.getString(R.string.app_name_large), text(home, R.id.tvToolbarTitle));

        AppDriver.click(home, R.id.btnDrawer);
        AppDriver.frames(home, 500);
        AppDriver.clickText(home, home.getString(R.string.invite_a_friend));
        // Invite opens no screen of its own. It starts an ACTION_SEND whose text holds the app
        // name and the store link.
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(home.getString(R.string.app_name)));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.newstar.md11"));
    }

    @Test
    public void adRowsComeFromSettingsAndOpenTheirLink() {
        ActivityHome home = AppDriver.home();
        // Without the ad lists in settings, both the drawer's ad list and its divider line are
        // GONE.
        assertEquals(View.GONE, home.findViewById(R.id.rvDrawerAd).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.lineAdDrawer).getVisibility());

        // A second reset is needed here. Otherwise settings read less than a day earlier would be
        // kept, as HomeRulesTest shows, and the new ad lists would never be read.
        AppDriver.reset();
        Map<String, Object> settings = new HashMap<>();
        // The three lists are matched by index, so each ad's link, image and name share a
        // position.
        settings.put("ad_url", Arrays.asList("https://one.example", "https://two.example"));
        settings.put("ad_image", Arrays.asList("https://one.example/a.png", "https://two.example/b.png"));
        settings.put("ad_name", Arrays.asList("First ad", "Second ad"));
        FirebaseFirestore.getInstance().document("config/settings").set(settings);
        home = AppDriver.home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.rvDrawerAd).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.lineAdDrawer).getVisibility());
        AppDriver.click(home, R.id.btnDrawer);
        AppDriver.frames(home, 500);
        AppDriver.clickText(home, "Second ad");
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // Tapping the second name opens the second link, which confirms the index matching.
        assertEquals("https://two.example", link.getDataString());
    }

    @Test
    public void headerSignedOutOffersLoginSignedInShowsUserAndAdminVersion() {
        Map<String, Object> settings = new HashMap<>();
        // Putting an email in admins is what later gives that user the -admin version label.
        settings.put("admins", Arrays.asList("admin@mail.example"));
        FirebaseFirestore.getInstance().document("config/settings").set(settings);
        ActivityHome home = AppDriver.home();
        AppDriver.click(home, R.id.btnDrawer);
        AppDriver.frames(home, 500);
        assertEquals(home.getString(R.string.app_name), text(home, R.id.tvUsername));
        assertEquals(View.VISIBLE, home.findViewById(R.id.btnLogin).getVisibility());
        // When signed out, the header shows the app name and the login button, and the version has
        // no suffix.
        assertEquals(home.getString(R.string.version) + " 1.0.4", text(home, R.id.tvVersion));

        AppDriver.click(home, R.id.btnLogin);
        LoginActivityNew login = (LoginActivityNew) AppDriver.next(home);
        ((EditText) login.findViewById(R.id.etEmail)).setText("admin@mail.example");
        ((EditText) login.findViewById(R.id.etPassword)).setText("secret1");
        // The register button signs this email in and moves on to a new home screen, which next
        // builds.
        AppDriver.click(login, R.id.tvBtnRegister);
        home = (ActivityHome) AppDriver.next(login);
        assertEquals("admin@mail.example", text(home, R.id.tvEmail));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvEmail).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.btnLogin).getVisibility());
        // The suffix appears because the signed-in email is listed in admins.
        assertEquals(home.getString(R.string.version) + " 1.0.4-admin", text(home, R.id.tvVersion));

        // Logout signs out, clears the stored data and restarts the app at the login screen.
        AppDriver.click(home, R.id.btnDrawer);
        AppDriver.frames(home, 500);
        AppDriver.click(home, R.id.tvBtnLogout);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(PrefsManager.getInstance().getBoolean("IS_ADMIN"));
        // Logout finishes home itself, so the next activity is the splash that it started.
        assertTrue(home.isFinishing());
        ActivitySplash splash = (ActivitySplash) AppDriver.next(home);
        // The splash's delay passes. With the stored data cleared it goes to login rather than
        // home.
        AppDriver.idle(1000);
        assertTrue(AppDriver.next(splash) instanceof LoginActivityNew);
    }

    @Test
    public void installTimeIsStoredOnce() {
        AppDriver.home();
        long installed = PrefsManager.getInstance().getLong("INSTALL_TIME");
        assertTrue(installed > 0);
        AppDriver.home();
        // The second launch keeps the first timestamp, because the preferences are not reset
        // between the two launches.
        assertEquals(installed, PrefsManager.getInstance().getLong("INSTALL_TIME"));
    }
}
