/*
 * Drives the home screen's drawer into the Ask me and Feedback pages under Robolectric and checks
 * what a user sees and which intents leave the app. Each test writes its help documents or the
 * config/settings document to Firestore before AppDriver.home() builds the screen, so the pages
 * find that data once AppDriver.idle(0) runs. The email tests click once with no mail app
 * installed, expecting a toast and no started activity. They then register a mailto: handler
 * through installEmailApp and click again to read the Intent that was sent. scrollToContactSupport
 * is shared by the empty and the filled Ask me tests.
 */
package com.zentania.dt11.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.newstar.md11.R;
import com.zentania.dt11.app.activities.ActivityHome;
import com.zentania.dt11.app.activities.FaqDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import app.ui.fragment.FragmentType;

/** Ask me (the FAQ list and its detail) and Feedback: both write to support by email. */
@RunWith(RobolectricTestRunner.class)
public class MenuSupportTest {

    @Before
    public void setUp() {
        // Called first in every test here, before any document is written, so each test begins
        // from the state AppDriver.reset() sets up; the empty-state test depends on no help
        // documents being left over.
        AppDriver.reset();
        // As on a device, an Intent that no installed app handles cannot be started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @Test
    public void askMeListsHelpByIdAndOpensTheTappedOne() {
        // Document ids sort the other way round, so only ordering by the "id" field gives 1, 2.
        help("a", 2, "Scores", "Scores refresh every minute.");
        help("b", 1, "Sign in", "Use Google or Facebook.");
        ActivityHome home = AppDriver.home();
        AppDriver.drawer(home, FragmentType.FragmentAskMe);
        // Checked before idle(0) on purpose: while the help query has not answered, the loader
        // pbNothing is visible.
        assertEquals(View.VISIBLE, home.findViewById(R.id.pbNothing).getVisibility());
        AppDriver.idle(0);
        RecyclerView rows = home.findViewById(R.id.rvDefault);
        // With two documents loaded, the empty-state parent llParentNothing is hidden, and each
        // row's first child is its title TextView, which the next lines read.
        assertEquals(View.GONE, home.findViewById(R.id.llParentNothing).getVisibility());
        assertEquals(2, rows.getChildCount());
        // Worked order: document b holds id 1 and document a holds id 2, so row 0 must be Sign in
        // and row 1 Scores.
        assertEquals("Sign in", ((TextView) ((ViewGroup) rows.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals("Scores", ((TextView) ((ViewGroup) rows.getChildAt(1)).getChildAt(0)).getText().toString());

        // Tapping a title must both log a FirebaseAnalytics entry containing read_faq and start
        // FaqDetailActivity, which AppDriver.next returns.
        AppDriver.clickText(home, "Scores");
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.contains("read_faq")));
        Activity faq = AppDriver.next(home);
        assertTrue(faq instanceof FaqDetailActivity);
        assertTrue(AppDriver.findText(faq.getWindow().getDecorView(), "Scores").isShown());
        assertTrue(AppDriver.findText(faq.getWindow().getDecorView(), "Scores refresh every minute.").isShown());
        // The back icon on the detail is tinted white, and tapping it must finish the detail
        // screen.
        assertEquals(Color.WHITE, ((ImageView) faq.findViewById(R.id.iv_back)).getImageTintList().getDefaultColor());
        AppDriver.click(faq, R.id.iv_back);
        assertTrue(faq.isFinishing());
    }

    @Test
    public void askMeWithoutHelpShowsTheEmptyState() {
        // With no help documents, flParentNothing is GONE as soon as the page opens. After the
        // load the loader hides, tvTitleNothing shows, and the contact link must still be
        // reachable by scrolling.
        ActivityHome home = AppDriver.home();
        AppDriver.drawer(home, FragmentType.FragmentAskMe);
        assertEquals(View.GONE, home.findViewById(R.id.flParentNothing).getVisibility());
        AppDriver.idle(0);
        assertEquals(View.GONE, home.findViewById(R.id.pbNothing).getVisibility());
        assertTrue(home.findViewById(R.id.tvTitleNothing).isShown());
        scrollToContactSupport(home);
    }

    @Test
    public void askMeSupportEmailsTheSettingsAddressOrSaysThereIsNoEmailApp() {
        // The settings document's support_email field supplies the address that the Ask me link
        // mails to.
        Map<String, Object> settings = new HashMap<>();
        settings.put("support_email", "help@league.example");
        FirebaseFirestore.getInstance().document("config/settings").set(settings);
        // Three help rows are written so the contact link sits below a filled list rather than the
        // empty state.
        help("a", 1, "Scores", "Scores refresh every minute.");
        help("b", 2, "Sign in", "Use Google or Facebook.");
        help("c", 3, "Alerts", "Turn on topics in settings.");
        ActivityHome home = AppDriver.home();
        AppDriver.drawer(home, FragmentType.FragmentAskMe);
        AppDriver.idle(0);

        // First click, with no mailto handler registered: expect the no-email-client toast and no
        // started activity, which checkActivities(true) makes possible.
        scrollToContactSupport(home);
        AppDriver.clickText(home, home.getString(R.string.contact_support));
        assertEquals(home.getString(R.string.msg_no_email_client), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // Once a handler exists, the same click resolves; its data is mailto: plus the
        // support_email value, and the subject is fixed.
        installEmailApp();
        AppDriver.clickText(home, home.getString(R.string.contact_support));
        Intent email = shadowOf(home).getNextStartedActivity();
        assertEquals("mailto:help@league.example", email.getDataString());
        assertEquals("Sports News Help", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void feedbackEmailsTheBuiltInAddressOrSaysThereIsNoEmailApp() {
        // Unlike Ask me, Feedback reads no settings document: its address is built in, and it
        // sends with ACTION_SENDTO.
        ActivityHome home = AppDriver.home();
        AppDriver.drawer(home, FragmentType.FragmentFeedback);
        AppDriver.idle(0);

        AppDriver.clickText(home, home.getString(R.string.send_feedback));
        assertEquals(home.getString(R.string.msg_no_email_client), ShadowToast.getTextOfLatestToast());

        installEmailApp();
        AppDriver.clickText(home, home.getString(R.string.send_feedback));
        Intent email = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:support@mail.example", email.getDataString());
        assertEquals("Sports News Feedback / Bug Report", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /**
     * Writes one help document under documentId; id is stored as a separate field so that ordering
     * by it can differ from document-id order. title and body are what the row and the detail
     * screen show.
     */
    private static void help(String documentId, int id, String title, String body) {
        Map<String, Object> help = new HashMap<>();
        help.put("id", id);
        help.put("title", title);
        help.put("body", body);
        FirebaseFirestore.getInstance().collection("help").document(documentId).set(help);
    }

    /** Scrolls Ask me down to its "Contact support" link as a user would; the link must then lie wholly on screen. */
    private static void scrollToContactSupport(ActivityHome home) {
        // Precondition: the link must sit inside a NestedScrollView, since the loop climbs parents
        // until it meets one.
        View link = AppDriver.findText(home.getWindow().getDecorView(), home.getString(R.string.contact_support));
        View scroll = link;
        while (!(scroll instanceof NestedScrollView)) {
            scroll = (View) scroll.getParent();
        }
        // Scrolling by the child's full height asks for more than the scroll range;
        // NestedScrollView clamps it to the bottom.
        scroll.scrollTo(0, ((NestedScrollView) scroll).getChildAt(0).getHeight());
        AppDriver.idle(0);
        // getGlobalVisibleRect returns false when nothing is visible; equal heights mean no part
        // of the link is clipped, and the height check stops a zero-height link from passing
        // trivially.
        Rect shown = new Rect();
        assertTrue(link.getHeight() > 0);
        assertTrue(link.getGlobalVisibleRect(shown));
        assertEquals(link.getHeight(), shown.height());
    }

    /** Installs an app that writes mailto: emails. */
    private static void installEmailApp() {
        // The activity is added first and then given a filter for ACTION_SENDTO, CATEGORY_DEFAULT
        // and the mailto scheme; without CATEGORY_DEFAULT an implicit startActivity would not
        // resolve to it.
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(mail, filter);
    }
}
