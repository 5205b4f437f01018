/*
 * Stand-in for the Facebook SDK's com.facebook.login.LoginManager.
 * Not the real library. logIn starts a plain Intent (action com.facebook.platform.PLATFORM_ACTIVITY,
 * the requested permissions as the String-list extra "permissions") for result with request code
 * CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode() (64206); whoever answers it (a test
 * plays the Facebook login screen) returns through the activity's onActivityResult, which the app
 * passes to its CallbackManager. The result Intent carries the String extras "access_token",
 * "application_id" and "user_id": RESULT_CANCELED gives onCancel(), an OK result without
 * "access_token" gives onError(FacebookException), otherwise the token becomes the current
 * AccessToken and onSuccess(LoginResult) is called. logOut() clears the current AccessToken.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    private static LoginManager instance;

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logIn(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent("com.facebook.platform.PLATFORM_ACTIVITY");
        intent.putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
                (resultCode, data) -> {
                    if (resultCode == Activity.RESULT_CANCELED) {
                        callback.onCancel();
                        return true;
                    }
                    String token = data == null ? null : data.getStringExtra("access_token");
                    if (token == null) {
                        callback.onError(new FacebookException("The login result has no access token."));
                        return true;
                    }
                    AccessToken accessToken = new AccessToken(token, data.getStringExtra("application_id"), data.getStringExtra("user_id"));
                    AccessToken.setCurrentAccessToken(accessToken);
                    callback.onSuccess(new LoginResult(accessToken));
                    return true;
                });
    }

    public void logOut() {
        // The real logOut also clears the current Profile; this stub clears only the AccessToken.
        AccessToken.setCurrentAccessToken(null);
    }
}
