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

    private final List<DocumentSnapshot> documents;

    QuerySnapshot(List<DocumentSnapshot> documents) {
        this.documents = documents;
    }

    /** One ADDED change per document, in query order. */
    public List<DocumentChange> getDocumentChanges() {
        List<DocumentChange> changes = new ArrayList<>();
        for (DocumentSnapshot document : documents) {
            changes.add(new DocumentChange(document));
        }
        return changes;
    }

    /**
     * A read-only list whose get() reports a bad index with ArrayIndexOutOfBoundsException, as
     * lists do on a device: callers read get(size() - 1) and catch exactly that exception for an
     * empty result, where the JVM's ArrayList would throw a plain IndexOutOfBoundsException.
     */
    public List<DocumentSnapshot> getDocuments() {
        return new AbstractList<DocumentSnapshot>() {
            @Override
            public DocumentSnapshot get(int index) {
                if (index < 0 || index >= documents.size()) {
                    throw new ArrayIndexOutOfBoundsException(
                            "length=" + documents.size() + "; index=" + index);
                }
                return documents.get(index);
            }

            @Override
            public int size() {
                return documents.size();
            }
        };
    }

    public int size() {
        return documents.size();
    }
}
