// A small working replacement of the Firestore client for this build, because the server can't be
// had; it reads documents from a JSON file. See FirebaseFirestore for the file and its format.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * An immutable query over one collection: equality filters, then ordering, then the startAfter
 * cursor, then the limit. Each builder method returns a new Query and leaves this one unchanged.
 *
 * <p>Ordering follows the orderBy calls in sequence; a document missing a field sorts below every
 * value of it (null, then booleans, then numbers, then strings). Ties are broken by document id,
 * in the direction of the last orderBy (ascending when there is none), so the order is total and
 * a cursor always has a well defined position.
 */
public class Query {

    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    private final String path;
    private final List<String> filterFields = new ArrayList<>();
    private final List<Object> filterValues = new ArrayList<>();
    private final List<String> orderFields = new ArrayList<>();
    private final List<Direction> orderDirections = new ArrayList<>();
    private long limit = -1;
    private DocumentSnapshot startAfter;

    Query(String path) {
        this.path = path;
    }

    String getPath() {
        return path;
    }

    /** Keeps documents whose field equals value; numbers compare by value, so 1 matches 1.0. */
    public Query whereEqualTo(String field, Object value) {
        Query query = copy();
        query.filterFields.add(field);
        query.filterValues.add(value);
        return query;
    }

    public Query orderBy(String field, Direction direction) {
        Query query = copy();
        query.orderFields.add(field);
        query.orderDirections.add(direction);
        return query;
    }

    /** Keeps at most the first limit documents; a later call replaces an earlier limit. */
    public Query limit(long limit) {
        Query query = copy();
        query.limit = limit;
        return query;
    }

    /**
     * Continues strictly after the given document: its field values for the orderBy fields and its
     * id are the cursor, so the document itself and everything ordered before it are skipped.
     */
    public Query startAfter(DocumentSnapshot snapshot) {
        Query query = copy();
        query.startAfter = snapshot;
        return query;
    }

    private Query copy() {
        Query query = new Query(path);
        query.filterFields.addAll(filterFields);
        query.filterValues.addAll(filterValues);
        query.orderFields.addAll(orderFields);
        query.orderDirections.addAll(orderDirections);
        query.limit = limit;
        query.startAfter = startAfter;
        return query;
    }

    /**
     * Reads the JSON file now and runs the query. The task completes on the main thread, after
     * this call has returned, so listeners added right after get() see the result; a file that
     * can't be read or parsed fails the task with that exception. Under Robolectric the result
     * arrives when the main looper is idled.
     */
    public Task<QuerySnapshot> get() {
        final TaskCompletionSource<QuerySnapshot> source = new TaskCompletionSource<>();
        QuerySnapshot snapshot = null;
        Exception error = null;
        try {
            String file = System.getProperty(FirebaseFirestore.DATA_PROPERTY,
                    FirebaseFirestore.DEFAULT_DATA_PATH);
            String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
            snapshot = new QuerySnapshot(run(new JSONObject(json)));
        } catch (Exception e) {
            error = e;
        }
        final QuerySnapshot result = snapshot;
        final Exception failure = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (failure != null) {
                    source.setException(failure);
                } else {
                    source.setResult(result);
                }
            }
        });
        return source.getTask();
    }

    private List<DocumentSnapshot> run(JSONObject root) {
        List<DocumentSnapshot> documents = new ArrayList<>();
        JSONObject collection = root.optJSONObject(path);
        if (collection != null) {
            Iterator<String> ids = collection.keys();
            while (ids.hasNext()) {
                String id = ids.next();
                JSONObject data = collection.optJSONObject(id);
                if (data != null && matches(data)) {
                    documents.add(new DocumentSnapshot(id, data));
                }
            }
        }
        Comparator<DocumentSnapshot> order = comparator();
        Collections.sort(documents, order);

        List<DocumentSnapshot> result = new ArrayList<>();
        for (DocumentSnapshot document : documents) {
            if (limit >= 0 && result.size() >= limit) {
                break;
            }
            if (startAfter == null || order.compare(document, startAfter) > 0) {
                result.add(document);
            }
        }
        return result;
    }

    private boolean matches(JSONObject data) {
        for (int i = 0; i < filterFields.size(); i++) {
            Object actual = data.opt(filterFields.get(i));
            Object expected = filterValues.get(i);
            boolean equal = actual instanceof Number && expected instanceof Number
                    ? compareNumbers((Number) actual, (Number) expected) == 0
                    : actual != null && actual.equals(expected);
            if (!equal) {
                return false;
            }
        }
        return true;
    }

    private Comparator<DocumentSnapshot> comparator() {
        return new Comparator<DocumentSnapshot>() {
            @Override
            public int compare(DocumentSnapshot a, DocumentSnapshot b) {
                boolean descending = false;
                for (int i = 0; i < orderFields.size(); i++) {
                    String field = orderFields.get(i);
                    descending = orderDirections.get(i) == Direction.DESCENDING;
                    int c = compareValues(a.data.opt(field), b.data.opt(field));
                    if (c != 0) {
                        return descending ? -c : c;
                    }
                }
                // A tie goes by id, in the direction of the last orderBy.
                int c = a.getId().compareTo(b.getId());
                return descending ? -c : c;
            }
        };
    }

    /** Orders a missing field first, then null, booleans, numbers, strings and the rest. */
    private static int compareValues(Object a, Object b) {
        int c = Integer.compare(rank(a), rank(b));
        if (c != 0) {
            return c;
        }
        if (a instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        if (a instanceof Number) {
            return compareNumbers((Number) a, (Number) b);
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value == JSONObject.NULL) {
            return 1;
        }
        if (value instanceof Boolean) {
            return 2;
        }
        if (value instanceof Number) {
            return 3;
        }
        return value instanceof String ? 4 : 5;
    }

    /** Whole numbers compare exactly as longs, anything else as doubles. */
    private static int compareNumbers(Number a, Number b) {
        if (isWhole(a) && isWhole(b)) {
            return Long.compare(a.longValue(), b.longValue());
        }
        return Double.compare(a.doubleValue(), b.doubleValue());
    }

    private static boolean isWhole(Number n) {
        return n instanceof Integer || n instanceof Long;
    }
}
