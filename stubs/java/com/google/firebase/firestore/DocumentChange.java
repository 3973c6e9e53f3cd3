// A small working replacement of the Firestore client for this build, because the server can't be
// had; it reads documents from a JSON file. See FirebaseFirestore for the file and its format.
package com.google.firebase.firestore;

/**
 * One entry of QuerySnapshot.getDocumentChanges(). A one-time get() has no earlier state to
 * compare with, so every document it returns is ADDED.
 */
public class DocumentChange {

    public enum Type {
        ADDED
    }

    private final DocumentSnapshot document;

    DocumentChange(DocumentSnapshot document) {
        this.document = document;
    }

    public DocumentSnapshot getDocument() {
        return document;
    }

    public Type getType() {
        return Type.ADDED;
    }
}
