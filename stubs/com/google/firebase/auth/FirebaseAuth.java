// Stand-in for Firebase Auth's FirebaseAuth: accounts kept in memory (email + password, or a Google/Facebook
// credential) and the signed-in user; every call answers through a gms Task completed on the main looper.
// A credential token that is a JWT (a Google ID token) is read as Firebase reads it: the account is its "sub" claim
// and a new user's email, name and photo are its "email", "name" and "picture" claims (the signature is not checked).
// Any other token (a Facebook access token) names a bare account: no email, name or photo.
package com.google.firebase.auth;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static FirebaseAuth instance;

    private final Map<String, String> passwords = new HashMap<>();
    // email, or "provider:token" for credential sign-ins -> user
    private final Map<String, FirebaseUser> users = new HashMap<>();
    /**
     * Held only in memory, so a restart signs the user out; the real FirebaseAuth restores the
     * last session.
     */
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /** Signs in the user of this credential, creating one on its first use. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        JSONObject claims = claims(credential.getToken());
        String key = credential.getProvider() + ":" + claims.optString("sub", credential.getToken());
        if (!users.containsKey(key)) {
            String picture = claims.optString("picture", null);
            users.put(key, new FirebaseUser(newUid(), claims.optString("email", null), claims.optString("name", null),
                    picture == null ? null : Uri.parse(picture)));
        }
        return signIn(users.get(key));
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!passwords.containsKey(email)) {
            // A plain Exception here; the real call fails with a FirebaseAuthInvalidUserException.
            return answer(null, new Exception(
                    "There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        if (!passwords.get(email).equals(password)) {
            return answer(null, new Exception("The password is invalid or the user does not have a password."));
        }
        return signIn(users.get(email));
    }

    /** Creates the account and signs it in. */
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        // No email format or password strength check here; the real call rejects a password under
        // six characters.
        if (passwords.containsKey(email)) {
            return answer(null, new Exception("The email address is already in use by another account."));
        }
        passwords.put(email, password);
        users.put(email, new FirebaseUser(newUid(), email, null, null));
        return signIn(users.get(email));
    }

    /** No mail leaves this stand-in; an unknown email fails. */
    public Task<Void> sendPasswordResetEmail(String email) {
        if (!passwords.containsKey(email)) {
            return answer(null, new Exception(
                    "There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        return answer(null, null);
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        return answer(() -> user, null);
    }

    /** The claims of a JWT (header.payload.signature, Base64url), or none for any other token. */
    private static JSONObject claims(String token) {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length < 2) {
            return new JSONObject();
        }
        try {
            return new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE)));
        } catch (JSONException e) {
            throw new IllegalArgumentException("The token's payload is not JSON.", e);
        }
    }

    private static String newUid() {
        StringBuilder uid = new StringBuilder();
        for (int count = 0; count < 28; count++) {
            uid.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return uid.toString();
    }

    private static <T> Task<T> answer(T result, Exception error) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                source.setException(error);
            } else {
                source.setResult(result);
            }
        });
        return source.getTask();
    }
}
