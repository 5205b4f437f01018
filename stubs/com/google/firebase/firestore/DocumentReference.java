// Stand-in for Cloud Firestore's DocumentReference: reads and writes one document of the in-memory FirebaseFirestore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Task<DocumentSnapshot> get() {
        return FirebaseFirestore.answer(new DocumentSnapshot(this, firestore.documents(collectionPath).get(id)), null);
    }

    public Task<Void> set(Object data) {
        return set(data, null);
    }

    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data, SetOptions options) {
        if (FirebaseFirestore.failNextCalls) {
            return FirebaseFirestore.answer(null, null);
        }
        Map<String, Object> document = firestore.documents(collectionPath).get(id);
        // Any SetOptions at all merges the whole of data into the stored document, whereas the
        // library's mergeFields options limit the merge to the fields they name.
        if (document == null || options == null) {
            document = new LinkedHashMap<>();
        }
        FirebaseFirestore.mergeInto(document, (Map<String, Object>) FirebaseFirestore.toValue(data));
        firestore.documents(collectionPath).put(id, document);
        firestore.changed(collectionPath);
        return FirebaseFirestore.answer(null, null);
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        // A trailing field name without a value is silently dropped in this stub, unlike the
        // library, which throws IllegalArgumentException for an odd count.
        for (int index = 0; index + 1 < moreFieldsAndValues.length; index += 2) {
            data.put((String) moreFieldsAndValues[index], moreFieldsAndValues[index + 1]);
        }
        return update(data);
    }

    /** Sets each field (a dotted name reaches into nested maps) of an existing document; a missing one fails. */
    @SuppressWarnings("unchecked")
    public Task<Void> update(Map<String, Object> data) {
        Map<String, Object> document = firestore.documents(collectionPath).get(id);
        if (document == null || FirebaseFirestore.failNextCalls) {
            return FirebaseFirestore.answer(null, new FirebaseFirestoreException(
                    "No document to update: " + collectionPath + "/" + id, FirebaseFirestoreException.Code.NOT_FOUND));
        }
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            String[] names = entry.getKey().split("\\.");
            Map<String, Object> target = document;
            for (int index = 0; index < names.length - 1; index++) {
                Object nested = target.get(names[index]);
                if (!(nested instanceof Map)) {
                    nested = new LinkedHashMap<String, Object>();
                    target.put(names[index], nested);
                }
                target = (Map<String, Object>) nested;
            }
            Object value = FirebaseFirestore.toValue(entry.getValue());
            String last = names[names.length - 1];
            target.put(last, value instanceof FieldValue ? ((FieldValue) value).applyTo(target.get(last)) : value);
        }
        firestore.changed(collectionPath);
        return FirebaseFirestore.answer(null, null);
    }

    public Task<Void> delete() {
        if (FirebaseFirestore.failNextCalls) {
            return FirebaseFirestore.answer(null, null);
        }
        firestore.documents(collectionPath).remove(id);
        firestore.changed(collectionPath);
        return FirebaseFirestore.answer(null, null);
    }

    @Override
    public String toString() {
        return collectionPath + "/" + id;
    }
}
