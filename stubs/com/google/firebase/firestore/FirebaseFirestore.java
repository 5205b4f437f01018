// Stand-in for Cloud Firestore's FirebaseFirestore: a small in-memory database (collections of documents held as
// Maps) for the app's tests and local runs; every call answers through a gms Task completed on the main looper.
// Stand-in-only switch: while FirebaseFirestore.failNextCalls is true, every get and write fails with UNAVAILABLE
// and writes nothing, as when the service rejects it. It is static: a test that sets it must set it back to false.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static FirebaseFirestore instance;

    /** Stand-in only, see the comment at the top of this file. */
    public static boolean failNextCalls;

    // collection path -> document id -> document data
    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();
    // collection path -> snapshot listeners watching it
    private final Map<String, List<Runnable>> watchers = new HashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public DocumentReference document(String documentPath) {
        int slash = documentPath.lastIndexOf('/');
        return new DocumentReference(this, documentPath.substring(0, slash), documentPath.substring(slash + 1));
    }

    /** Wipes every stored document and drops every snapshot listener. */
    public Task<Void> clearPersistence() {
        // This works at any time here; the real call fails unless the instance is terminated or
        // not yet started.
        collections.clear();
        watchers.clear();
        return answer(null, null);
    }

    TreeMap<String, Map<String, Object>> documents(String collectionPath) {
        return collections.computeIfAbsent(collectionPath, path -> new TreeMap<>());
    }

    void watch(String collectionPath, Runnable watcher) {
        watchers.computeIfAbsent(collectionPath, path -> new ArrayList<>()).add(watcher);
        post(collectionPath, watcher);
    }

    void unwatch(String collectionPath, Runnable watcher) {
        List<Runnable> list = watchers.get(collectionPath);
        if (list != null) {
            list.remove(watcher);
        }
    }

    void changed(String collectionPath) {
        List<Runnable> list = watchers.get(collectionPath);
        if (list != null) {
            for (Runnable watcher : new ArrayList<>(list)) {
                post(collectionPath, watcher);
            }
        }
    }

    private void post(String collectionPath, Runnable watcher) {
        // A listener removed before the main looper reaches this event is not called.
        new Handler(Looper.getMainLooper()).post(() -> {
            List<Runnable> list = watchers.get(collectionPath);
            if (list != null && list.contains(watcher)) {
                watcher.run();
            }
        });
    }

    static <T> Task<T> answer(T result, Exception error) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        boolean unavailable = failNextCalls;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unavailable) {
                source.setException(new FirebaseFirestoreException("The service is currently unavailable.",
                        FirebaseFirestoreException.Code.UNAVAILABLE));
            } else if (error != null) {
                source.setException(error);
            } else {
                source.setResult(result);
            }
        });
        return source.getTask();
    }

    static String newId() {
        StringBuilder id = new StringBuilder();
        for (int count = 0; count < 20; count++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }

    /** Turns a written value into stored form: integers to Long, decimals to Double, enums to names, beans to Maps. */
    @SuppressWarnings("unchecked")
    static Object toValue(Object value) {
        // A Date stays a Date here; the real SDK stores it as a Timestamp.
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof FieldValue
                || value instanceof java.util.Date) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // A non-String key becomes its string here; the real mapper rejects such a map.
                map.put(String.valueOf(entry.getKey()), toValue(entry.getValue()));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<Object>) value) {
                list.add(toValue(item));
            }
            return list;
        }
        return beanToMap(value);
    }

    private static Map<String, Object> beanToMap(Object bean) {
        Map<String, Object> map = new LinkedHashMap<>();
        Class<?> type = bean.getClass();
        try {
            for (Method method : type.getMethods()) {
                String name = method.getName();
                Class<?> returns = method.getReturnType();
                int prefix = name.startsWith("get") ? 3
                        : name.startsWith("is") && (returns == boolean.class || returns == Boolean.class) ? 2 : 0;
                if (prefix == 0 || name.length() == prefix || method.getParameterCount() != 0 || returns == void.class
                        || Modifier.isStatic(method.getModifiers()) || method.isBridge()
                        || method.getDeclaringClass() == Object.class || method.isAnnotationPresent(Exclude.class)) {
                    continue;
                }
                String property = Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1);
                // @Exclude on a Kotlin property lands on its backing field ("placeholderImage", or "isAdView" for isX).
                if (excludedField(type, property) || excludedField(type, name)) {
                    continue;
                }
                map.put(property, toValue(method.invoke(bean)));
            }
            for (Field field : type.getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isAnnotationPresent(Exclude.class)
                        && !map.containsKey(field.getName())) {
                    map.put(field.getName(), toValue(field.get(bean)));
                }
            }
        } catch (ReflectiveOperationException failure) {
            throw new IllegalArgumentException("Could not serialize object of type " + type.getName(), failure);
        }
        return map;
    }

    private static boolean excludedField(Class<?> type, String name) {
        for (Class<?> owner = type; owner != null; owner = owner.getSuperclass()) {
            try {
                return owner.getDeclaredField(name).isAnnotationPresent(Exclude.class);
            } catch (NoSuchFieldException missing) {
                // look in the superclass
            }
        }
        return false;
    }

    /** Merges source into target: nested maps merge, FieldValue.increment adds to the old value. */
    @SuppressWarnings("unchecked")
    static void mergeInto(Map<String, Object> target, Map<String, Object> source) {
        for (Map.Entry<String, Object> entry : source.entrySet()) {
            Object old = target.get(entry.getKey());
            Object value = entry.getValue();
            if (value instanceof Map) {
                Map<String, Object> nested = old instanceof Map ? (Map<String, Object>) old : new LinkedHashMap<>();
                mergeInto(nested, (Map<String, Object>) value);
                value = nested;
            } else if (value instanceof FieldValue) {
                value = ((FieldValue) value).applyTo(old);
            }
            target.put(entry.getKey(), value);
        }
    }
}
