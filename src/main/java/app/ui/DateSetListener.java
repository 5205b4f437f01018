package app.ui;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import app.ui.BaseActivity.DateSelectedCallback;

import java.util.Calendar;

/**
 * Turns the picker's chosen year, month and day into a Calendar for the callback. Because the
 * Calendar starts as now, its time of day stays the current time.
 */
class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final BaseActivity activity;
    final DateSelectedCallback callback;

    DateSetListener(BaseActivity activity, DateSelectedCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Calendar selection = Calendar.getInstance();
        selection.set(Calendar.YEAR, year);
        // The month is zero-based, as in Calendar.MONTH: picking 5 March gives 2.
        selection.set(Calendar.MONTH, monthOfYear);
        selection.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        if (callback != null)
            callback.onDateSelected(selection);
    }
}
