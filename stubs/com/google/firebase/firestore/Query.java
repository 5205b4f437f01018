// Stand-in for Cloud Firestore's Query: equality filters and ordering over one collection of the in-memory
// FirebaseFirestore, read once (get) or watched (addSnapshotListener).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    private static final Object MISSING = new Object();

    final FirebaseFirestore firestore;
    final String collectionPath;
    // Each clause is {field, value} for whereEqualTo or {field, Direction} for orderBy.
    private final List<Object[]> clauses;

    Query(FirebaseFirestore firestore, String collectionPath, List<Object[]> clauses) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.clauses = clauses;
    }

    public Query whereEqualTo(String field, Object value) {
        return with(new Object[] {field, FirebaseFirestore.toValue(value)});
    }

    public Query orderBy(String field, Direction direction) {
        return with(new Object[] {field, direction});
    }

    public Task<QuerySnapshot> get() {
        return FirebaseFirestore.answer(snapshot(), null);
    }

    /** Calls the listener once on attach and again after every change to the collection, until removed. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        Runnable watcher = () -> listener.onEvent(snapshot(), null);
        // The listener runs again after any write to the collection, even one that leaves this
        // query's results unchanged, unlike the library, which raises events only when results
        // change.
        firestore.watch(collectionPath, watcher);
        return () -> firestore.unwatch(collectionPath, watcher);
    }

    private Query with(Object[] clause) {
        List<Object[]> more = new ArrayList<>(clauses);
        more.add(clause);
        return new Query(firestore, collectionPath, more);
    }

    /** Documents come in id order unless ordered; a document without an ordered or filtered field is left out. */
    private QuerySnapshot snapshot() {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : firestore.documents(collectionPath).entrySet()) {
            if (matches(entry.getValue())) {
                result.add(new QueryDocumentSnapshot(new DocumentReference(firestore, collectionPath, entry.getKey()),
                        entry.getValue()));
            }
        }
        Collections.sort(result, (first, second) -> {
            for (Object[] clause : clauses) {
                if (clause[1] instanceof Direction) {
                    int order = compare(valueAt(first.getData(), (String) clause[0]),
                            valueAt(second.getData(), (String) clause[0]));
                    if (order != 0) {
                        return clause[1] == Direction.DESCENDING ? -order : order;
                    }
                }
            }
            // Ties keep ascending id order in this stub, whereas the library breaks ties by id in
            // the direction of the last orderBy.
            return 0;
        });
        return new QuerySnapshot(result);
    }

    private boolean matches(Map<String, Object> document) {
        for (Object[] clause : clauses) {
            Object value = valueAt(document, (String) clause[0]);
            if (value == MISSING) {
                return false;
            }
            boolean equal = Objects.equals(value, clause[1])
                    || value instanceof Number && clause[1] instanceof Number && compare(value, clause[1]) == 0;
            if (!(clause[1] instanceof Direction) && !equal) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static Object valueAt(Map<String, Object> document, String field) {
        Object value = document;
        for (String name : field.split("\\.")) {
            if (!(value instanceof Map) || !((Map<String, Object>) value).containsKey(name)) {
                return MISSING;
            }
            value = ((Map<String, Object>) value).get(name);
        }
        return value;
    }

    /** Firestore's order across types: null, booleans, numbers, strings, then anything else. */
    private static int compare(Object first, Object second) {
        int rank = Integer.compare(rank(first), rank(second));
        if (rank != 0 || first == null) {
            return rank;
        }
        if (first instanceof Boolean) {
            return ((Boolean) first).compareTo((Boolean) second);
        }
        if (first instanceof Long && second instanceof Long) {
            return ((Long) first).compareTo((Long) second);
        }
        if (first instanceof Number) {
            return Double.compare(((Number) first).doubleValue(), ((Number) second).doubleValue());
        }
        if (first instanceof String) {
            return ((String) first).compareTo((String) second);
        }
        // Dates, lists, maps and other rank-4 values all compare as equal here, whereas the
        // library orders timestamps, arrays and maps by their contents.
        return 0;
    }

    private static int rank(Object value) {
        return value == null ? 0 : value instanceof Boolean ? 1 : value instanceof Number ? 2 : value instanceof String ? 3 : 4;
    }
}
