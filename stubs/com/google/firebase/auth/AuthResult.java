// Stand-in for Firebase Auth's AuthResult: the outcome of a sign-in with the in-memory FirebaseAuth.
package com.google.firebase.auth;

/**
 * The real AuthResult also has getAdditionalUserInfo and getCredential.
 */
public interface AuthResult {
    FirebaseUser getUser();
}
