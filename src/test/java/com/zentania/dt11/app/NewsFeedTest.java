/*
 * Covers the News tab of the home screen's bottom bar: row order and relative times, opening a
 * row, pull-to-refresh with and without a failing store, the empty placeholder, the admin add
 * button and the banner ad. Its static helpers write and read news documents, open the tab, render
 * the rows as one comparable string and simulate a pull gesture. NewsDetailTest, NewsFragmentTest
 * and NewsPostTest call these helpers too. Documents are written before AppDriver.home() when the
 * first load must see them, and after it when a refresh or a listener must pick them up.
 */
package com.zentania.dt11.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.newstar.md11.R;
import com.zentania.dt11.app.activities.ActivityHome;
import com.zentania.dt11.app.activities.NewsDetailActivity;
import com.zentania.dt11.app.activities.PostNewsActivity;
import com.zentania.dt11.app.fragments.NewsFeedFragment;
import com.zentania.dt11.app.fragments.SportsHomeFragment;
import com.zentania.dt11.app.models.ModelNews;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.binding.PrefsManager;

/** Job: the bottom bar's News tab (NewsFeedFragment). Its static helpers serve the other News tests too. */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {

    @Before
    public void setUp() {
        AppDriver.reset();
    }

    /** Writes a news document as the admin screen would; returns its id. */
    static String addNews(String title, long minutesAgo, String image) {
        // timeStamp is epoch milliseconds, minutesAgo minutes before now: for example minutesAgo
        // 60 gives now minus 3,600,000, shown as 1 hour ago. The body wraps the title in HTML.
        Map<String, Object> news = new HashMap<>();
        news.put("title", title);
        news.put("body", "<p>About <b>" + title + "</b></p>");
        news.put("image", image);
        news.put("timeStamp", System.currentTimeMillis() - minutesAgo * 60_000L);
        // document() creates the auto id locally, so the id can be returned without waiting for
        // the write.
        DocumentReference document = FirebaseFirestore.getInstance().collection("news").document();
        document.set(news);
        return document.getId();
    }

    /** The news documents stored now, newest first. */
    static List<DocumentSnapshot> storedNews() {
        // Newest-first by timeStamp matches the feed; idle(0) must run before getResult, because
        // getResult throws on a task that has not completed.
        Task<QuerySnapshot> task = FirebaseFirestore.getInstance().collection("news").orderBy("timeStamp", Query.Direction.DESCENDING).get();
        AppDriver.idle(0);
        return task.getResult().getDocuments();
    }

    /** Opens the bottom bar's News tab on home and returns the feed shown. */
    static NewsFeedFragment openFeed(ActivityHome home) {
        AppDriver.click(home, R.id.action_news);
        // The feed is read through the newsFrag field of the SportsHomeFragment tagged
        // drawer_home, so that fragment must be attached under that tag.
        SportsHomeFragment sports = (SportsHomeFragment) home.getSupportFragmentManager().findFragmentByTag("drawer_home");
        return sports.newsFrag;
    }

    /** The title and time text of each row on screen, in order. */
    static String rows(RecyclerView list) {
        StringBuilder texts = new StringBuilder();
        for (int index = 0; index < list.getChildCount(); index++) {
            // Each row's first child is a card whose children are 0 image, 1 title and 2 time. For
            // example the result is 'New 2 minutes ago +image; Old 1 hour ago; ', with ' +image'
            // only when the image view is VISIBLE.
            ViewGroup card = (ViewGroup) ((ViewGroup) list.getChildAt(index)).getChildAt(0);
            texts.append(((TextView) card.getChildAt(1)).getText()).append(" ")
                    .append(((TextView) card.getChildAt(2)).getText()).append(card.getChildAt(0).getVisibility() == View.VISIBLE ? " +image" : "")
                    .append("; ");
        }
        return texts.toString();
    }

    /** The feed's add button, the last view over the list. */
    static View addButton(NewsFeedFragment feed) {
        // Relies on the add button being the last child of the frame that holds
        // swipeRefreshLayout.
        ViewGroup frame = (ViewGroup) feed.binding.swipeRefreshLayout.getParent();
        return frame.getChildAt(frame.getChildCount() - 1);
    }

    /** Drags the list down by hand, as a user pulls to refresh, and lets the reload answer. */
    static void pull(SwipeRefreshLayout swipe) {
        long time = SystemClock.uptimeMillis();
        // All events share one timestamp. The pointer goes down at y 10, moves through nine steps
        // from 50 to 850 and lifts at 850, a drag long enough for the layout to start refreshing.
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 50; y <= 850; y += 100) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, 850, 0));
        // The spinner's move-into-place animation calls the refresh listener at its end. It advances only as the
        // spinner is drawn, which Robolectric does not do, so it is cut to no length and drawn twice (an ended
        // animation reports one more frame before it finishes).
        View spinner = swipe.getChildAt(swipe.getChildCount() - 1);
        // getAnimation() is read right after the UP event, while the move-into-place animation is
        // still set on the spinner, the layout's last child.
        spinner.getAnimation().setDuration(0);
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        swipe.draw(canvas);
        swipe.draw(canvas);
        AppDriver.idle(0);
    }

    @Test
    public void newsTabListsNewsNewestFirst() {
        // Old at 60 minutes reads 1 hour ago, and only New has an image, so only its row gets
        // +image.
        addNews("Old", 60, null);
        addNews("New", 2, "android.resource://com.newstar.md11/drawable/ic_news");
        ActivityHome home = AppDriver.home();
        NewsFeedFragment feed = openFeed(home);
        assertEquals("New 2 minutes ago +image; Old 1 hour ago; ", rows(feed.binding.rvDefault));
    }

    @Test
    public void rowOpensDetailWithDocumentId() {
        String id = addNews("Final", 5, null);
        ActivityHome home = AppDriver.home();
        NewsFeedFragment feed = openFeed(home);
        // The row click passes a ModelNews under PUT_EXTRA_BUNDLE whose id is the Firestore
        // document id that addNews returned.
        feed.binding.rvDefault.getChildAt(0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        ModelNews news = (ModelNews) intent.getSerializableExtra("PUT_EXTRA_BUNDLE");
        assertEquals(id, news.getId());
        assertEquals("Final", news.getTitle());
    }

    @Test
    public void pullToRefreshReplacesRowsAndFailedLoadKeepsThem() {
        addNews("First", 10, null);
        ActivityHome home = AppDriver.home();
        NewsFeedFragment feed = openFeed(home);
        // Second is added after the first load, so it shows only after the pull, above First
        // because it is newer.
        addNews("Second", 1, null);
        pull(feed.binding.swipeRefreshLayout);
        assertEquals("Second 1 minute ago; First 10 minutes ago; ", rows(feed.binding.rvDefault));

        addNews("Third", 0, null);
        // failNextCalls is cleared in finally so that a failure inside pull cannot leave later
        // store calls failing.
        FirebaseFirestore.failNextCalls = true;
        try {
            pull(feed.binding.swipeRefreshLayout);
        } finally {
            FirebaseFirestore.failNextCalls = false;
        }
        // The failed reload keeps the two earlier rows, stops the spinner and logs exactly one
        // error under the NewsFeedFragment tag.
        assertEquals(2, feed.binding.rvDefault.getAdapter().getItemCount());
        assertFalse(feed.binding.swipeRefreshLayout.isRefreshing());
        assertEquals(1, ShadowLog.getLogsForTag("NewsFeedFragment").stream().filter(log -> log.type == Log.ERROR).count());
    }

    @Test
    public void emptyFeedShowsNewsPlaceholderAndNoAddButtonForUsers() {
        // No IS_ADMIN is set here, so the add button is GONE, and the empty placeholder uses the
        // news-specific title and message strings.
        ActivityHome home = AppDriver.home();
        NewsFeedFragment feed = openFeed(home);
        assertEquals(View.GONE, addButton(feed).getVisibility());
        View root = feed.binding.getRoot();
        assertEquals(View.VISIBLE, root.findViewById(R.id.flParentNothing).getVisibility());
        assertEquals(home.getString(R.string.title_nodata_news), ((TextView) root.findViewById(R.id.tvTitleNothing)).getText().toString());
        assertEquals(home.getString(R.string.msg_nodata_news), ((TextView) root.findViewById(R.id.tvMsgNothing)).getText().toString());
    }

    @Test
    public void addButtonOpensPostNewsForAdmins() {
        PrefsManager.getInstance().putBoolean("IS_ADMIN", true);
        ActivityHome home = AppDriver.home();
        View button = addButton(openFeed(home));
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertEquals(PostNewsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newsBannerAdIsAskedFor() {
        Map<String, Object> settings = new HashMap<>();
        // ad_unit_ids maps placement keys to unit ids; the fui_news key gives the id that the
        // first child of bannerContainer, an Audience Network AdView, must use.
        settings.put("ad_unit_ids", Map.of("fui_news", "news-unit"));
        FirebaseFirestore.getInstance().document("config/settings").set(settings);
        LinearLayout banner = openFeed(AppDriver.home()).binding.bannerContainer;
        assertEquals("news-unit", ((com.facebook.ads.AdView) banner.getChildAt(0)).getPlacementId());
    }
}
