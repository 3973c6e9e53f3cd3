// A small working replacement of the Firestore client for this build, because the server can't be
// had; it reads documents from a JSON file. See FirebaseFirestore for the file and its format.
package com.google.firebase.firestore;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * The documents of one get(), in query order.
 */
public class QuerySnapshot {

    private final List<QueryDocumentSnapshot> documents;

    QuerySnapshot(List<QueryDocumentSnapshot> documents) {
        this.documents = new ArrayList<>(documents);
    }

    /** One ADDED change per document, in query order. */
    public List<DocumentChange> getDocumentChanges() {
        List<DocumentChange> changes = new ArrayList<>();
        for (QueryDocumentSnapshot document : documents) {
            changes.add(new DocumentChange(DocumentChange.Type.ADDED, document));
        }
        return new ReadOnlyList<>(changes);
    }

    public List<DocumentSnapshot> getDocuments() {
        return new ReadOnlyList<DocumentSnapshot>(new ArrayList<DocumentSnapshot>(documents));
    }

    public int size() {
        return documents.size();
    }

    /**
     * Read-only list whose get() reports a bad index with ArrayIndexOutOfBoundsException, as lists
     * do on a device. Callers read getDocuments().get(size() - 1) and catch exactly that exception
     * for an empty result; the JVM's own ArrayList would throw a plain IndexOutOfBoundsException.
     */
    private static final class ReadOnlyList<E> extends AbstractList<E> {

        private final List<E> items;

        ReadOnlyList(List<E> items) {
            this.items = items;
        }

        @Override
        public E get(int index) {
            if (index < 0 || index >= items.size()) {
                throw new ArrayIndexOutOfBoundsException("length=" + items.size() + "; index=" + index);
            }
            return items.get(index);
        }

        @Override
        public int size() {
            return items.size();
        }
    }
}
