// Stand-in for Cloud Firestore's SetOptions: DocumentReference.set with merge() keeps fields the new data lacks.
package com.google.firebase.firestore;

public final class SetOptions {
    private SetOptions() {
    }

    public static SetOptions merge() {
        // Carries no merge flag, unlike Firestore's merge().
        return new SetOptions();
    }
}
