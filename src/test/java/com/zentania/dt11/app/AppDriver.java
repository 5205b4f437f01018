package com.zentania.dt11.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.newstar.md11.R;
import com.zentania.dt11.app.activities.ActivityHome;
import com.zentania.dt11.app.activities.ActivitySplash;
import com.zentania.dt11.app.activities.MatchDetailActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import app.adapters.ItemListAdapter;
import app.binding.PrefsManager;
import app.model.IconItem;
import app.ui.fragment.FragmentType;

/**
 * Test helper: drives the app from its start as a user would, one screen after another.
 * Each test begins with an empty database, no signed-in user and empty preferences, as a new install does.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** Empties the database, signs out and clears the stored preferences. */
    public static void reset() {
        FirebaseFirestore.getInstance().clearPersistence();
        FirebaseAuth.getInstance().signOut();
        PrefsManager.getInstance().clearAll();
        // idle(0) runs the callbacks of the clear and the sign-out before the test begins.
        idle(0);
    }

    /** Launches ActivitySplash and lets its delays run; returns the splash. */
    public static ActivitySplash launch() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // 1500 ms lets the splash's timers run, so it has started its next activity by the time it
        // is returned.
        idle(1500);
        return splash;
    }

    /** Starts the app past the intro (as on a second launch) and returns the home screen. */
    public static ActivityHome home() {
        // Without this flag the splash goes to the intro instead of home.
        PrefsManager.getInstance().putBoolean("OPENED_SECOND_TIME", true);
        return (ActivityHome) next(launch());
    }

    /** As {@link #home()}, but keeps the home's controller so a test can pause and resume it (leave and come back). */
    public static ActivityController<ActivityHome> homeController() {
        PrefsManager.getInstance().putBoolean("OPENED_SECOND_TIME", true);
        ActivityController<ActivityHome> home =
                Robolectric.buildActivity(ActivityHome.class, shadowOf(launch()).getNextStartedActivity()).setup();
        idle(0);
        return home;
    }

    /** Builds the activity that {@code from} started last, as Android would, and lets it settle. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with the activity's name rather than a NullPointerException when nothing was
        // started.
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        try {
            // Needs an explicit intent: the class is looked up by the intent's component name.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle(0);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the first match of home's list and builds the detail screen that opens; returns its controller. */
    public static ActivityController<MatchDetailActivity> openMatch(ActivityHome home) {
        RecyclerView list = home.findViewById(R.id.rvDefault);
        // Takes the first laid-out row. The list must already hold a match, or getChildAt returns
        // null.
        list.getChildAt(0).performClick();
        ActivityController<MatchDetailActivity> detail =
                Robolectric.buildActivity(MatchDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        idle(0);
        return detail;
    }

    /** Clicks the view with that id on the activity's screen and lets the main looper run. */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        idle(0);
    }

    /** Clicks the shown text (or the row holding it, e.g. a drawer row) on the activity's screen and lets the main looper run. */
    public static void clickText(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no text " + text);
        }
        // Climbs from the text to the first ancestor with a click listener, such as a drawer row
        // whose TextView has none. If no view has one, the topmost view is clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(0);
    }

    /** The view under {@code view} (a screen's or dialog's decor view) showing exactly that text, or null. */
    public static View findText(View view, String text) {
        // Matches the whole text exactly. The search is depth-first, so the first match in child
        // order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                View found = findText(((ViewGroup) view).getChildAt(index), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs the main looper for {@code millis}, drawing the screen every 16 ms frame: slides that move on only while the
     * screen is drawn (the drawer opening or closing) then finish.
     */
    public static void frames(Activity activity, long millis) {
        View root = activity.getWindow().getDecorView();
        // The bitmap is at least 1x1 because createBitmap rejects a zero size, which the decor
        // view has before its first layout.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888));
        // 500 ms gives 32 frames, at 0, 16, ..., 496.
        for (long time = 0; time < millis; time += 16) {
            idle(16);
            root.draw(canvas);
        }
    }

    /** Runs the main looper, moving its clock on by {@code millis}. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Opens the home drawer with its button and taps the row leading to {@code target}, scrolling the menu to it
     * first. The screen shows at once; what it loads arrives when the main looper next runs ({@link #idle}).
     */
    public static void drawer(ActivityHome home, FragmentType target) {
        click(home, R.id.btnDrawer);
        RecyclerView menu = home.findViewById(R.id.rvDrawerMenu);
        // Assumes the drawer adapter is an ItemListAdapter whose rows are IconItems.
        List<?> rows = ((ItemListAdapter<?>) menu.getAdapter()).getItems();
        for (int position = 0; position < rows.size(); position++) {
            if (((IconItem) rows.get(position)).getTarget() == target) {
                // Rows off screen have no view holder. The scroll plus 100 ms of looper time lays
                // out the target row before it is clicked.
                menu.scrollToPosition(position);
                idle(100);
                menu.findViewHolderForAdapterPosition(position).itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no drawer row for " + target);
    }
}
