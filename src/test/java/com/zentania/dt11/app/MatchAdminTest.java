package com.zentania.dt11.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.zentania.dt11.app.activities.ActivityHome;
import com.zentania.dt11.app.activities.MatchDetailActivity;
import com.zentania.dt11.app.activities.PostMatchActivity;
import com.zentania.dt11.app.models.ModelGame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.binding.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class MatchAdminTest {

    @Before
    public void setUp() {
        AppDriver.reset();
    }

    static int stored(String game) {
        Task<QuerySnapshot> read = FirebaseFirestore.getInstance().collection(game).get();
        AppDriver.idle(0);
        return read.getResult().getDocuments().size();
    }

    @Test
    public void adminDeletesAMatchAfterConfirming() {
        MatchListTest.addMatch("cricket", "India", "Nepal", 10, 0);
        ActivityHome home = AppDriver.home();
        MatchDetailActivity detail = MatchDetailTest.open(home).get();
        assertEquals(View.GONE, detail.binding.toolbar.ivClose.getVisibility());
        assertEquals(View.GONE, detail.binding.toolbar.ivShare.getVisibility());

        PrefsManager.getInstance().putBoolean("IS_ADMIN", true);
        detail = MatchDetailTest.open(home).get();
        detail.binding.toolbar.ivClose.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to delete this?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppDriver.idle(0);
        assertEquals(1, stored("cricket"));
        assertFalse(detail.isFinishing());

        detail.binding.toolbar.ivClose.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle(0);
        assertEquals(0, stored("cricket"));
        assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void adminEditOpensPostMatchWithTheMatchAndCloses() {
        String id = MatchListTest.addMatch("cricket", "India", "Nepal", 10, 0);
        PrefsManager.getInstance().putBoolean("IS_ADMIN", true);
        MatchDetailActivity detail = MatchDetailTest.open(AppDriver.home()).get();

        detail.binding.toolbar.ivShare.performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(PostMatchActivity.class.getName(), edit.getComponent().getClassName());
        ModelGame game = (ModelGame) edit.getSerializableExtra("PUT_EXTRA_BUNDLE");
        assertEquals(id, game.getId());
        assertEquals("India", game.getTeam1().getName());
        assertTrue(detail.isFinishing());
    }
}
