// A small working replacement of the Firestore client for this build, because the server can't be
// had; it reads documents from a JSON file. See FirebaseFirestore for the file and its format.
package com.google.firebase.firestore;

/**
 * A collection path; as a Query it returns every document of the collection.
 */
public class CollectionReference extends Query {

    CollectionReference(String path) {
        super(path);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(getPath() + "/" + documentPath);
    }
}
