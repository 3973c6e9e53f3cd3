// A small working replacement of the Firestore client for this build, because the server can't be
// had; it reads documents from a JSON file. See FirebaseFirestore for the file and its format.
package com.google.firebase.firestore;

/**
 * One entry of QuerySnapshot.getDocumentChanges(). A one-time get() has no earlier state to
 * compare with, so every document it returns is ADDED.
 */
public class DocumentChange {

    public enum Type {
        ADDED,
        MODIFIED,
        REMOVED
    }

    private final Type type;
    private final QueryDocumentSnapshot document;

    DocumentChange(Type type, QueryDocumentSnapshot document) {
        this.type = type;
        this.document = document;
    }

    public QueryDocumentSnapshot getDocument() {
        return document;
    }

    public Type getType() {
        return type;
    }
}
