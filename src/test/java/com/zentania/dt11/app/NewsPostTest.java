/*
 * Runs as an admin, with IS_ADMIN set in setUp, through PostNewsActivity in both modes: new from
 * the feed's add button and edit from a detail's admin button. submit fills the title and body,
 * clicks the submit control and idles so the save completes before NewsFeedTest.storedNews reads
 * the store back. Tests check the stored fields, the toast and whether the screen finishes,
 * including empty fields and a failing store.
 */
package com.zentania.dt11.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zentania.dt11.app.activities.ActivityHome;
import com.zentania.dt11.app.activities.NewsDetailActivity;
import com.zentania.dt11.app.activities.PostNewsActivity;
import com.zentania.dt11.app.fragments.NewsFeedFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.binding.PrefsManager;

/** Job: an admin posts news from the feed or edits it from its detail. */
@RunWith(RobolectricTestRunner.class)
public class NewsPostTest {

    /**
     * Set by openFeed, which each test calls before newPost or editRow.
     */
    private ActivityHome home;
    private NewsFeedFragment feed;

    @Before
    public void setUp() {
        AppDriver.reset();
        PrefsManager.getInstance().putBoolean("IS_ADMIN", true);
    }

    private void openFeed() {
        home = AppDriver.home();
        feed = NewsFeedTest.openFeed(home);
    }

    private PostNewsActivity newPost() {
        NewsFeedTest.addButton(feed).performClick();
        return (PostNewsActivity) AppDriver.next(home);
    }

    private PostNewsActivity editRow(int position) {
        NewsDetailActivity detail = NewsDetailTest.openRow(home, feed, position);
        ((ViewGroup) ((ViewGroup) detail.binding.myWebView.getParent()).getChildAt(5)).getChildAt(1).performClick();
        return (PostNewsActivity) AppDriver.next(detail);
    }

    private static void submit(PostNewsActivity post, String title, String body) {
        post.binding.etTitle.setText(title);
        post.binding.etBody.setText(body);
        ((ViewGroup) post.binding.etTitle.getParent()).getChildAt(2).performClick();
        AppDriver.idle(0);
    }

    @Test
    public void adminPostsNewsFromTheFeed() {
        openFeed();
        PostNewsActivity post = newPost();
        // before is read ahead of the save, so a timeStamp set at save time must be at least this
        // value.
        long before = System.currentTimeMillis();
        submit(post, "Cup final", "<p>Tonight at 8</p>");
        DocumentSnapshot stored = NewsFeedTest.storedNews().get(0);
        assertEquals("Cup final", stored.getData().get("title"));
        assertEquals("<p>Tonight at 8</p>", stored.getData().get("body"));
        assertTrue((Long) stored.getData().get("timeStamp") >= before);
        assertEquals("News posted", ShadowToast.getTextOfLatestToast());
        assertTrue(post.isFinishing());
    }

    @Test
    public void emptyTitleOrBodySavesNothing() {
        openFeed();
        PostNewsActivity post = newPost();
        // Each field is left empty in turn; neither submit stores a document, and the screen stays
        // open.
        submit(post, "Cup final", "");
        submit(post, "", "<p>Tonight at 8</p>");
        assertEquals(0, NewsFeedTest.storedNews().size());
        assertFalse(post.isFinishing());
    }

    @Test
    public void editOverwritesTheEditedNews() {
        // An edit keeps the document id and overwrites title, body and timeStamp, so the store
        // still holds one document.
        String id = NewsFeedTest.addNews("Draft", 60, null);
        openFeed();
        PostNewsActivity post = editRow(0);
        assertEquals("Draft", post.binding.etTitle.getText().toString());
        long before = System.currentTimeMillis();
        submit(post, "Final", "<p>Fixed</p>");
        assertEquals(1, NewsFeedTest.storedNews().size());
        DocumentSnapshot stored = NewsFeedTest.storedNews().get(0);
        assertEquals(id, stored.getId());
        assertEquals("Final", stored.getData().get("title"));
        assertTrue((Long) stored.getData().get("timeStamp") >= before);
        assertEquals("News posted", ShadowToast.getTextOfLatestToast());
        assertTrue(post.isFinishing());
    }

    @Test
    public void failedSaveShowsErrorAndStays() {
        NewsFeedTest.addNews("Draft", 60, null);
        openFeed();
        PostNewsActivity added = newPost();
        // Both screens are opened before failNextCalls is set, so only the saves fail;
        // ShadowToast.reset between them makes the second assertion prove that the edit showed its
        // own toast.
        PostNewsActivity edited = editRow(0);
        FirebaseFirestore.failNextCalls = true;
        try {
            submit(added, "Cup final", "<p>Tonight at 8</p>");
            assertEquals("Unexpected error occurred", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
            submit(edited, "Final", "<p>Fixed</p>");
            assertEquals("Unexpected error occurred", ShadowToast.getTextOfLatestToast());
        } finally {
            FirebaseFirestore.failNextCalls = false;
        }
        assertFalse(added.isFinishing());
        assertFalse(edited.isFinishing());
        assertEquals("Draft", NewsFeedTest.storedNews().get(0).getData().get("title"));
        assertEquals(1, NewsFeedTest.storedNews().size());
    }
}
