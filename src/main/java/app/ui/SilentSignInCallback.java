package app.ui;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

/**
 * Handles the silent sign-in result; only a non-null status text is printed.
 */
class SilentSignInCallback implements ResultCallback<Status> {
    final GoogleSignInActivity activity;

    SilentSignInCallback(GoogleSignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Status status) {
        if (status.getStatusMessage() != null) {
            System.out.println(status.getStatusMessage());
        }
    }
}
