/*
 * Robolectric tests for the full-page ad on match detail. start writes a show count, a 1000 to
 * 3000 ms delay range and both networks' unit ids, then adds one cricket game whose id keys the
 * shown counter in PrefsManager. Visits go through AdVisits: openMatch alone only counts a visit,
 * while visit also plays the page load. Forced failures come from the AdSettings and AdRequest
 * failNextLoads flags, which tearDown clears.
 */
package com.zentania.dt11.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.newstar.md11.R;
import com.zentania.dt11.app.activities.ActivityHome;
import com.zentania.dt11.app.activities.MatchDetailActivity;

import com.facebook.ads.AdSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import app.binding.PrefsManager;

/** The full-page ad on match detail: after five visits, up to the show count, while the screen is resumed. */
@RunWith(RobolectricTestRunner.class)
public class AdsFullPageTest {
    /**
     * Id of the game added by start. shownCount reads PrefsManager's int under this key.
     */
    private String gameId;

    @Before
    public void setUp() {
        AppDriver.reset();
    }

    @After
    public void tearDown() {
        AdSettings.failNextLoads = false;
        AdRequest.failNextLoads = false;
    }

    @Test
    public void showsAfterFiveVisitsAfterItsDelayUpToTheShowCount() {
        ActivityHome home = start(1);
        for (int visit = 1; visit <= 5; visit++) {
            // Each of the first five visits is finished before the next one, so these five only
            // count toward the threshold.
            visit(home).get().finish();
        }
        AppDriver.idle(3000);
        // Even with 3000 ms given, the fifth visit has not shown the ad.
        assertEquals(0, shownCount());

        visit(home);
        // The sixth visit shows it inside the configured range. Nothing has shown 999 ms after
        // pageLoaded, and it has shown 2001 ms later, 3000 ms in all.
        AppDriver.idle(999);
        assertEquals(0, shownCount());
        AppDriver.idle(2001);
        assertEquals(1, shownCount());

        visit(home);
        AppDriver.idle(3000);
        // The show count is 1, so a seventh visit adds nothing.
        assertEquals(1, shownCount());
    }

    @Test
    public void showsOnlyWhileTheDetailScreenIsResumed() {
        ActivityHome home = start(1);
        for (int visit = 1; visit <= 5; visit++) {
            AppDriver.openMatch(home).get().finish();
        }
        // Pausing before the delay runs means no ad is shown, even after the delay.
        visit(home).pause();
        AppDriver.idle(3000);
        assertEquals(0, shownCount());
    }

    @Test
    public void aFailedNetworkHandsOverToTheOtherOnce() {
        ActivityHome home = start(2);
        for (int visit = 1; visit <= 5; visit++) {
            // openMatch alone, without a page load, still counts as a visit, since the sixth visit
            // below shows the ad.
            AppDriver.openMatch(home).get().finish();
        }
        AdSettings.failNextLoads = true;
        visit(home);
        AppDriver.idle(3000);
        // The Facebook load fails and the other network shows the ad instead, so the count still
        // reaches 1.
        assertEquals(1, shownCount());

        AdRequest.failNextLoads = true;
        visit(home);
        AppDriver.idle(3000);
        // Both networks now fail, so the count stays at 1 even though the show count of 2 would
        // allow a second showing.
        assertEquals(1, shownCount());
    }

    /** A cricket match as the list query needs it. */
    static Map<String, Object> game() {
        // dateUpdated is a fixed 1L, so the game's fields are the same in every test.
        return Map.of("gameType", "cricket", "dateUpdated", 1L);
    }

    /** Plays the WebView: the match page has finished loading; then both of the screen's ad delays pass (300 + 300 ms). */
    static void pageLoaded(MatchDetailActivity detail) {
        WebView page = detail.findViewById(R.id.myWebView);
        // Calls the WebView client's onPageFinished directly, because Robolectric loads no real
        // page.
        shadowOf(page).getWebViewClient().onPageFinished(page, null);
        AppDriver.idle(300);
        AppDriver.idle(300);
    }

    private ActivityHome start(int showCount) {
        FirebaseFirestore.getInstance().document("config/settings").set(Map.of(
                "detail_full_page_ad_show_count", showCount,
                "min_prediction_interstitial_delay_milli", 1000,
                "max_prediction_interstitial_delay_milli", 3000,
                "ad_unit_ids", Map.of("fui_detail_full_page", "fb-full", "aui_detail_full_page", "admob-full")));
        Task<DocumentReference> added = FirebaseFirestore.getInstance().collection("cricket").add(game());
        // Lets the add finish so getResult below holds the new document.
        AppDriver.idle(0);
        gameId = added.getResult().getId();
        return AppDriver.home();
    }

    private static ActivityController<MatchDetailActivity> visit(ActivityHome home) {
        // openMatch taps the first row of home's list, which is the game added in start.
        ActivityController<MatchDetailActivity> detail = AppDriver.openMatch(home);
        pageLoaded(detail.get());
        return detail;
    }

    private int shownCount() {
        // getInt on a missing key gives the 0 the tests expect before any showing.
        return PrefsManager.getInstance().getInt(gameId);
    }
}
