/*
 * Gives activities a showToast helper that posts a short toast onto the UI thread, so any thread
 * can call it.
 */
package app.ui;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class ToastActivity extends AppCompatActivity {
    public void showToast(final String text) {
        runOnUiThread(() -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show());
    }

}
