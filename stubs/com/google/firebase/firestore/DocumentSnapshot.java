// Stand-in for Cloud Firestore's DocumentSnapshot: a copy of one document of the in-memory FirebaseFirestore.
package com.google.firebase.firestore;

import java.util.Map;

/**
 * Unlike the real class, there is no get(field) or toObject here.
 */
public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    @SuppressWarnings("unchecked")
    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = (Map<String, Object>) FirebaseFirestore.toValue(data);
    }

    public boolean exists() {
        return data != null;
    }

    /** The document's fields, or null when the document does not exist. */
    public Map<String, Object> getData() {
        return data;
    }

    public String getId() {
        return reference.getId();
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{" + reference + ", " + data + "}";
    }
}
