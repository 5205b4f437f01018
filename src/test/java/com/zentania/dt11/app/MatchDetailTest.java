/*
 * Opens `MatchDetailActivity` as a tap on the home list does and checks what it shows and sends:
 * the title and web content, the clap count, the visit count, share, report and invite intents,
 * and the admin-only delete and edit. Matches are seeded with `MatchListTest.addMatch` and read
 * back with `MatchListTest.read`. The `open` helper rebuilds the detail from a parcelled copy of
 * the started Intent, so only extras that survive parcelling reach it. Claps made while signed in
 * stay local until `onPause`. Signed out, tapping clap asks the user to log in instead. `IS_ADMIN`
 * in `PrefsManager` controls the toolbar's delete and edit icons.
 */
package com.zentania.dt11.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;
import com.newstar.md11.R;
import com.zentania.dt11.app.activities.ActivityHome;
import com.zentania.dt11.app.activities.LoginActivityNew;
import com.zentania.dt11.app.activities.MatchDetailActivity;
import com.zentania.dt11.app.activities.PostMatchActivity;
import com.zentania.dt11.app.models.ModelGame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.binding.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class MatchDetailTest {

    @Before
    public void setUp() {
        // Called before every test, because each test seeds its own match and some set `IS_ADMIN`
        // or sign in.
        AppDriver.reset();
    }

    /** Taps the first row of the home list and opens the detail from a parcelled copy of the Intent, as Android hands it over. */
    static ActivityController<MatchDetailActivity> open(ActivityHome home) {
        ((RecyclerView) home.findViewById(R.id.rvDefault)).getChildAt(0).performClick();
        // Lets the click handler run so home has started the detail intent.
        AppDriver.idle(0);
        Parcel parcel = Parcel.obtain();
        // The intent is written into the parcel and the position is rewound to 0. Reading then
        // starts at the beginning and yields an Intent rebuilt from bytes.
        shadowOf(home).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ActivityController<MatchDetailActivity> detail =
                Robolectric.buildActivity(MatchDetailActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup();
        AppDriver.idle(0);
        return detail;
    }

    private static void clap(MatchDetailActivity detail) {
        detail.findViewById(R.id.clapBtn).performClick();
        // The 500 ms wait covers the clap's delayed work, such as the log-in dialog.
        AppDriver.idle(500);
    }

    /** The clap count shown, or null while its card is hidden. */
    private static String claps(MatchDetailActivity detail) {
        // The count card is the second child of the row holding `clapBtn`, and its text is
        // collected by `MatchListTest.texts`.
        View card = (View) ((ViewGroup) detail.findViewById(R.id.clapBtn).getParent()).getChildAt(1);
        return card.getVisibility() == View.VISIBLE ? MatchListTest.texts(card) : null;
    }

    private static long storedClaps() {
        // Reads the "claps" field of the first cricket document through `Number`, so any integer
        // boxing of the stored value works.
        return ((Number) MatchListTest.read("cricket").getDocuments().get(0).getData().get("claps")).longValue();
    }

    @Test
    public void tapOnARowOpensItsDetailAndCountsTheVisit() {
        MatchListTest.addMatch("cricket", "India", "Nepal", 10, 0);
        ActivityHome home = AppDriver.home();
        MatchDetailActivity detail = open(home).get();

        assertEquals("Match date : 14 Nov 2023", ((TextView) detail.findViewById(R.id.tvToolbarTitle)).getText().toString());
        assertEquals("<p>Playing XI</p>", shadowOf((WebView) detail.findViewById(R.id.myWebView)).getLastLoadDataWithBaseURL().data);
        // Signed out, the card shows the seeded count of 4.
        assertEquals("4", claps(detail));
        // Each `open` adds one to `USER_VISIT_COUNT`, giving 1 and then 2.
        assertEquals(1, PrefsManager.getInstance().getInt("USER_VISIT_COUNT"));
        open(home);
        assertEquals(2, PrefsManager.getInstance().getInt("USER_VISIT_COUNT"));
    }

    @Test
    public void clapWhileSignedOutAsksToLogIn() {
        MatchListTest.addMatch("cricket", "India", "Nepal", 10, 0);
        MatchDetailActivity detail = open(AppDriver.home()).get();

        clap(detail);
        Dialog ask = ShadowDialog.getLatestDialog();
        // Cancel only dismisses the dialog; the detail stays open.
        ask.findViewById(R.id.btnCancel).performClick();
        assertFalse(ask.isShowing());
        assertFalse(detail.isFinishing());

        clap(detail);
        ask = ShadowDialog.getLatestDialog();
        ((ViewGroup) ask.findViewById(R.id.btnCancel).getParent()).getChildAt(0).performClick();
        assertEquals(LoginActivityNew.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(detail.isFinishing());
        assertEquals("4", claps(detail));
        assertEquals(4, storedClaps());
    }

    @Test
    public void clapsSignedInAreWrittenOnceOnPause() {
        String id = MatchListTest.addMatch("cricket", "India", "Nepal", 10, 0);
        // The stored count is set to 0 before a Google sign-in. At 0 the card is hidden, so
        // `claps` returns null.
        FirebaseFirestore.getInstance().collection("cricket").document(id).update("claps", 0);
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("token", null));
        ActivityController<MatchDetailActivity> controller = open(AppDriver.home());
        MatchDetailActivity detail = controller.get();
        assertNull(claps(detail));

        clap(detail);
        clap(detail);
        assertEquals("2", claps(detail));
        // Claps are only counted locally at first: the screen shows 2 while the document still
        // holds 0.
        assertEquals(0, storedClaps());
        // Pausing writes the total to the document and to the app's game cache.
        controller.pause();
        assertEquals(2, storedClaps());
        assertEquals(2, App.getInstance().getGameCache().get("cricket").get(0).getClaps());

        // A resume and pause with no new claps leaves 2, so a pause does not add the same claps
        // again. One more clap then brings the stored count to 3.
        controller.resume();
        controller.pause();
        assertEquals(2, storedClaps());
        controller.resume();
        clap(detail);
        controller.pause();
        assertEquals(3, storedClaps());
    }

    @Test
    public void shareReportAndInviteSendTheirTexts() {
        String id = MatchListTest.addMatch("cricket", "India", "Nepal", 10, 0);
        // Installing these two packages makes their share buttons visible, while the second button
        // stays gone.
        for (String app : new String[] {"com.whatsapp", "com.facebook.katana"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        MatchDetailActivity detail = open(AppDriver.home()).get();
        ViewGroup buttons = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.llContainer).getParent()).getChildAt(4);
        assertEquals(View.VISIBLE, buttons.getChildAt(0).getVisibility());
        assertEquals(View.GONE, buttons.getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, buttons.getChildAt(2).getVisibility());

        String text = "\nFollow this match on Sports News:\nhttps://play.google.com/store/apps/details?id=com.newstar.md11\nToss won";
        // Indexed by button position. Button 3 sends a plain `ACTION_SEND` with no package, and
        // button 1 is skipped because it is hidden.
        String[] packages = {"com.facebook.katana", null, "com.whatsapp", null};
        for (int index : new int[] {0, 2, 3}) {
            buttons.getChildAt(index).performClick();
            Intent share = shadowOf(detail).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND + " " + packages[index] + " Update from Sports News" + text, share.getAction() + " "
                    + share.getPackage() + " " + share.getStringExtra(Intent.EXTRA_SUBJECT) + share.getStringExtra(Intent.EXTRA_TEXT));
        }
        // The toolbar share icon sends the same text with no subject prefix.
        detail.findViewById(R.id.ivShare).performClick();
        assertEquals(text, shadowOf(detail).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));

        ViewGroup clapRow = (ViewGroup) detail.findViewById(R.id.clapBtn).getParent();
        // The fourth child of the clap row is report. It opens a mailto intent whose subject names
        // the sport and the match's document id.
        clapRow.getChildAt(3).performClick();
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals("mailto:support@mail.example", report.getDataString());
        assertEquals("Sports News Report: cricket " + id, report.getStringExtra(Intent.EXTRA_SUBJECT));
        // The fifth child sends the invite text.
        clapRow.getChildAt(4).performClick();
        assertEquals("See more on Sports News\nhttps://play.google.com/store/apps/details?id=com.newstar.md11",
                shadowOf(detail).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void adminDeletesAMatchAfterConfirming() {
        MatchListTest.addMatch("cricket", "India", "Nepal", 10, 0);
        ActivityHome home = AppDriver.home();
        MatchDetailActivity detail = open(home).get();
        // For non-admins both toolbar icons are hidden. With `IS_ADMIN`, `ivClose` deletes the
        // match and `ivShare` edits it.
        assertEquals(View.GONE, detail.binding.toolbar.ivClose.getVisibility());
        assertEquals(View.GONE, detail.binding.toolbar.ivShare.getVisibility());

        PrefsManager.getInstance().putBoolean("IS_ADMIN", true);
        detail = open(home).get();
        detail.binding.toolbar.ivClose.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to delete this?", shadowOf(confirm).getMessage().toString());
        // Answering no keeps the document and the activity. Answering yes deletes the document,
        // shows a toast and finishes the detail.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppDriver.idle(0);
        assertEquals(1, MatchListTest.read("cricket").size());
        assertFalse(detail.isFinishing());

        detail.binding.toolbar.ivClose.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle(0);
        assertEquals(0, MatchListTest.read("cricket").size());
        assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void adminEditOpensPostMatchWithTheMatchAndCloses() {
        String id = MatchListTest.addMatch("cricket", "India", "Nepal", 10, 0);
        PrefsManager.getInstance().putBoolean("IS_ADMIN", true);
        MatchDetailActivity detail = open(AppDriver.home()).get();

        // Edit starts `PostMatchActivity` with the match serialized under "PUT_EXTRA_BUNDLE",
        // carrying its id and teams, and finishes the detail.
        detail.binding.toolbar.ivShare.performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(PostMatchActivity.class.getName(), edit.getComponent().getClassName());
        ModelGame game = (ModelGame) edit.getSerializableExtra("PUT_EXTRA_BUNDLE");
        assertEquals(id, game.getId());
        assertEquals("India", game.getTeam1().getName());
        assertTrue(detail.isFinishing());
    }
}
