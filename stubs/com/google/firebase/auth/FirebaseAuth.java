// Stand-in for Firebase Auth's FirebaseAuth: accounts kept in memory (email + password, or a Google/Facebook
// credential) and the signed-in user; every call answers through a gms Task completed on the main looper.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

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
        String key = credential.getProvider() + ":" + credential.getToken();
        if (!users.containsKey(key)) {
            users.put(key, new FirebaseUser(newUid(), null));
        }
        return signIn(users.get(key));
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!passwords.containsKey(email)) {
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
        if (passwords.containsKey(email)) {
            return answer(null, new Exception("The email address is already in use by another account."));
        }
        passwords.put(email, password);
        users.put(email, new FirebaseUser(newUid(), email));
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
