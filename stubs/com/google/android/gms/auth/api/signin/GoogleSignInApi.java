/*
 * Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInApi.
 * Not the real library. getSignInIntent gives a plain Intent with the action below; whoever starts it
 * (a test plays the Google sign-in screen) answers through onActivityResult, read by
 * GoogleSignIn.getSignedInAccountFromIntent. signOut and revokeAccess answer a success Status on the
 * main looper.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public PendingResult<Status> signOut(GoogleApiClient client) {
        return successResult();
    }

    public PendingResult<Status> revokeAccess(GoogleApiClient client) {
        return successResult();
    }

    private static PendingResult<Status> successResult() {
        return new PendingResult<Status>() {
            @Override
            public void setResultCallback(ResultCallback<? super Status> callback) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onResult(Status.RESULT_SUCCESS));
            }
        };
    }
}
