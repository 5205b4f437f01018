/*
 * Gets the FirebaseAuth instance once the base activity is created and keeps it in a private
 * field.
 */
package app.ui;

import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;

public class FirebaseActivity extends BaseSplashActivity {
    private final String TAG = getClass().getSimpleName();
    private FirebaseAuth auth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        auth = FirebaseAuth.getInstance();
    }
}
