// Stand-in internals for Firebase Firestore: the in-process document store (lasts for the process).
package F4;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import com.google.firebase.Timestamp;

/**
 * Documents are kept by full path ("users/abc") as maps of stored values. Values are copied in
 * and out, so a caller never shares a map with the store: integers are kept as Long, floats as
 * Double, maps and lists as copies, and the serverTimestamp sentinel as the Timestamp of the
 * write. All methods lock this class; a transaction holds the same lock while it runs.
 */
public final class DocumentStore {

    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, Map<String, Object>> DOCUMENTS = new TreeMap<>();
    private static final List<Watch> WATCHES = new ArrayList<>();
    private static int failingReads;

    private DocumentStore() {
    }

    /** A snapshot listener on one document. */
    private static final class Watch {
        final FirebaseFirestore firestore;
        final String path;
        final Executor executor;
        final EventListener<DocumentSnapshot> listener;
        volatile boolean active = true;

        Watch(FirebaseFirestore firestore, String path, Executor executor, EventListener<DocumentSnapshot> listener) {
            this.firestore = firestore;
            this.path = path;
            this.executor = executor;
            this.listener = listener;
        }
    }

    public static String newId() {
        StringBuilder id = new StringBuilder(20);
        for (int n = 0; n < 20; n++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }

    public static synchronized void failNextReads(int count) {
        failingReads = Math.max(0, count);
    }

    /** Throws for a read that the test hook makes fail; otherwise does nothing. */
    public static synchronized void checkRead(String what) throws FirebaseFirestoreException {
        if (failingReads > 0) {
            failingReads--;
            throw new FirebaseFirestoreException("Failed to get " + what + " because the client is offline.",
                    FirebaseFirestoreException.Code.UNAVAILABLE);
        }
    }

    /** A copy of the stored document, or null when there is none. */
    public static synchronized Map<String, Object> read(String path) {
        Map<String, Object> data = DOCUMENTS.get(path);
        return data == null ? null : copyMap(data, null);
    }

    /** The documents directly under a collection path, ordered by document id. */
    public static synchronized Map<String, Map<String, Object>> readCollection(String collectionPath) {
        Map<String, Map<String, Object>> result = new LinkedHashMap<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> entry : DOCUMENTS.entrySet()) {
            String path = entry.getKey();
            if (path.startsWith(prefix) && path.indexOf('/', prefix.length()) < 0) {
                result.put(path, copyMap(entry.getValue(), null));
            }
        }
        return result;
    }

    public static synchronized void write(String path, Map<String, ?> data, boolean merge) {
        Map<String, Object> value = copyMap(data, Timestamp.now());
        Map<String, Object> old = DOCUMENTS.get(path);
        if (merge && old != null) {
            mergeInto(old, value);
        } else {
            DOCUMENTS.put(path, value);
        }
        changed(path);
    }

    public static synchronized void update(String path, Map<String, ?> data) throws FirebaseFirestoreException {
        Map<String, Object> old = DOCUMENTS.get(path);
        if (old == null) {
            throw new FirebaseFirestoreException("No document to update: " + path,
                    FirebaseFirestoreException.Code.NOT_FOUND);
        }
        old.putAll(copyMap(data, Timestamp.now()));
        changed(path);
    }

    public static synchronized boolean exists(String path) {
        return DOCUMENTS.containsKey(path);
    }

    /** Registers a listener; it gets the current state now and the new state after each write. */
    public static ListenerRegistration watch(FirebaseFirestore firestore, String path, Executor executor, EventListener<DocumentSnapshot> listener) {
        Watch watch = new Watch(firestore, path, executor, listener);
        synchronized (DocumentStore.class) {
            WATCHES.add(watch);
            deliver(watch);
        }
        return () -> {
            watch.active = false;
            synchronized (DocumentStore.class) {
                WATCHES.remove(watch);
            }
        };
    }

    private static void changed(String path) {
        for (Watch watch : WATCHES) {
            if (watch.path.equals(path)) {
                deliver(watch);
            }
        }
    }

    private static void deliver(Watch watch) {
        DocumentSnapshot snapshot = new DocumentSnapshot(watch.firestore, watch.path, read(watch.path));
        Runnable call = () -> {
            if (watch.active) {
                watch.listener.onEvent(snapshot, null);
            }
        };
        new Handler(Looper.getMainLooper()).post(() -> {
            if (watch.executor != null) {
                watch.executor.execute(call);
            } else {
                call.run();
            }
        });
    }

    private static void mergeInto(Map<String, Object> target, Map<String, Object> source) {
        for (Map.Entry<String, Object> entry : source.entrySet()) {
            Object old = target.get(entry.getKey());
            Object value = entry.getValue();
            if (old instanceof Map && value instanceof Map) {
                mergeInto((Map<String, Object>) old, (Map<String, Object>) value);
            } else {
                target.put(entry.getKey(), value);
            }
        }
    }

    /** Copies a map; with a write time, the serverTimestamp sentinel becomes that time. */
    private static Map<String, Object> copyMap(Map<String, ?> map, Timestamp writeTime) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            copy.put(entry.getKey(), copyValue(entry.getValue(), writeTime));
        }
        return copy;
    }

    private static Object copyValue(Object value, Timestamp writeTime) {
        if (value == FieldValue.serverTimestamp()) {
            return writeTime;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Map) {
            return copyMap((Map<String, ?>) value, writeTime);
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<?>) value) {
                copy.add(copyValue(item, writeTime));
            }
            return copy;
        }
        if (value instanceof Object[]) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (Object[]) value) {
                copy.add(copyValue(item, writeTime));
            }
            return copy;
        }
        return value;
    }
}
