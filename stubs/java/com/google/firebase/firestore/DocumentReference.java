// A small working replacement of the Firestore client for this build, because the server can't be
// had; it reads documents from a JSON file. See FirebaseFirestore for the file and its format.
package com.google.firebase.firestore;

/**
 * Names one document; used here only to reach its subcollections.
 */
public class DocumentReference {

    private final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    /** The subcollection "parent/id/collectionPath". */
    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(path + "/" + collectionPath);
    }
}
