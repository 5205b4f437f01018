/*
 * Walks the app's screens from the splash screen under Robolectric. start() drives the loop,
 * show() records each screen, printTexts walks its views and tapFirstButton answers the intro
 * screen. Each step lets the paused main looper run, records the current activity, acts on the
 * home and intro screens, then builds the activity from the next Intent the current one started.
 * The run stops when a screen starts nothing or after six screens. Every image goes to
 * target/screens under a name, so a second screen under the same name overwrites the first.
 */
package com.zentania.dt11.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.newstar.md11.R;
import com.zentania.dt11.app.activities.ActivityHome;
import com.zentania.dt11.app.activities.ActivitySplash;
import com.zentania.dt11.app.activities.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start: launches ActivitySplash with the real App, follows each Intent the app starts to the next
 * screen (tapping the intro's button as a user would) until home, printing each screen's visible texts and
 * writing target/screens/&lt;Activity&gt;.png. Run with the README's start command; a plain test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // At most six screens. For a chain of splash, intro and home, the fourth pass never comes
        // if home starts no activity, since the loop breaks at the null Intent.
        for (int screen = 0; screen < 6; screen++) {
            // Moves the main looper's clock ahead two seconds and runs the messages that fall due
            // in that time, including ones posted with a delay, so a screen that moves on after a
            // pause has started its Intent before the check below.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            show(activity, activity.getClass().getSimpleName());
            // The drawer shot gets its own file name, so it does not overwrite the plain home shot
            // taken just before.
            if (activity instanceof ActivityHome && !activity.isFinishing()) {
                activity.findViewById(R.id.btnDrawer).performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                show(activity, "ActivityHome-drawer");
            }
            if (activity instanceof IntroActivity) {
                tapFirstButton(activity.getWindow().getDecorView());
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Takes the oldest Intent this activity started from the shadow's queue; null means it
            // started none.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // The Intent is passed in, so the new activity reads its extras from getIntent(). The
            // previous activity is left as it is and is not destroyed.
            activity = Robolectric.buildActivity(type, next).setup().get();
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        File dir = new File("target/screens");
        dir.mkdirs();
        // Each side is at least 1 pixel, because createBitmap throws on a zero width or height,
        // which a view that has not been laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Printed after drawing: a drawer that slides open is shown only once it is drawn.
        System.out.println("== " + name);
        printTexts(root);
    }

    private static void printTexts(View view) {
        // Returning here also skips every child, so the texts inside a hidden container are never
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextViews too, so their labels print; a view with empty text
        // prints nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static boolean tapFirstButton(View view) {
        // isShown also needs every ancestor to be visible. performClick answers false when no
        // click listener ran, so the search goes on to later buttons in depth-first order.
        if (view instanceof Button && view.isShown()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapFirstButton(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
