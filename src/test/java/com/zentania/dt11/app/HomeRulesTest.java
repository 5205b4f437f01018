/*
 * Robolectric tests of home's rules: the back button, the update prompt, the day-long caching of
 * settings and the user document, and the topic subscriptions. Tests write Firestore and
 * PrefsManager directly before launching home through AppDriver. They move time with the looper's
 * clock, or backdate the stored call times by 25 hours to cross the 24-hour rule. Each test begins
 * with AppDriver.reset, so no cached settings or timestamps carry over.
 */
package com.zentania.dt11.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.newstar.md11.R;
import com.zentania.dt11.app.activities.ActivityHome;
import com.zentania.dt11.app.activities.LoginActivityNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import app.binding.PrefsManager;

/** Home's rules: back and exit, the update prompt, the 24-hour refreshes and the topic subscriptions. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    /**
     * 25 hours is 90,000,000 ms. Backdating a call time by this puts it an hour past the 24-hour
     * refresh rule.
     */
    private static final long DAY_AND_HOUR = 25 * 60 * 60 * 1000L;

    @Before
    public void setUp() {
        AppDriver.reset();
    }

    private static void putSettings(Map<String, Object> settings) {
        // The whole settings document is replaced, and the looper runs so the write is finished
        // before home is launched.
        FirebaseFirestore.getInstance().document("config/settings").set(settings);
        AppDriver.idle(0);
    }

    private static Map<String, Object> settings(String key, Object value) {
        // Copied into a HashMap so callers can put more keys; the singleton map alone cannot be
        // changed.
        return new HashMap<>(Collections.singletonMap(key, value));
    }

    private static String pressAgain(ActivityHome home) {
        return home.getString(R.string.press_again_to_exit);
    }

    @Test
    public void backClosesDrawerThenNeedsASecondPressWithinTwoSeconds() {
        ActivityHome home = AppDriver.home();
        AppDriver.click(home, R.id.btnDrawer);
        AppDriver.frames(home, 500);
        // With the drawer open, the first back only closes the drawer and shows no exit message.
        home.onBackPressed();
        AppDriver.frames(home, 500);
        assertFalse(((DrawerLayout) home.findViewById(R.id.drawer)).isDrawerOpen(Gravity.START));
        assertNull(AppDriver.findText(home.getWindow().getDecorView(), pressAgain(home)));

        home.onBackPressed();
        AppDriver.idle(0);
        // The second back shows the press-again message and arms the exit.
        assertNotNull(AppDriver.findText(home.getWindow().getDecorView(), pressAgain(home)));
        AppDriver.idle(2000);
        // This press comes exactly 2000 ms after arming, which is too late to exit, so it only
        // arms again.
        home.onBackPressed();
        AppDriver.idle(1999);
        assertFalse("disarmed after 2 s", home.isFinishing());
        // This press comes 1999 ms after the re-arm, inside the window, so home finishes.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void updatePromptShowsTitleAndNotesAndOpensStore() {
        // Version code 6 with is_critical_update: the prompt uses the critical message and shows
        // the release notes text.
        Map<String, Object> critical = settings("app_version_code", 6);
        critical.put("is_critical_update", true);
        critical.put("release_notes", "Faster scores");
        putSettings(critical);
        ActivityHome home = AppDriver.home();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(AppDriver.findText(dialog.getWindow().getDecorView(), home.getString(R.string.update_msg_critical)));
        assertTrue(AppDriver.findText(dialog.getWindow().getDecorView(), "Faster scores").isShown());
        AppDriver.findText(dialog.getWindow().getDecorView(), home.getString(R.string.update)).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.newstar.md11", store.getDataString());
        // The critical prompt still has a cancel button that closes it.
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());

        AppDriver.reset();
        // Code 7 without the critical flag gives the optional message. The release notes label
        // stays hidden because release_notes is not set.
        putSettings(settings("app_version_code", 7));
        home = AppDriver.home();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(AppDriver.findText(dialog.getWindow().getDecorView(), home.getString(R.string.update_msg_optional)));
        assertFalse(AppDriver.findText(dialog.getWindow().getDecorView(), home.getString(R.string.release_notes)).isShown());
        dialog.dismiss();

        // Of the codes tried, 0 and 5 show no prompt, while 6 and 7 above do.
        for (int code : new int[] {0, 5}) {
            AppDriver.reset();
            putSettings(settings("app_version_code", code));
            AppDriver.home();
            assertFalse("version code " + code, ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void settingsOlderThanADayAreReadAgainOneSecondAfterHomeOpens() {
        putSettings(settings("privacy_link", "https://one.example"));
        // The first launch reads privacy_link from the database and stores its read time.
        AppDriver.home();
        putSettings(settings("privacy_link", "https://two.example"));
        AppDriver.home();
        AppDriver.idle(1000);
        // Within a day, even after the 1000 ms, a new launch keeps the stored link and ignores the
        // changed document.
        assertEquals("read within a day: kept", "https://one.example", PrefsManager.getInstance().getSettings().getPrivacy_link());

        // Backdating the last read by 25 hours makes the next launch read the settings again.
        PrefsManager.getInstance().putLong("LAST_SETTING_API_CALL_TIME", System.currentTimeMillis() - DAY_AND_HOUR);
        AppDriver.home();
        long before = PrefsManager.getInstance().getLong("LAST_SETTING_API_CALL_TIME");
        // Right after home opens, the old link is still stored; the new one arrives only when the
        // delay has passed.
        assertEquals("https://one.example", PrefsManager.getInstance().getSettings().getPrivacy_link());
        AppDriver.idle(1000);
        assertEquals("https://two.example", PrefsManager.getInstance().getSettings().getPrivacy_link());
        // The stored read time moves forward, which starts a new day-long window.
        assertTrue(PrefsManager.getInstance().getLong("LAST_SETTING_API_CALL_TIME") > before);
    }

    @Test
    public void signedInUsersDocumentIsReadAgainOnTheSameRule() {
        ActivityHome home = AppDriver.home();
        AppDriver.click(home, R.id.btnLogin);
        LoginActivityNew login = (LoginActivityNew) AppDriver.next(home);
        ((EditText) login.findViewById(R.id.etEmail)).setText("fan@mail.example");
        ((EditText) login.findViewById(R.id.etPassword)).setText("secret1");
        // The register button signs this new user in; the uid is then read from FirebaseAuth.
        AppDriver.click(login, R.id.tvBtnRegister);
        String uid = com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The document is written after sign-in but before home is built, so home's first read
        // finds the name.
        FirebaseFirestore.getInstance().collection("users").document(uid).set(settings("name", "Remote Fan"), SetOptions.merge());
        AppDriver.next(login);
        AppDriver.idle(1000);
        assertTrue(PrefsManager.getInstance().getString("USER_DATA").contains("Remote Fan"));
        // A nonzero read time shows that this first read was stored.
        assertTrue(PrefsManager.getInstance().getLong("LAST_USER_DATA_API_CALL_TIME") > 0);

        FirebaseFirestore.getInstance().collection("users").document(uid).set(settings("name", "Renamed Fan"), SetOptions.merge());
        AppDriver.home();
        AppDriver.idle(1000);
        // The renamed document is ignored within a day; USER_DATA still holds the first name.
        assertTrue("read within a day: kept", PrefsManager.getInstance().getString("USER_DATA").contains("Remote Fan"));
        // Backdating by 25 hours lets the next launch read the renamed document.
        PrefsManager.getInstance().putLong("LAST_USER_DATA_API_CALL_TIME", System.currentTimeMillis() - DAY_AND_HOUR);
        AppDriver.home();
        AppDriver.idle(1000);
        assertTrue(PrefsManager.getInstance().getString("USER_DATA").contains("Renamed Fan"));
    }

    @Test
    public void topicsFollowTheStoredSwitchesAtHomesStart() {
        // The starting state is the opposite of what home should set: cricket unsubscribed and
        // kabaddi subscribed, with kabaddi's stored switch off.
        FirebaseMessaging.getInstance().unsubscribeFromTopic("cricket");
        FirebaseMessaging.getInstance().subscribeToTopic("kabaddi");
        PrefsManager.getInstance().putBoolean("kabaddi", false);
        AppDriver.home();
        // Home subscribes cricket, football and update and drops kabaddi, whose switch is false.
        // The set comparison ignores order.
        assertEquals(new TreeSet<>(Arrays.asList("cricket", "football", "update")), FirebaseMessaging.getInstance().getSubscribedTopics());
    }
}
