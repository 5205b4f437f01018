// Stand-in for Cloud Firestore's CollectionReference: one collection of the in-memory FirebaseFirestore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String collectionPath) {
        super(firestore, collectionPath, new ArrayList<>());
    }

    /**
     * A slashed path stays a single id here instead of naming a nested document.
     */
    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, collectionPath, documentPath);
    }

    /** A reference to a new document with a generated 20-character id. */
    public DocumentReference document() {
        return document(FirebaseFirestore.newId());
    }

    public Task<DocumentReference> add(Object data) {
        DocumentReference reference = document();
        reference.set(data);
        return FirebaseFirestore.answer(reference, null);
    }
}
