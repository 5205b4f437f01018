package com.zentania.dt11.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.newstar.md11.R;
import com.zentania.dt11.app.activities.ActivityHome;
import com.zentania.dt11.app.models.ModelGame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapters.ItemListAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class MatchListTest {

    @Before
    public void setUp() {
        AppDriver.reset();
    }

    /** Adds a match to the game's collection as the admin screen writes it; returns its document id. */
    static String addMatch(String game, String team1, String team2, long posted, long updated) {
        Map<String, Object> match = new HashMap<>();
        match.put("gameType", game);
        match.put("team1", Map.of("name", team1));
        match.put("team2", Map.of("name", team2));
        match.put("status", team1 + " won");
        match.put("date", 1700000000000L);
        match.put("datePosted", posted);
        match.put("dateUpdated", updated);
        match.put("claps", 4);
        match.put("details", "<b>Toss</b> won");
        match.put("detailsMd11", "<p>Playing XI</p>");
        Task<DocumentReference> added = FirebaseFirestore.getInstance().collection(game).add(match);
        AppDriver.idle(0);
        return added.getResult().getId();
    }

    /** The texts of every shown row, a row's texts joined by "|". */
    static List<String> rows(Activity home) {
        RecyclerView list = home.findViewById(R.id.rvDefault);
        List<String> rows = new ArrayList<>();
        for (int index = 0; index < list.getChildCount(); index++) {
            rows.add(texts(list.getChildAt(index)));
        }
        return rows;
    }

    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        for (int index = 0; view instanceof ViewGroup && index < ((ViewGroup) view).getChildCount(); index++) {
            String text = texts(((ViewGroup) view).getChildAt(index));
            if (!text.isEmpty()) {
                texts.append(texts.length() > 0 ? "|" : "").append(text);
            }
        }
        return texts.toString();
    }

    @Test
    public void tabsListEachGameNewestFirst() {
        addMatch("cricket", "India", "Nepal", 10, 0);
        String oman = addMatch("cricket", "Oman", "Kenya", 30, 0);
        addMatch("cricket", "Chad", "Peru", 20, 0);
        addMatch("football", "Ajax", "Porto", 5, 0);
        addMatch("football", "Lazio", "Inter", 1, 50);
        ActivityHome home = AppDriver.home();

        assertEquals(List.of("Oman|Kenya|14 Nov 2023|Oman won", "Chad|Peru|14 Nov 2023|Chad won",
                "India|Nepal|14 Nov 2023|India won"), rows(home));
        ArrayList<ModelGame> cached = App.getInstance().getGameCache().get("cricket");
        assertEquals(oman, cached.get(0).getId());
        assertEquals("Kenya", cached.get(0).getTeam2().getName());

        AppDriver.click(home, R.id.action_football);
        // Updated 50 goes before posted 5.
        assertEquals(List.of("Lazio|Inter|14 Nov 2023|Lazio won", "Ajax|Porto|14 Nov 2023|Ajax won"), rows(home));
        assertEquals(2, App.getInstance().getGameCache().get("football").size());
    }

    @Test
    public void listComesFromCacheUntilPulledToRefresh() throws Exception {
        addMatch("cricket", "India", "Nepal", 10, 0);
        ActivityHome home = AppDriver.home();
        addMatch("cricket", "Oman", "Kenya", 30, 0);

        AppDriver.click(home, R.id.action_kabaddi);
        AppDriver.click(home, R.id.action_cricket);
        assertEquals(List.of("India|Nepal|14 Nov 2023|India won"), rows(home));

        // The spinner's animation does not end under Robolectric, so the pull's end is played by its listener.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        AppDriver.idle(0);
        assertEquals(List.of("Oman|Kenya|14 Nov 2023|Oman won", "India|Nepal|14 Nov 2023|India won"), rows(home));
        assertEquals(2, App.getInstance().getGameCache().get("cricket").size());
    }

    @Test
    public void settingsHideBarItemsAndPlaceTheHomeBanner() {
        Map<String, Object> settings = new HashMap<>();
        settings.put("bottom_bar_menu", Map.of("Kabaddi", false, "Football", true));
        settings.put("ads_provider", Map.of("home", 2));
        settings.put("ad_unit_ids", Map.of("aui_home", "home-unit"));
        FirebaseFirestore.getInstance().document("config/settings").set(settings);
        ActivityHome home = AppDriver.home();

        assertEquals(View.GONE, home.findViewById(R.id.action_kabaddi).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.action_football).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.action_news).getVisibility());
        ViewGroup banner = home.findViewById(R.id.adContainer);
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void emptyListShowsTheGamePlaceholderAndOfflineTheOfflineState() {
        ActivityController<ActivityHome> controller = AppDriver.homeController();
        ActivityHome home = controller.get();
        assertState(home, R.drawable.ic_placeholder_cricket, "No matches currently");
        AppDriver.click(home, R.id.action_football);
        assertState(home, R.drawable.ic_placeholder_football, "No matches currently");
        AppDriver.click(home, R.id.action_kabaddi);
        assertState(home, R.drawable.ic_kabaddi, "No matches currently");
        assertTrue(home.findViewById(com.google.android.material.R.id.snackbar_text) == null);

        controller.pause();
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        controller.resume();
        AppDriver.idle(0);
        assertEquals("No internet connection",
                ((TextView) home.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        AppDriver.click(home, R.id.action_cricket);
        assertState(home, R.drawable.ic_offline, "No internet");
        assertEquals("Please check your internet connection and try again.",
                ((TextView) home.findViewById(R.id.tvMsgNothing)).getText().toString());
    }

    private static void assertState(Activity home, int image, String title) {
        assertEquals(View.VISIBLE, home.findViewById(R.id.flParentNothing).getVisibility());
        assertEquals(title, ((TextView) home.findViewById(R.id.tvTitleNothing)).getText().toString());
        ImageView icon = home.findViewById(R.id.ivNothing);
        assertEquals(image, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(0, ((ItemListAdapter<?>) ((RecyclerView) home.findViewById(R.id.rvDefault)).getAdapter()).getItemCount());
    }
}
