/*
 * Hosts a NewsFragment in home's fragment container through FragmentNavigator and checks that it
 * follows live changes to the news collection. One test adds and then deletes a document and
 * expects the list to redraw after each change with no manual reload. The other counts the
 * fragment's 'Current data' log lines to show that no snapshot events are handled after a back
 * press removes it.
 */
package com.zentania.dt11.app;

import static org.junit.Assert.assertEquals;


import com.google.firebase.firestore.FirebaseFirestore;
import com.zentania.dt11.app.activities.ActivityHome;
import com.zentania.dt11.app.fragments.NewsFragment;
import com.zentania.dt11.app.utils.FragmentNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Job: NewsFragment, the news list kept beside the feed, hosted in home's container. */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    @Before
    public void setUp() {
        AppDriver.reset();
    }

    private static NewsFragment host(ActivityHome home) {
        NewsFragment news = new NewsFragment();
        FragmentNavigator.INSTANCE.showFragment(home.getSupportFragmentManager(), news, "news", null, false, false, false);
        // idle(0) lets the fragment attach and its first snapshot arrive before any test reads the
        // rows.
        AppDriver.idle(0);
        return news;
    }

    private static long snapshotEvents() {
        // Counts NewsFragment log lines starting with 'Current data', one for each snapshot the
        // listener handles.
        return ShadowLog.getLogsForTag("NewsFragment").stream().filter(log -> log.msg.startsWith("Current data")).count();
    }

    @Test
    public void hostedInHomeListsNewsAndReloadsOnEveryChange() {
        NewsFeedTest.addNews("Old", 30, null);
        NewsFragment news = host(AppDriver.home());
        assertEquals("Old 30 minutes ago; ", NewsFeedTest.rows(news.binding.includedRecycler.recyclerView));

        String id = NewsFeedTest.addNews("New", 1, null);
        // No reload is triggered here; the redraw must come from the snapshot listener alone.
        AppDriver.idle(0);
        assertEquals("New 1 minute ago; Old 30 minutes ago; ", NewsFeedTest.rows(news.binding.includedRecycler.recyclerView));

        FirebaseFirestore.getInstance().collection("news").document(id).delete();
        AppDriver.idle(0);
        assertEquals("Old 30 minutes ago; ", NewsFeedTest.rows(news.binding.includedRecycler.recyclerView));
    }

    @Test
    public void snapshotListenerIsRemovedWithTheView() {
        ActivityHome home = AppDriver.home();
        host(home);
        // The count is taken only after the back press has been processed, so a later add must
        // leave it unchanged.
        home.onBackPressed();
        AppDriver.idle(0);
        long before = snapshotEvents();
        NewsFeedTest.addNews("Later", 0, null);
        AppDriver.idle(0);
        assertEquals(before, snapshotEvents());
    }
}
