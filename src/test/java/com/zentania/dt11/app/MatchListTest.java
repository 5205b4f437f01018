/*
 * Robolectric tests of the home screen's match list: each game tab lists the matches stored in
 * that game's Firestore collection, and the app keeps the loaded list in a per-game cache.
 * addMatch and read go straight to Firestore and let the driver idle before reading the task
 * result, while texts flattens a view tree into one "|"-joined string that the tests compare
 * whole. Each test seeds its data before opening home, because what is stored at that moment is
 * what the first list shows. A config/settings document controls which bar items show and where
 * the home banner goes. An empty list, or one loaded while offline, shows a placeholder image and
 * text instead of rows.
 */
package com.zentania.dt11.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.newstar.md11.R;
import com.zentania.dt11.app.activities.ActivityHome;
import com.zentania.dt11.app.models.ModelGame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

/**
 * The screen is given a height of 1500dp, so a list of several rows has room to be laid out and
 * every row reaches texts().
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class MatchListTest {

    @Before
    public void setUp() {
        // Runs before every test, so each test starts from AppDriver's reset state rather than
        // from what an earlier test stored or cached.
        AppDriver.reset();
    }

    /** Adds a match to the game's collection as the admin screen writes it; returns its document id. */
    static String addMatch(String game, String team1, String team2, long posted, long updated) {
        // Every match gets the same date, so rows differ only in teams and status, and only
        // datePosted and dateUpdated decide the order. The status is built from team1, so a row's
        // last text can be predicted: "India" gives "India won".
        Task<DocumentReference> added = FirebaseFirestore.getInstance().collection(game).add(Map.of("gameType", game,
                "team1", Map.of("name", team1), "team2", Map.of("name", team2), "status", team1 + " won",
                "date", 1700000000000L, "datePosted", posted, "dateUpdated", updated, "claps", 4,
                "details", "<b>Toss</b> won", "detailsMd11", "<p>Playing XI</p>"));
        // getResult() is read only after the idle call, so the add task has finished by then. On
        // an unfinished task, getResult() throws instead of returning the new document.
        AppDriver.idle(0);
        return added.getResult().getId();
    }

    /** The game's stored matches. */
    static QuerySnapshot read(String game) {
        Task<QuerySnapshot> read = FirebaseFirestore.getInstance().collection(game).get();
        // Same order as in addMatch: the query task must finish before its result is read.
        AppDriver.idle(0);
        return read.getResult();
    }

    /** The shown texts under the view, joined by "|" (a list's rows one after another). */
    static String texts(View view) {
        // A TextView ends the recursion and returns its own text, even when that text is empty.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        // The loop runs only for ViewGroups, so any other kind of view gives "".
        for (int index = 0; view instanceof ViewGroup && index < ((ViewGroup) view).getChildCount(); index++) {
            String text = texts(((ViewGroup) view).getChildAt(index));
            // Empty texts are skipped, so no doubled separators appear. For example, children
            // giving "A", "" and "B" join to "A|B".
            if (!text.isEmpty()) {
                // The separator goes only between texts, never before the first one.
                texts.append(texts.length() > 0 ? "|" : "").append(text);
            }
        }
        return texts.toString();
    }

    @Test
    public void tabsListEachGameNewestFirst() {
        // datePosted values 10, 30 and 20 are added out of order, so the list must sort them
        // rather than keep insertion order.
        addMatch("cricket", "India", "Nepal", 10, 0);
        String oman = addMatch("cricket", "Oman", "Kenya", 30, 0);
        addMatch("cricket", "Chad", "Peru", 20, 0);
        addMatch("football", "Ajax", "Porto", 5, 0);
        // Lazio was posted earliest (1) but updated at 50.
        addMatch("football", "Lazio", "Inter", 1, 50);
        ActivityHome home = AppDriver.home();

        // Rows run Oman (30), Chad (20), India (10), with datePosted descending. Each row
        // contributes team1, team2, the date and the status.
        assertEquals("Oman|Kenya|14 Nov 2023|Oman won|Chad|Peru|14 Nov 2023|Chad won|India|Nepal|14 Nov 2023|India won",
                texts(home.findViewById(R.id.rvDefault)));
        // The add button is for admins only.
        assertEquals(View.GONE, ((ViewGroup) home.findViewById(R.id.swipeRefreshLayout).getParent()).getChildAt(2).getVisibility());
        // The cache keeps the cricket list in shown order, so its first entry is the Oman match,
        // carrying the document id that addMatch returned.
        ModelGame cached = App.getInstance().getGameCache().get("cricket").get(0);
        assertEquals(oman + " Kenya", cached.getId() + " " + cached.getTeam2().getName());

        AppDriver.click(home, R.id.action_football);
        // Updated 50 goes before posted 5.
        assertEquals("Lazio|Inter|14 Nov 2023|Lazio won|Ajax|Porto|14 Nov 2023|Ajax won", texts(home.findViewById(R.id.rvDefault)));
        // Opening the football tab loads its two matches into the cache alongside cricket.
        assertEquals(2, App.getInstance().getGameCache().get("football").size());
    }

    @Test
    public void listComesFromCacheUntilPulledToRefresh() throws Exception {
        addMatch("cricket", "India", "Nepal", 10, 0);
        ActivityHome home = AppDriver.home();
        // This match is stored after home has already loaded cricket, so only a refresh can bring
        // it in.
        addMatch("cricket", "Oman", "Kenya", 30, 0);

        // Leaving the tab and coming back shows the cached list, which still lacks Oman. So a tab
        // switch alone does not read Firestore again.
        AppDriver.click(home, R.id.action_kabaddi);
        AppDriver.click(home, R.id.action_cricket);
        assertEquals("India|Nepal|14 Nov 2023|India won", texts(home.findViewById(R.id.rvDefault)));

        // The spinner's animation does not end under Robolectric, so the pull's end is played by its listener.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is private in SwipeRefreshLayout, so reflection must unlock it before the
        // app's refresh handler can be read and called.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        AppDriver.idle(0);
        // After the refresh, the list is read again: Oman (posted 30) now comes first, and the
        // cache holds both matches.
        assertEquals("Oman|Kenya|14 Nov 2023|Oman won|India|Nepal|14 Nov 2023|India won", texts(home.findViewById(R.id.rvDefault)));
        assertEquals(2, App.getInstance().getGameCache().get("cricket").size());
    }

    @Test
    public void settingsHideBarItemsAndPlaceTheHomeBanner() {
        // Kabaddi is set to false and Football to true. News is left out of bottom_bar_menu. The
        // home placement is given provider 2 and an ad unit id.
        FirebaseFirestore.getInstance().document("config/settings").set(Map.of(
                "bottom_bar_menu", Map.of("Kabaddi", false, "Football", true),
                "ads_provider", Map.of("home", 2), "ad_unit_ids", Map.of("aui_home", "home-unit")));
        ActivityHome home = AppDriver.home();

        assertEquals(View.GONE, home.findViewById(R.id.action_kabaddi).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.action_football).getVisibility());
        // News has no entry in bottom_bar_menu and stays visible, so only an explicit false hides
        // an item.
        assertEquals(View.VISIBLE, home.findViewById(R.id.action_news).getVisibility());
        // With these settings, the home banner container holds an AdView as its first child.
        assertTrue(((ViewGroup) home.findViewById(R.id.adContainer)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void emptyListShowsTheGamePlaceholderAndOfflineTheOfflineState() {
        // The controller is kept so the same activity can later be paused and resumed.
        ActivityController<ActivityHome> controller = AppDriver.homeController();
        ActivityHome home = controller.get();
        // Nothing was seeded, so every tab shows the same empty text and differs only in its
        // image.
        String empty = "No matches currently|There are no matches to show right now. Please check back later.";
        assertState(home, R.drawable.ic_placeholder_cricket, empty);
        AppDriver.click(home, R.id.action_football);
        assertState(home, R.drawable.ic_placeholder_football, empty);
        AppDriver.click(home, R.id.action_kabaddi);
        // The kabaddi tab's empty image is ic_kabaddi, not a placeholder drawable like the other
        // two tabs.
        assertState(home, R.drawable.ic_kabaddi, empty);
        // While a network is present, no snackbar is shown.
        assertNull(home.findViewById(com.google.android.material.R.id.snackbar_text));

        // The network is dropped between pause and resume, and the offline snackbar appears only
        // after the resume.
        controller.pause();
        // A null active network info is what the app reads as having no connection.
        shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        controller.resume();
        AppDriver.idle(0);
        assertEquals("No internet connection",
                ((TextView) home.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        AppDriver.click(home, R.id.action_cricket);
        // Switching tabs while offline shows ic_offline and the offline text, instead of the tab's
        // empty placeholder.
        assertState(home, R.drawable.ic_offline, "No internet|Please check your internet connection and try again.");
    }

    private static void assertState(Activity home, int image, String texts) {
        assertEquals(texts, texts(home.findViewById(R.id.flParentNothing)));
        // Drawables are compared by the resource id they were created from, since the drawable
        // objects themselves differ.
        assertEquals(image, shadowOf(((ImageView) home.findViewById(R.id.ivNothing)).getDrawable()).getCreatedFromResId());
        // While a placeholder is shown, the list has no rows to contribute text.
        assertEquals("", texts(home.findViewById(R.id.rvDefault)));
    }
}
