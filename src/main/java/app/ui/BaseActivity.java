/*
 * A base activity that adds a progress overlay, a date picker and small view and text helpers.
 * showProgress and hideProgress move onto the UI thread. The progressShowing flag keeps only one
 * overlay attached at a time and blocks back navigation while it is up. The overlay is added to
 * the window's root view rather than the content layout, so it sits above the whole content area.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.newstar.md11.R;
import com.zentania.dt11.app.App;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Collection;

public abstract class BaseActivity extends ToastActivity implements ProgressHost, View.OnClickListener {
    /**
     * True from the moment an overlay is attached until hideProgressOverlay removes it;
     * onBackPressed reads it.
     */
    protected boolean progressShowing = false;
    ViewGroup progressOverlay;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    private void showProgressOverlay(String text) {
        if (!progressShowing) {
            progressShowing = true;
            progressOverlay = (ViewGroup) getLayoutInflater().inflate(R.layout.layout_progressbar, null);
            ((ViewGroup) findViewById(android.R.id.content).getRootView()).addView(progressOverlay);
            try {
                // Giving the overlay's container a click listener makes it take taps itself, so
                // views underneath cannot be pressed; the taps go to onClick, which does nothing
                // in this class.
                progressOverlay.findViewById(R.id.ll_progressBar).setOnClickListener(this);
                if (!TextUtils.isEmpty(text)) {
                    progressOverlay.findViewById(R.id.tvDefaultProgress).setVisibility(View.VISIBLE);
                    ((TextView) progressOverlay.findViewById(R.id.tvDefaultProgress)).setText(text);
                }
                else {
                    progressOverlay.findViewById(R.id.tvDefaultProgress).setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // A failure while wiring the overlay is only logged: the overlay stays attached
                // and the flag stays set.
                App.getInstance().logError(e, getClass(), true);
            }
        }
    }
    public void showDatePicker(final DateSelectedCallback cb) {
        // The picker opens on today's date with no minimum or maximum.
        showDatePickerWithLimits(Calendar.getInstance(), null, null, cb);
    }

    /**
     * Registers this activity as the view's click listener and returns the view, or null when no
     * view has that id.
     */
    public View findClickableView(int id) {
        View v = findViewById(id);
        if (v != null) {
            v.setOnClickListener(this);
        }
        return v;
    }

    public void hideProgressOverlay() {
        ((ViewGroup) findViewById(android.R.id.content).getRootView()).removeView(progressOverlay);
        progressShowing = false;
    }

    public void showProgress() {
        // Posting to the UI thread lets background work call this; a null text hides the label.
        runOnUiThread(() -> showProgressOverlay(null));
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored while the overlay is up.
        if (!progressShowing) {
            super.onBackPressed();
        }
    }


    public static interface DateSelectedCallback {
        public void onDateSelected(Calendar selectedDate);
    }
    /**
     * initialDate must be non-null, because its year, month and day seed the dialog's initial date.
     */
    public void showDatePickerWithLimits(Calendar initialDate, Calendar maxDate, Calendar minDate, final DateSelectedCallback cb) {
        DatePickerDialog picker = DatePickerDialog.newInstance(
                new DateSetListener(this, cb),
                initialDate.get(Calendar.YEAR),
                initialDate.get(Calendar.MONTH),
                initialDate.get(Calendar.DAY_OF_MONTH)
        );
        if(maxDate != null) {
            picker.setMaxDate(maxDate);
        }
        if(minDate != null) {
            picker.setMinDate(minDate);
        }
        picker.show(getSupportFragmentManager(), "Datepickerdialog");
    }
    public boolean isEmptyText(String text) {
        return TextUtils.isEmpty(text);
    }

    public boolean isEmpty(String text) {
        return isEmptyText(text);
    }


    @Override
    public void onClick(View v) {
    }

    public void showProgress(String progressText) {
        // Nothing is posted once the activity is finishing.
        if (!isFinishing()) {
            runOnUiThread(() -> showProgressOverlay(progressText));
        }
    }
    public void hideProgress() {
        if (!isFinishing()) {
            runOnUiThread(this::hideProgressOverlay);
        }
    }
    public void hideView(int viewId) {
        if(findViewById(viewId) != null) {
            findViewById(viewId).setVisibility(View.GONE);
        }
    }
    public void doNothing(View view) {

    }

    public void addNewTaskFlags(Intent i) {
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    public boolean isEmptyCollection(Collection list) {
        // True for null as well as for an empty collection.
        return list == null || list.size() == 0;
    }

    public boolean isEmptyList(Collection list) {
        return isEmptyCollection(list);
    }
}
