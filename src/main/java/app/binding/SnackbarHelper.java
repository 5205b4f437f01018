/*
 * Shows a Snackbar anchored to an activity's content view, with chained setters for color resource
 * and duration. show fills in defaults for values still unset (short duration, primary color,
 * bottom-centred), then applies gravity and background color to the snackbar's view before
 * displaying it; showError forces the error color first.
 */
package app.binding;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;

import com.google.android.material.snackbar.Snackbar;
import com.newstar.md11.R;
import com.zentania.dt11.app.App;

public class SnackbarHelper {

    private int duration = Snackbar.LENGTH_SHORT;
    private int color = 0;
    private int gravity;
    private View anchor;

    public SnackbarHelper(Activity activity) {
        anchor = activity.findViewById(android.R.id.content);
    }

    public SnackbarHelper setColor(@ColorRes int color) {
        this.color = color;
        return this;
    }

    public SnackbarHelper setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public void showError(String msg) {
        color = R.color.snackbar_error;
        show(msg);
    }

    public void show(String msg) {
        if (anchor == null) return;
        // A null or empty message shows nothing.
        if (msg == null || msg.isEmpty()) return;
        if (duration == 0) duration = Snackbar.LENGTH_SHORT;
        if (color == 0) color = R.color.primary;
        if (gravity == 0) gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        Snackbar s = Snackbar.make(anchor, msg, duration);
        View view = s.getView();
        // Gravity is applied through the view's FrameLayout layout params, placing the bar within
        // its parent.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.gravity = gravity;
        view.setLayoutParams(params);
        // color holds a resource id, resolved here into an actual color value.
        view.setBackgroundColor(App.getAppResources().getColor(color));
        s.show();
    }
}
