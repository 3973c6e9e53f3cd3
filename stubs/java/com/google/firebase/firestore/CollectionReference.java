// A small working replacement of the Firestore client for this build, because the server can't be
// had; it reads documents from a JSON file. See FirebaseFirestore for the file and its format.
package com.google.firebase.firestore;

/**
 * A collection path; as a Query it returns every document of the collection.
 */
public class CollectionReference extends Query {

    CollectionReference(String path) {
        super(LocalStore.normalizePath(path));
        int segments = getPath().isEmpty() ? 0 : getPath().split("/").length;
        if (segments % 2 == 0) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references"
                    + " must have an odd number of segments, but " + getPath() + " has " + segments);
        }
    }

    public DocumentReference document(String documentPath) {
        if (documentPath == null) {
            throw new NullPointerException("Provided document path must not be null.");
        }
        String id = LocalStore.normalizePath(documentPath);
        if (id.isEmpty()) {
            throw new IllegalArgumentException("Provided document path must not be empty.");
        }
        return new DocumentReference(getPath() + "/" + id);
    }
}
