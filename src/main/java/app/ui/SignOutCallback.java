/*
 * Receives the status of a Google sign-out started by GoogleSignInActivity.signOut and prints its
 * status message to standard output when there is one.
 */
package app.ui;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

class SignOutCallback implements ResultCallback<Status> {
    final GoogleSignInActivity activity;

    SignOutCallback(GoogleSignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Status status) {
        if (status.getStatusMessage() != null) {
            System.out.println(status.getStatusMessage());
        }
    }
}
