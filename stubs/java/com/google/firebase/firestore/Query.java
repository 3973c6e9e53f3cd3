// A small working replacement of the Firestore client for this build, because the server can't be
// had; it reads documents from a JSON file. See FirebaseFirestore for the file and its format.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONObject;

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
    private final List<String> filterFields;
    private final List<Object> filterValues;
    private final List<String> orderFields;
    private final List<Direction> orderDirections;
    private final long limit;
    private final DocumentSnapshot startAfter;

    Query(String path) {
        this(path, new ArrayList<String>(), new ArrayList<Object>(), new ArrayList<String>(),
                new ArrayList<Direction>(), -1, null);
    }

    private Query(String path, List<String> filterFields, List<Object> filterValues,
                  List<String> orderFields, List<Direction> orderDirections, long limit,
                  DocumentSnapshot startAfter) {
        this.path = path;
        this.filterFields = filterFields;
        this.filterValues = filterValues;
        this.orderFields = orderFields;
        this.orderDirections = orderDirections;
        this.limit = limit;
        this.startAfter = startAfter;
    }

    String getPath() {
        return path;
    }

    public Query whereEqualTo(String field, Object value) {
        checkField(field);
        List<String> fields = new ArrayList<>(filterFields);
        List<Object> values = new ArrayList<>(filterValues);
        fields.add(field);
        values.add(value);
        return new Query(path, fields, values, orderFields, orderDirections, limit, startAfter);
    }

    public Query orderBy(String field, Direction direction) {
        checkField(field);
        if (direction == null) {
            throw new NullPointerException("Provided direction must not be null.");
        }
        List<String> fields = new ArrayList<>(orderFields);
        List<Direction> directions = new ArrayList<>(orderDirections);
        fields.add(field);
        directions.add(direction);
        return new Query(path, filterFields, filterValues, fields, directions, limit, startAfter);
    }

    /** Keeps at most the first limit documents; a later call replaces an earlier limit. */
    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit
                    + ") is invalid. Limit must be positive.");
        }
        return new Query(path, filterFields, filterValues, orderFields, orderDirections, limit,
                startAfter);
    }

    /**
     * Continues strictly after the given document: its field values for the orderBy fields and its
     * id are the cursor, so the document itself and everything ordered before it are skipped.
     */
    public Query startAfter(DocumentSnapshot snapshot) {
        if (snapshot == null) {
            throw new NullPointerException("Provided snapshot must not be null.");
        }
        return new Query(path, filterFields, filterValues, orderFields, orderDirections, limit,
                snapshot);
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
            snapshot = new QuerySnapshot(run(LocalStore.load()));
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

    List<QueryDocumentSnapshot> run(JSONObject root) {
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        JSONObject collection = root.optJSONObject(path);
        if (collection == null) {
            return documents;
        }
        Iterator<String> ids = collection.keys();
        while (ids.hasNext()) {
            String id = ids.next();
            JSONObject data = collection.optJSONObject(id);
            if (data != null && matches(data)) {
                documents.add(new QueryDocumentSnapshot(id, data));
            }
        }

        Comparator<DocumentSnapshot> order = comparator();
        Collections.sort(documents, order);

        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (QueryDocumentSnapshot document : documents) {
            if (startAfter != null && order.compare(document, startAfter) <= 0) {
                continue;
            }
            if (limit >= 0 && result.size() >= limit) {
                break;
            }
            result.add(document);
        }
        return result;
    }

    private boolean matches(JSONObject data) {
        for (int i = 0; i < filterFields.size(); i++) {
            Object value = LocalStore.fieldValue(data, filterFields.get(i));
            if (!LocalStore.valuesEqual(value, filterValues.get(i))) {
                return false;
            }
        }
        return true;
    }

    private Comparator<DocumentSnapshot> comparator() {
        return new Comparator<DocumentSnapshot>() {
            @Override
            public int compare(DocumentSnapshot a, DocumentSnapshot b) {
                for (int i = 0; i < orderFields.size(); i++) {
                    String field = orderFields.get(i);
                    int c = LocalStore.compareValues(LocalStore.fieldValue(a.getData(), field),
                            LocalStore.fieldValue(b.getData(), field));
                    if (c != 0) {
                        return orderDirections.get(i) == Direction.DESCENDING ? -c : c;
                    }
                }
                int c = a.getId().compareTo(b.getId());
                boolean descending = !orderDirections.isEmpty()
                        && orderDirections.get(orderDirections.size() - 1) == Direction.DESCENDING;
                return descending ? -c : c;
            }
        };
    }

    private static void checkField(String field) {
        if (field == null) {
            throw new NullPointerException("Provided field path must not be null.");
        }
        if (field.isEmpty()) {
            throw new IllegalArgumentException("Invalid field path. Provided path must not be empty.");
        }
    }
}
