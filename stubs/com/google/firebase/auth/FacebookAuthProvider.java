// Stand-in for Firebase Auth's FacebookAuthProvider: turns a Facebook access token into an AuthCredential.
package com.google.firebase.auth;

public class FacebookAuthProvider {
    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential("facebook.com", accessToken);
    }
}
