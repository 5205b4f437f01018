package app.ui;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

/**
 * Handles the result of revoking Google access; only a non-null status text is printed.
 */
class RevokeAccessCallback implements ResultCallback<Status> {
    final GoogleSignInActivity activity;

    RevokeAccessCallback(GoogleSignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Status status) {
        // Without this check, println would print the word "null" for a status with no text.
        if (status.getStatusMessage() != null) {
            System.out.println(status.getStatusMessage());
        }
    }
}
