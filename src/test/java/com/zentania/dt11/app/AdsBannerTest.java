/*
 * Robolectric tests for the banners on home, news, news detail, match detail and settings. Each
 * test writes config/settings with an ads_provider map (placement to number) and an ad_unit_ids
 * map. It then walks the app with AppDriver and checks which network's AdView each container
 * holds. The static failNextLoads flags on AdSettings and AdRequest make the next loads of that
 * network fail. tearDown clears both flags so the next test loads normally.
 */
package com.zentania.dt11.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.firestore.FirebaseFirestore;
import com.newstar.md11.R;
import com.zentania.dt11.app.activities.ActivityHome;
import com.zentania.dt11.app.activities.MatchDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

/** Banner ads: each placement's provider and unit id from settings, the fallback to the other network, release. */
@RunWith(RobolectricTestRunner.class)
public class AdsBannerTest {

    @Before
    public void setUp() {
        // Each test starts with an empty database and empty preferences, so one test's settings
        // never reach the next.
        AppDriver.reset();
    }

    @After
    public void tearDown() {
        AdSettings.failNextLoads = false;
        AdRequest.failNextLoads = false;
    }

    @Test
    public void eachPlacementShowsTheBannerOfItsProvider() {
        // Placements with provider 2 are expected to hold a Google AdView and setting (1) a
        // Facebook one. news and detail_middle have no provider entry and still show the banner
        // whose unit id is given.
        settings(Map.of("home", 2, "news_detail", 2, "detail_bottom", 2, "setting", 1), Map.of("aui_home", "a1",
                "fui_news", "f2", "aui_news_detail", "a3", "fui_setting", "f4", "aui_detail_bottom", "a5", "fui_detail_middle", "f6"));
        // A game and a news item give home's match list and the news list a row to open.
        FirebaseFirestore.getInstance().collection("cricket").add(AdsFullPageTest.game());
        FirebaseFirestore.getInstance().collection("news").add(Map.of("title", "Final", "body", "<p>Won</p>", "timeStamp", 1L));
        ActivityHome home = AppDriver.home();
        assertBanner(home, R.id.adContainer, com.google.android.gms.ads.AdView.class);

        MatchDetailActivity detail = AppDriver.openMatch(home).get();
        // Match detail banners are checked only after the page has finished loading and both ad
        // delays have passed.
        AdsFullPageTest.pageLoaded(detail);
        assertBanner(detail, R.id.llContainer, com.google.android.gms.ads.AdView.class);
        assertBanner(detail, R.id.facebookContainer, com.facebook.ads.AdView.class);

        AppDriver.click(home, R.id.action_news);
        assertBanner(home, R.id.bannerContainer, com.facebook.ads.AdView.class);
        // Both lists use the id rvDefault, so the search starts from the news page, the banner
        // container's parent, to reach the news list rather than home's match list.
        View newsPage = (View) home.findViewById(R.id.bannerContainer).getParent();
        ((RecyclerView) newsPage.findViewById(R.id.rvDefault)).getChildAt(0).performClick();
        assertBanner(AppDriver.next(home), R.id.llContainer, com.google.android.gms.ads.AdView.class);

        openSettings(home);
        assertBanner(home, R.id.llContainer, com.facebook.ads.AdView.class);
    }

    @Test
    public void nothingLoadsWithProviderNoneNoUnitIdOrNoNetwork() {
        // Home's provider 0 gives no banner even with both unit ids set. news has no unit ids at
        // all, so its container also stays empty.
        settings(Map.of("home", 0), Map.of("aui_home", "a1", "fui_home", "f1", "fui_setting", "f4"));
        ActivityHome home = AppDriver.home();
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.adContainer)).getChildCount());
        AppDriver.click(home, R.id.action_news);
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.bannerContainer)).getChildCount());

        // Without an active network the settings banner is not loaded, although fui_setting is
        // set.
        shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        openSettings(home);
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.llContainer)).getChildCount());
    }

    @Test
    public void aFailedBannerIsHiddenAndTheOtherNetworkTriedOnce() {
        // With no provider entry, home tries the Facebook unit first. Its forced failure hands
        // over to the Google unit, which is why a Google AdView is asserted.
        settings(Map.of(), Map.of("fui_home", "f1", "aui_home", "a1", "fui_news", "f2", "aui_news", "a2"));
        AdSettings.failNextLoads = true;
        ActivityHome home = AppDriver.home();
        assertBanner(home, R.id.adContainer, com.google.android.gms.ads.AdView.class);

        // AdSettings.failNextLoads is still true here, so both networks fail on news and the
        // container is hidden instead of left empty.
        AdRequest.failNextLoads = true;
        AppDriver.click(home, R.id.action_news);
        assertEquals(View.GONE, home.findViewById(R.id.bannerContainer).getVisibility());
    }

    @Test
    public void leavingTheMatchReleasesBothBanners() {
        settings(Map.of("detail_bottom", 2), Map.of("aui_detail_bottom", "a5", "fui_detail_middle", "f6"));
        FirebaseFirestore.getInstance().collection("cricket").add(AdsFullPageTest.game());
        ActivityController<MatchDetailActivity> detail = AppDriver.openMatch(AppDriver.home());
        AdsFullPageTest.pageLoaded(detail.get());
        // The containers' children are captured before destroy so they can still be inspected
        // after the activity is gone.
        ViewGroup bottom = (ViewGroup) ((ViewGroup) detail.get().findViewById(R.id.llContainer)).getChildAt(0);
        ViewGroup middle = (ViewGroup) ((ViewGroup) detail.get().findViewById(R.id.facebookContainer)).getChildAt(0);
        assertTrue(bottom instanceof com.google.android.gms.ads.AdView && bottom.getChildCount() == 1);
        assertTrue(middle instanceof com.facebook.ads.AdView && middle.getChildCount() == 1);

        // Going through pause, stop and destroy must empty both AdViews. The test takes that as
        // both banners being released.
        detail.pause().stop().destroy();
        assertEquals(0, bottom.getChildCount());
        assertEquals(0, middle.getChildCount());
    }

    private static void settings(Map<String, Object> providers, Map<String, Object> unitIds) {
        // One set call replaces the whole settings document with just these two maps.
        FirebaseFirestore.getInstance().document("config/settings").set(Map.of("ads_provider", providers, "ad_unit_ids", unitIds));
    }

    /** Opens the drawer's Settings row (the fourth). */
    private static void openSettings(ActivityHome home) {
        AppDriver.click(home, R.id.btnDrawer);
        ((RecyclerView) home.findViewById(R.id.rvDrawerMenu)).getChildAt(3).performClick();
        AppDriver.idle(500);
    }

    /** The container is shown and holds a banner of that network with its ad loaded. */
    private static void assertBanner(Activity screen, int containerId, Class<? extends ViewGroup> network) {
        // Runs pending looper tasks so the banner load has completed before the container is
        // checked.
        AppDriver.idle(0);
        ViewGroup container = screen.findViewById(containerId);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(network.isInstance(container.getChildAt(0)));
        // The AdView holding exactly one child is what counts as a loaded ad.
        assertEquals(1, ((ViewGroup) container.getChildAt(0)).getChildCount());
    }
}
