// Stand-in for Firebase Auth's FirebaseUser: an account of the in-memory FirebaseAuth. Only the uid and the
// sign-in email are kept; no profile (name, phone, photo) is, so those read null as for a bare account.
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {
    private final String uid;
    private final String email;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return null;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return null;
    }

    public Uri getPhotoUrl() {
        return null;
    }
}
