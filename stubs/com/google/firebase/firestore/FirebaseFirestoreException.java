// Stand-in for Cloud Firestore's FirebaseFirestoreException: a failed call of the in-memory FirebaseFirestore.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    /**
     * The real Code has many more values.
     */
    public enum Code { NOT_FOUND, UNAVAILABLE }

    private final Code code;

    public FirebaseFirestoreException(String detailMessage, Code code) {
        super(detailMessage);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
