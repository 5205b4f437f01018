package com.zentania.dt11.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zentania.dt11.app.activities.ActivityHome;
import com.zentania.dt11.app.activities.ActivitySplash;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.binding.PrefsManager;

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
        idle(0);
    }

    /** Launches ActivitySplash and lets its delays run; returns the splash. */
    public static ActivitySplash launch() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        idle(1500);
        return splash;
    }

    /** Starts the app past the intro (as on a second launch) and returns the home screen. */
    public static ActivityHome home() {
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
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle(0);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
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

    /** Runs the main looper, moving its clock on by {@code millis}. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
