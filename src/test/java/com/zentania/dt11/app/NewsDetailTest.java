/*
 * Checks NewsDetailActivity as reached from the News feed: the title, the formatted time, the
 * image, the HTML body, the share row and the admin-only buttons. Tests write news documents,
 * build home, open the feed with NewsFeedTest.openFeed and start the detail by clicking a row
 * through openRow. Views are reached by position inside the column that holds the web view, so
 * column and share depend on the layout's child order, with index 4 the share row and 5 the admin
 * buttons. install registers packages with the shadow package manager so that the WhatsApp and
 * Facebook icons appear.
 */
package com.zentania.dt11.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.newstar.md11.R;
import com.zentania.dt11.app.activities.ActivityHome;
import com.zentania.dt11.app.activities.NewsDetailActivity;
import com.zentania.dt11.app.activities.PostNewsActivity;
import com.zentania.dt11.app.fragments.NewsFeedFragment;
import com.zentania.dt11.app.models.ModelNews;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import app.binding.PrefsManager;

/** Job: the news detail screen, its sharing and the admin's delete and edit. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {

    /**
     * Expected share text: the title, the body with its HTML tags removed (<b>last</b> becomes
     * last), a blank line, a fixed promotion line and the store link, joined by newlines.
     */
    private static final String SHARED = "Late goal\nGoal #2 in the last minute, 100% deserved\n\nSee more on Sports News\n"
            + "https://play.google.com/store/apps/details?id=com.newstar.md11";

    @Before
    public void setUp() {
        AppDriver.reset();
    }

    /** Opens the feed's row at that position and returns the detail screen it starts. */
    static NewsDetailActivity openRow(ActivityHome home, NewsFeedFragment feed, int position) {
        feed.binding.rvDefault.getChildAt(position).performClick();
        return (NewsDetailActivity) AppDriver.next(home);
    }

    /** The detail's column: title, time, image, web view, share icons, admin buttons. */
    private static ViewGroup column(NewsDetailActivity detail) {
        return (ViewGroup) detail.binding.myWebView.getParent();
    }

    private static View share(NewsDetailActivity detail, int icon) {
        // icon indexes the share row; the tests use 0 for WhatsApp, 1 for Facebook and 2 for the
        // generic share.
        return ((ViewGroup) column(detail).getChildAt(4)).getChildAt(icon);
    }

    private static void install(String packageName) {
        // applicationInfo carries the same package name, so package-manager lookups for that name
        // find an installed app.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void detailShowsNewsAndSharesItWithAnyApp() {
        Map<String, Object> news = new HashMap<>();
        news.put("title", "Late goal");
        news.put("body", "Goal #2 in the <b>last</b> minute, 100% deserved");
        news.put("image", "android.resource://com.newstar.md11/drawable/ic_news");
        // Built in the default time zone, 14:30 on March 5 is expected back as Mar 05, 2:30 PM,
        // with a zero-padded day and a 12-hour clock.
        news.put("timeStamp", new GregorianCalendar(2024, Calendar.MARCH, 5, 14, 30).getTimeInMillis());
        FirebaseFirestore.getInstance().collection("news").add(news);
        ActivityHome home = AppDriver.home();
        NewsDetailActivity detail = openRow(home, NewsFeedTest.openFeed(home), 0);

        ViewGroup column = column(detail);
        assertEquals("Late goal", ((TextView) column.getChildAt(0)).getText().toString());
        assertEquals("Mar 05, 2:30 PM", ((TextView) column.getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, column.getChildAt(2).getVisibility());
        // The web view gets the body unchanged, tags included, as text/html, while the share text
        // strips them.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(detail.binding.myWebView).getLastLoadDataWithBaseURL();
        assertEquals("Goal #2 in the <b>last</b> minute, 100% deserved", page.data);
        assertEquals("text/html", page.mimeType);
        // IS_ADMIN is never set in this test, so the admin row stays GONE.
        assertEquals(View.GONE, column.getChildAt(5).getVisibility());
        assertEquals(Color.WHITE, ((ImageView) detail.findViewById(R.id.iv_back)).getImageTintList().getDefaultColor());

        share(detail, 2).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        // A null package means ACTION_SEND is not pinned to one app, so any installed app that
        // accepts it can take it.
        assertNull(intent.getPackage());
        assertEquals("Update from Sports News", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(SHARED, intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void whatsAppAndFacebookShowOnlyWhenInstalled() {
        // The null image makes the image view GONE, and with neither package installed both icons
        // are GONE.
        NewsFeedTest.addNews("Late goal", 3, null);
        ActivityHome home = AppDriver.home();
        NewsFeedFragment feed = NewsFeedTest.openFeed(home);
        NewsDetailActivity detail = openRow(home, feed, 0);
        assertEquals(View.GONE, share(detail, 0).getVisibility());
        assertEquals(View.GONE, share(detail, 1).getVisibility());
        assertEquals(View.GONE, column(detail).getChildAt(2).getVisibility());

        install("com.whatsapp");
        install("com.facebook.katana");
        // The detail is opened again after installing, so the new screen checks the installed
        // packages and each icon starts an Intent pinned to its package.
        detail = openRow(home, feed, 0);
        share(detail, 0).performClick();
        Intent whatsApp = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertTrue(whatsApp.getStringExtra(Intent.EXTRA_TEXT).startsWith("Late goal\n"));
        share(detail, 1).performClick();
        assertEquals("com.facebook.katana", shadowOf(detail).getNextStartedActivity().getPackage());
    }

    @Test
    public void adminDeletesNewsOrOpensItForEditing() {
        // Kept is 10 minutes old and Gone 1 minute, so newest-first order puts Gone at row 0 and
        // Kept at row 1.
        String kept = NewsFeedTest.addNews("Kept", 10, null);
        NewsFeedTest.addNews("Gone", 1, null);
        // IS_ADMIN is set before home is built, so the detail shows its admin row.
        PrefsManager.getInstance().putBoolean("IS_ADMIN", true);
        ActivityHome home = AppDriver.home();
        NewsFeedFragment feed = NewsFeedTest.openFeed(home);

        NewsDetailActivity detail = openRow(home, feed, 0);
        ViewGroup adminButtons = (ViewGroup) column(detail).getChildAt(5);
        assertEquals(View.VISIBLE, adminButtons.getVisibility());
        // Child 0 deletes: after idle(0) the store holds only Kept, a confirmation toast shows and
        // the detail finishes.
        adminButtons.getChildAt(0).performClick();
        AppDriver.idle(0);
        assertEquals(1, NewsFeedTest.storedNews().size());
        assertEquals(kept, NewsFeedTest.storedNews().get(0).getId());
        assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());

        // The feed still shows both rows from its first load, so Kept remains at position 1.
        detail = openRow(home, feed, 1);
        ((ViewGroup) column(detail).getChildAt(5)).getChildAt(1).performClick();
        // Child 1 edits: it starts PostNewsActivity with the ModelNews under PUT_EXTRA_BUNDLE and
        // finishes the detail.
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(PostNewsActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(kept, ((ModelNews) edit.getSerializableExtra("PUT_EXTRA_BUNDLE")).getId());
        assertTrue(detail.isFinishing());
    }
}
