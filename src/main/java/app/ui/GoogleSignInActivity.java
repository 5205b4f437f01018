/*
 * Runs Google sign-in on top of the Firebase activity. onCreate builds a GoogleApiClient that asks
 * for an ID token for the web client id and for the user's email. startGoogleSignIn opens the
 * sign-in screen, and onActivityResult passes the returned intent to handleSignInResult, which
 * reports either an account or an error message to the optional listener. signOut and
 * revokeGoogleAccess use the same client and hand their status to small callback objects.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.newstar.md11.R;
import com.zentania.dt11.app.App;

public class GoogleSignInActivity extends FirebaseActivity  implements GoogleApiClient.OnConnectionFailedListener {

    private GoogleApiClient googleApiClient;
    /**
     * Set by subclasses; when it is null, sign-in results are dropped.
     */
    protected GoogleSignInListener listener;

    private static final String TAG = "k";


    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when the sign-in task failed, and the catch turns that
            // into an error message for the listener.
            GoogleSignInAccount acct = completedTask.getResult(ApiException.class);
            if(acct == null) {
                notifyError(getString(R.string.account_is_null));
                return;
            }
            notifySuccess(acct);
        }
        catch (ApiException e) {
            App.getInstance().logError(e, getClass(), true);
            notifyError(e.getMessage());
        }
    }

    private void notifyError(String error) {
        if(listener !=  null) {
            listener.onSignInError(error);
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are left to the superclass.
        if (requestCode == 7) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        builder.requestIdToken(getString(R.string.web_client_id));
        builder.requestEmail();
        GoogleSignInOptions gso =
                builder.build();
        GoogleApiClient.Builder builder2 =
                new GoogleApiClient.Builder(this);
        // Auto-manage ties connecting and disconnecting to this activity's lifecycle and reports
        // connection failures to onConnectionFailed.
        builder2.enableAutoManage(this, this);
        builder2.addApi(Auth.GOOGLE_SIGN_IN_API, gso);
        googleApiClient = builder2.build();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void revokeGoogleAccess() {
        // Only a non-null client is needed here, while signOut also requires the client to be
        // connected.
        if(googleApiClient != null) {
            Auth.GoogleSignInApi.revokeAccess(googleApiClient)
                 .setResultCallback(new RevokeAccessCallback(this));
        }
    }



    public void signOut() {
        // Sign-out is attempted only when the client exists and is connected.
        if (googleApiClient != null && googleApiClient.isConnected())  {
            Auth.GoogleSignInApi.signOut(googleApiClient)
                 .setResultCallback(new SignOutCallback(this));
        }
    }

    protected void startGoogleSignIn() {
        // The result comes back in onActivityResult under request code 7.
        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(googleApiClient), 7);
    }

    @Override
    public void onConnectionFailed( ConnectionResult connectionResult) {
        Log.d(TAG, "onConnectionFailed:" + connectionResult);
    }

    private void notifySuccess(GoogleSignInAccount account) {
        if(listener !=  null) {
            listener.onSignInSuccess(account);
        }
    }

    public interface GoogleSignInListener {
        void onSignInSuccess(GoogleSignInAccount account);
        void onSignInError(String error);
    }
}
