/*
 * Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignIn.
 * Not the real library. The sign-in result Intent carries the account as String extras:
 * "id", "idToken", "email", "displayName", "photoUrl". A null Intent, or one with none of
 * "id", "idToken" and "email", means no account: the Task fails with
 * ApiException(Status 12501, sign-in cancelled). Google's "idToken" is a JWT whose claims carry the
 * account (sub, email, name, picture); FirebaseAuth reads them from a token in that form.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || !(data.hasExtra("id") || data.hasExtra("idToken") || data.hasExtra("email"))) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        String photoUrl = data.getStringExtra("photoUrl");
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra("id"), data.getStringExtra("idToken"),
                data.getStringExtra("email"), data.getStringExtra("displayName"),
                photoUrl == null ? null : Uri.parse(photoUrl)));
    }
}
