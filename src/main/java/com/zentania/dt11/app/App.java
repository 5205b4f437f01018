package com.zentania.dt11.app;

import android.app.Application;
import android.content.res.Resources;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zentania.dt11.app.models.ModelGame;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The application: its instance and resources for code without a Context, the error log, the
 * fragment on screen, and the matches loaded per sport.
 */
public class App extends Application {

    private static App instance;
    public static Resources appResources;

    /**
     * One fragment reference, read under two names (currentFragment and liveFragment).
     */
    private Fragment currentFragment;

    /**
     * Matches per game type, kept for the life of the process.
     */
    private final HashMap<String, ArrayList<ModelGame>> gameCache = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here; getInstance and appResources return null until onCreate has run, which is
        // before any activity starts.
        instance = this;
        appResources = getResources();
    }

    public static App getInstance() {
        return instance;
    }

    public static Resources getAppResources() {
        return appResources;
    }

    /**
     * Writes the error to Logcat under the source class name; the stack trace goes with it when
     * withTrace is set. The error may be null (a task that failed without an exception).
     */
    public void logError(Throwable e, Class<?> source, boolean withTrace) {
        // String.valueOf gives "null" for a null error, and Log.e then gets a null throwable and
        // prints no trace.
        Log.e(source.getSimpleName(), String.valueOf(e), withTrace ? e : null);
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * Both setters write the same field, so the last call under either name wins.
     */
    public void setCurrentFragment(Fragment fragment) {
        currentFragment = fragment;
    }

    public Fragment getLiveFragment() {
        return currentFragment;
    }

    public void setLiveFragment(Fragment fragment) {
        currentFragment = fragment;
    }

    public HashMap<String, ArrayList<ModelGame>> getGameCache() {
        return gameCache;
    }

    /**
     * Same map as getGameCache; a change made through either name shows in both.
     */
    public HashMap<String, ArrayList<ModelGame>> getDataHolderMatchList() {
        return gameCache;
    }

    public void showToast(String message) {
        // Uses the application context, so no activity is needed.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
