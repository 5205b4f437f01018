package com.zentania.dt11.app.firestore;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Where the app's data lives in Firestore: users (document id = uid), news, help, one collection
 * per sport named by its game type, and the settings document config/settings.
 */
public class FirestoreUrls {

    private static FirestoreUrls instance;
    private final FirebaseFirestore firestore;

    private FirestoreUrls() {
        firestore = FirebaseFirestore.getInstance();
    }

    public static FirestoreUrls get() {
        // Built on the first call; every later call returns the same instance.
        if (instance == null) instance = new FirestoreUrls();
        return instance;
    }

    public CollectionReference getUsers() {
        // Document ids here are Firebase uids, the way onSignedIn writes them.
        return firestore.collection("users");
    }

    /**
     * A single document, despite the name.
     */
    public DocumentReference getSettingsDocument() {
        return firestore.document("config/settings");
    }

    public CollectionReference getHelpCollection() {
        return firestore.collection("help");
    }

    public CollectionReference getNewsCollection() {
        return firestore.collection("news");
    }

    /**
     * The same collection as getNewsCollection, under a shorter name.
     */
    public CollectionReference newsCollection() {
        return getNewsCollection();
    }

    /**
     * @param gameType the sport, e.g. "cricket", "football" or "kabaddi"
     */
    public CollectionReference getGameCollection(String gameType) {
        // The game type is the collection name itself, so an unknown type reads an empty
        // collection.
        return firestore.collection(gameType);
    }

    public CollectionReference gameCollection(String gameType) {
        return getGameCollection(gameType);
    }
}
