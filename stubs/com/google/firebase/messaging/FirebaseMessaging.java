// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: keeps the set of subscribed topics in memory (no
// messages arrive); subscribe and unsubscribe answer through a gms Task completed on the main looper.
package com.google.firebase.messaging;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final Set<String> topics = new TreeSet<>();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        // Any name is stored here. Firebase instead rejects invalid topic names with
        // IllegalArgumentException.
        topics.add(topic);
        return done();
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        return done();
    }

    /** Stand-in only (not in the real API): the topics currently subscribed, for tests. */
    public Set<String> getSubscribedTopics() {
        return Collections.unmodifiableSet(new TreeSet<>(topics));
    }

    private static Task<Void> done() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> source.setResult(null));
        return source.getTask();
    }
}
