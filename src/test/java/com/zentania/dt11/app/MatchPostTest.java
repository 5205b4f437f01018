/*
 * Robolectric tests of an admin posting a new match and editing an existing one through
 * PostMatchActivity. setUp stores the admin flag before any screen opens, so the list's add button
 * and the detail screen's edit entry are available. field and find locate form inputs by their
 * hint text with a depth-first search. submit clicks a button found by its position next to the
 * paid-details field. failingSubmit raises FirebaseFirestore.failNextCalls around one submit and
 * expects an error toast with the form still open. onlyMatch reads back the single stored document
 * with its id added. Each test submits once failing and once succeeding, then checks that exactly
 * one document holds the final values.
 */
package com.zentania.dt11.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.newstar.md11.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.zentania.dt11.app.activities.ActivityHome;
import com.zentania.dt11.app.activities.MatchDetailActivity;
import com.zentania.dt11.app.activities.PostMatchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Map;

import app.binding.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class MatchPostTest {

    @Before
    public void setUp() {
        AppDriver.reset();
        // Set before home opens, so the add button on the list is shown (it is gone for
        // non-admins).
        PrefsManager.getInstance().putBoolean("IS_ADMIN", true);
    }

    /** The form field showing that hint. */
    private static TextView field(Activity post, int hint) {
        // The search starts at the activity's content root, so only the form's own views are
        // searched.
        return find(post.findViewById(android.R.id.content), post.getString(hint));
    }

    private static TextView find(View view, String hint) {
        // String.valueOf turns a missing hint into the text "null", so views without a hint are
        // compared without a null check.
        if (view instanceof TextView && hint.equals(String.valueOf(((TextView) view).getHint()))) {
            return (TextView) view;
        }
        // Depth-first, in child order. The first TextView with that hint wins, and null comes back
        // if none has it.
        for (int index = 0; view instanceof ViewGroup && index < ((ViewGroup) view).getChildCount(); index++) {
            TextView found = find(((ViewGroup) view).getChildAt(index), hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void submit(Activity post) {
        ((ViewGroup) field(post, R.string.hint_paid_details).getParent()).getChildAt(8).performClick();
        AppDriver.idle(0);
    }

    private static void failingSubmit(Activity post) {
        // The flag is cleared in finally, so later Firestore calls work even if submit throws.
        FirebaseFirestore.failNextCalls = true;
        try {
            submit(post);
        } finally {
            FirebaseFirestore.failNextCalls = false;
        }
        assertEquals("Unexpected error occurred", ShadowToast.getTextOfLatestToast());
        // After a failed save the form stays open, so the same filled form can be submitted again.
        assertFalse(post.isFinishing());
    }

    private static Map<String, Object> onlyMatch(String game) {
        QuerySnapshot read = MatchListTest.read(game);
        // Exactly one document, so a failed attempt wrote nothing, and an edit replaced the match
        // instead of adding a second one.
        assertEquals(1, read.size());
        DocumentSnapshot document = read.getDocuments().get(0);
        Map<String, Object> match = document.getData();
        // The id is added to the returned map so callers can check that an edit kept the same
        // document.
        match.put("documentId", document.getId());
        return match;
    }

    @Test
    public void adminPostsAMatchFromTheListButton() {
        ActivityHome home = AppDriver.home();
        AppDriver.click(home, R.id.action_football);
        // The same positional add button as in the list tests, now visible because of the admin
        // flag.
        View add = ((ViewGroup) home.findViewById(R.id.swipeRefreshLayout).getParent()).getChildAt(2);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        Activity post = AppDriver.next(home);
        // The tab in use when the button was pressed reaches the form as PUT_EXTRA_GAME.
        assertEquals("football", post.getIntent().getStringExtra("PUT_EXTRA_GAME"));

        field(post, R.string.hint_team1_name).setText("Ajax");
        field(post, R.string.hint_team2_name).setText("Porto");
        field(post, R.string.hint_status).setText("Kick-off 18:00");
        field(post, R.string.hint_details).setText("<p>d</p>");
        field(post, R.string.hint_details_md11).setText("<p>md11</p>");
        field(post, R.string.hint_details_gl).setText("<p>gl</p>");
        field(post, R.string.hint_paid_details).setText("<p>paid</p>");
        field(post, R.string.hint_match_date).performClick();
        AppDriver.idle(0);
        // The date field opens the picker dialog under the tag "Datepickerdialog". A day is
        // selected, then OK is pressed to write it into the field.
        DatePickerDialog picker = (DatePickerDialog) ((PostMatchActivity) post).getSupportFragmentManager()
                .findFragmentByTag("Datepickerdialog");
        picker.onDayOfMonthSelected(2030, Calendar.MAY, 17);
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        AppDriver.idle(0);
        assertEquals("17 May 2030", field(post, R.string.hint_match_date).getText().toString());
        // Taken before both submits, so the stored datePosted must be at least this time.
        long before = System.currentTimeMillis();
        failingSubmit(post);
        submit(post);
        assertEquals("Match posted", ShadowToast.getTextOfLatestToast());
        assertTrue(post.isFinishing());
        Map<String, Object> match = onlyMatch("football");
        assertEquals("Ajax", ((Map<?, ?>) match.get("team1")).get("name"));
        assertEquals("Porto", ((Map<?, ?>) match.get("team2")).get("name"));
        assertEquals("Kick-off 18:00", match.get("status"));
        assertEquals("<p>d</p>|<p>md11</p>|<p>gl</p>|<p>paid</p>", match.get("details") + "|" + match.get("detailsMd11")
                + "|" + match.get("detailsGl") + "|" + match.get("paidDetails"));
        assertTrue((Long) match.get("datePosted") >= before);
        // A new post stores 0 as dateUpdated.
        assertEquals(0L, match.get("dateUpdated"));
    }

    @Test
    public void editOverwritesTheMatchOnceTheSaveSucceeds() {
        String id = MatchListTest.addMatch("cricket", "India", "Nepal", 10, 0);
        MatchDetailActivity detail = MatchDetailTest.open(AppDriver.home()).get();
        // The toolbar button clicked here opens the form prefilled with the match's current
        // values.
        detail.binding.toolbar.ivShare.performClick();
        Activity post = AppDriver.next(detail);
        assertEquals("India", field(post, R.string.hint_team1_name).getText().toString());
        field(post, R.string.hint_status).setText("India won by 5 runs");

        failingSubmit(post);
        // The failed save left the stored status unchanged.
        assertEquals("India won", onlyMatch("cricket").get("status"));

        long before = System.currentTimeMillis();
        submit(post);
        assertEquals("Match posted", ShadowToast.getTextOfLatestToast());
        assertTrue(post.isFinishing());
        Map<String, Object> match = onlyMatch("cricket");
        assertEquals(id, match.get("documentId"));
        assertEquals("India won by 5 runs", match.get("status"));
        // An edit keeps the original datePosted (10) and sets only dateUpdated to the save time.
        assertEquals(10L, match.get("datePosted"));
        assertTrue((Long) match.get("dateUpdated") >= before);
    }
}
