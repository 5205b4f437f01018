/*
 * Robolectric tests of the rating prompt card on home. setUp seeds one match and stores an install
 * time four days back. The tests then set the visit count, the rated flag and the last opt-out
 * time in PrefsManager. The prompt is checked only when home is left and resumed. The tests show
 * it needs 6 visits (5 hides it), an install 4 days back (2 hides it), no rated flag, and a last
 * opt-out 3 days back (2 hides it). Yes then yes opens the store listing and marks the app rated.
 * Yes then no, no then no, or no then yes (which mails feedback) each hide the card, zero the
 * visit count and record the opt-out time.
 */
package com.zentania.dt11.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.newstar.md11.R;
import com.zentania.dt11.app.activities.ActivityHome;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import app.binding.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class MatchRateTest {
    /**
     * One day in milliseconds, used to place stored times that many days before now.
     */
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    private final PrefsManager prefs = PrefsManager.getInstance();
    /**
     * Kept across helpers, so a second showPrompt in the same test reuses the open activity.
     */
    private ActivityController<ActivityHome> home;

    @Before
    public void setUp() {
        AppDriver.reset();
        MatchListTest.addMatch("cricket", "India", "Nepal", 10, 0);
        prefs.putLong("INSTALL_TIME", System.currentTimeMillis() - 4 * DAY);
    }

    /** The prompt card: the first child of the list screen. */
    private ViewGroup prompt() {
        // The card is found by position: the first child of the swipe layout's grandparent.
        return (ViewGroup) ((ViewGroup) home.get().findViewById(R.id.swipeRefreshLayout).getParent().getParent()).getChildAt(0);
    }

    private String title() {
        return MatchListTest.texts(prompt());
    }

    /** Leaves home (for another screen) and comes back to it. */
    private void comeBack() {
        // A full pause, stop, restart, start and resume, since the prompt's rules are checked on
        // coming back, not on first open.
        home.pause().stop().restart().start().resume();
        AppDriver.idle(0);
    }

    private void tap(boolean yes) {
        ((ViewGroup) ((ViewGroup) prompt().getChildAt(0)).getChildAt(1)).getChildAt(yes ? 1 : 0).performClick();
        AppDriver.idle(0);
    }

    /** Home with the prompt shown at step 0. */
    private void showPrompt() {
        prefs.putInt("USER_VISIT_COUNT", 6);
        // An opt-out time of 0 lies far in the past, so the opt-out rule is met.
        prefs.putLong("LAST_OPT_OUT_DAY", 0);
        if (home == null) {
            home = AppDriver.homeController();
        }
        comeBack();
        assertEquals("Enjoying Sports News?|Not really|Yes", title());
    }

    @Test
    public void promptShowsOnReturnAfterTheSixthMatchVisit() {
        prefs.putInt("USER_VISIT_COUNT", 5);
        home = AppDriver.homeController();
        // With 5 visits and home just opened, the card is hidden.
        assertEquals(View.GONE, prompt().getVisibility());

        // Opening a match, then returning to home, is what brings the card up from 5 stored
        // visits.
        MatchDetailTest.open(home.get());
        comeBack();
        assertEquals("Enjoying Sports News?|Not really|Yes", title());
    }

    @Test
    public void promptNeedsAllFourRules() {
        prefs.putInt("USER_VISIT_COUNT", 6);
        prefs.putBoolean("ALREADY_RATED", true);
        home = AppDriver.homeController();
        comeBack();
        // All other rules are met here, so the rated flag alone hides the card.
        assertEquals(View.GONE, prompt().getVisibility());

        prefs.putBoolean("ALREADY_RATED", false);
        // An install only 2 days back hides the card.
        prefs.putLong("INSTALL_TIME", System.currentTimeMillis() - 2 * DAY);
        comeBack();
        assertEquals(View.GONE, prompt().getVisibility());

        prefs.putLong("INSTALL_TIME", System.currentTimeMillis() - 4 * DAY);
        prefs.putInt("USER_VISIT_COUNT", 5);
        comeBack();
        assertEquals(View.GONE, prompt().getVisibility());

        prefs.putInt("USER_VISIT_COUNT", 6);
        // An opt-out 2 days back still hides the card, while the 3 days set below is old enough.
        prefs.putLong("LAST_OPT_OUT_DAY", System.currentTimeMillis() - 2 * DAY);
        comeBack();
        assertEquals(View.GONE, prompt().getVisibility());

        prefs.putLong("LAST_OPT_OUT_DAY", System.currentTimeMillis() - 3 * DAY);
        comeBack();
        assertEquals(View.VISIBLE, prompt().getVisibility());
    }

    @Test
    public void yesThenYesOpensTheStoreListing() {
        showPrompt();
        tap(true);
        assertEquals("Would you mind rating us on the Play Store?|No, thanks|Ok, sure", title());
        tap(true);
        Intent store = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.newstar.md11", store.getDataString());
        // Choosing to rate stores ALREADY_RATED, which keeps the card hidden from then on.
        assertTrue(prefs.getBoolean("ALREADY_RATED"));
        assertEquals(View.GONE, prompt().getVisibility());
    }

    @Test
    public void noThenYesMailsFeedbackAndOptsOut() {
        showPrompt();
        tap(false);
        assertEquals("Would you mind giving us some feedback?|No, thanks|Ok, sure", title());
        tap(true);
        Intent mail = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Feedback is sent with ACTION_SENDTO and a mailto address.
        assertEquals("mailto:support@mail.example", mail.getDataString());
        assertOptedOut();
    }

    @Test
    public void noAtTheSecondStepOptsOut() {
        showPrompt();
        tap(true);
        tap(false);
        assertOptedOut();
        // Declining to rate does not mark the app as rated.
        assertFalse(prefs.getBoolean("ALREADY_RATED"));

        // showPrompt resets the count and opt-out time, so after one opt-out the card can show
        // again for the second path.
        showPrompt();
        tap(false);
        tap(false);
        assertOptedOut();
    }

    private void assertOptedOut() {
        assertEquals(View.GONE, prompt().getVisibility());
        assertEquals(0, prefs.getInt("USER_VISIT_COUNT"));
        // The stored opt-out time is the current time, so it lies within the last day.
        assertTrue(System.currentTimeMillis() - prefs.getLong("LAST_OPT_OUT_DAY") < DAY);
        // An opt-out without feedback starts no other activity.
        assertEquals(null, shadowOf(home.get()).getNextStartedActivity());
    }
}
