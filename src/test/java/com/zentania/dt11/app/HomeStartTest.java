/*
 * Checks what happens between launching the app and reaching a usable home screen, using
 * Robolectric activities and `AppDriver.idle` to advance the main looper so pending Firestore
 * tasks and delayed posts run. Settings are seeded into the "config/settings" document and read
 * back through `PrefsManager`. The splash either reads that document with a progress view or, with
 * stored settings or no network, waits one second and reads nothing; either way it ends by opening
 * home. Home opens the intro until its start button sets `OPENED_SECOND_TIME`, and it honours the
 * `START_FRAGMENT` extra.
 */
package com.zentania.dt11.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.firebase.firestore.FirebaseFirestore;
import com.newstar.md11.R;
import com.zentania.dt11.app.activities.ActivityHome;
import com.zentania.dt11.app.activities.ActivitySplash;
import com.zentania.dt11.app.activities.IntroActivity;
import com.zentania.dt11.app.activities.LoginActivityNew;
import com.zentania.dt11.app.fragments.SettingsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import app.binding.PrefsManager;
import app.ui.fragment.FragmentType;

/** Start (splash) and intro. */
@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {

    @Before
    public void setUp() {
        // Called before every test, because the tests below write prefs and documents and expect
        // to start as a first launch with no stored settings.
        AppDriver.reset();
    }

    /**
     * Stores a settings map holding only the privacy link. The zero-delay idle lets the write task
     * complete before any splash is built, so the splash's read finds the document.
     */
    private static void putSettings(String privacyLink) {
        Map<String, Object> settings = new HashMap<>();
        settings.put("privacy_link", privacyLink);
        FirebaseFirestore.getInstance().document("config/settings").set(settings);
        AppDriver.idle(0);
    }

    private static String storedPrivacyLink() {
        // Returns null when no settings object is stored, which the failed-read and offline cases
        // assert. Otherwise it returns the link from the stored object.
        return PrefsManager.getInstance().getSettings() == null ? null
                : PrefsManager.getInstance().getSettings().getPrivacy_link();
    }

    @Test
    public void firstStartReadsSettingsWithProgressThenOpensHomeAsTaskRoot() {
        // First start: no "SETTINGS" pref exists, so the splash has to fetch the remote document.
        putSettings("https://first.example/privacy");
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).create().get();
        // Checked right after create and before idling, while the read is still pending. Once
        // `idle(0)` runs the callbacks, the progress view is no longer found.
        assertNotNull("progress while reading settings", splash.findViewById(R.id.ll_progressBar));
        AppDriver.idle(0);
        assertNull(splash.findViewById(R.id.ll_progressBar));
        assertEquals("https://first.example/privacy", storedPrivacyLink());
        // `getLong` gives 0 for an unset key, as the intro test asserts, so a positive value shows
        // that the fetch time was recorded.
        assertTrue(PrefsManager.getInstance().getLong("LAST_SETTING_API_CALL_TIME") > 0);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityHome.class.getName(), next.getComponent().getClassName());
        // Home must carry `FLAG_ACTIVITY_NEW_TASK` and the splash must finish, so home is the task
        // root and the splash is not kept behind it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(splash.isFinishing());

        // A failed read moves on as well, with nothing stored.
        PrefsManager.getInstance().clearAll();
        // The flag is turned off right after idling, so only this splash's read fails and later
        // reads succeed.
        FirebaseFirestore.failNextCalls = true;
        splash = Robolectric.buildActivity(ActivitySplash.class).create().get();
        AppDriver.idle(0);
        FirebaseFirestore.failNextCalls = false;
        // On failure the progress view is still removed and home still opens, but nothing is
        // stored.
        assertNull(splash.findViewById(R.id.ll_progressBar));
        assertNull(storedPrivacyLink());
        assertEquals(ActivityHome.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startFragmentExtraOpensThatScreen() {
        // With this flag set, home does not divert to the intro, so the extra's screen can be
        // checked.
        PrefsManager.getInstance().putBoolean("OPENED_SECOND_TIME", true);
        Intent intent = new Intent(App.getInstance(), ActivityHome.class).putExtra("START_FRAGMENT", FragmentType.FragmentSettings);
        Robolectric.buildActivity(ActivityHome.class, intent).setup();
        AppDriver.idle(0);
        assertTrue(App.getInstance().getCurrentFragment() instanceof SettingsFragment);
    }

    @Test
    public void storedSettingsOrNoNetworkOpenHomeAfterOneSecondWithoutReading() {
        // The stored JSON link differs from the remote one, so a stored link of "stored" after the
        // wait proves the document was not read.
        PrefsManager.getInstance().putString("SETTINGS", "{\"privacy_link\":\"https://stored.example\"}");
        putSettings("https://remote.example");
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).create().get();
        // Idling 999 ms and then 1 ms pins the delay to exactly one second: nothing has started at
        // 999 ms, and home has started at 1000 ms.
        AppDriver.idle(999);
        assertNull(shadowOf(splash).getNextStartedActivity());
        AppDriver.idle(1);
        assertEquals(ActivityHome.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("https://stored.example", storedPrivacyLink());

        PrefsManager.getInstance().clearAll();
        ConnectivityManager connectivity = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means offline. With no stored settings the splash still waits one
        // second, and `getSettings` stays null.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        splash = Robolectric.buildActivity(ActivitySplash.class).create().get();
        AppDriver.idle(999);
        assertNull(shadowOf(splash).getNextStartedActivity());
        AppDriver.idle(1);
        assertEquals(ActivityHome.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(PrefsManager.getInstance().getSettings());
    }

    @Test
    public void showLoginOpensTheLoginScreen() {
        Intent intent = new Intent(App.getInstance(), ActivitySplash.class).putExtra("SHOW_LOGIN", true);
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class, intent).setup().get();
        // 1500 ms covers the one-second splash wait before the login screen is expected.
        AppDriver.idle(1500);
        assertTrue(AppDriver.next(splash) instanceof LoginActivityNew);
    }

    @Test
    public void introShownUntilSeenThenHome() {
        // A first launch without `OPENED_SECOND_TIME`: home finishes itself and starts the intro.
        // No settings document was seeded, so the fetch time keeps its default of 0.
        Activity home = AppDriver.next(AppDriver.launch());
        assertEquals("no settings document: nothing stored", 0, PrefsManager.getInstance().getLong("LAST_SETTING_API_CALL_TIME"));
        assertTrue(home.isFinishing());
        Activity intro = AppDriver.next(home);
        assertTrue(intro instanceof IntroActivity);
        // `btnStart` sets the flag and finishes the intro, and the home it opens then stays open.
        AppDriver.click(intro, R.id.btnStart);
        assertTrue(PrefsManager.getInstance().getBoolean("OPENED_SECOND_TIME"));
        assertTrue(intro.isFinishing());
        ActivityHome second = (ActivityHome) AppDriver.next(intro);
        assertTrue(!second.isFinishing());

        // Settings' intro link opens it again.
        AppDriver.click(second, R.id.btnDrawer);
        // Lets the drawer opened above run for 500 ms before its settings entry is clicked by its
        // label text.
        AppDriver.frames(second, 500);
        AppDriver.clickText(second, second.getString(R.string.settings));
        AppDriver.clickText(second, second.getString(R.string.show_intro));
        assertTrue(AppDriver.next(second) instanceof IntroActivity);
    }
}
