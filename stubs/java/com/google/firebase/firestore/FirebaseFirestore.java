// A small working replacement of the Firestore client for this build, because the server can't be
// had; it reads documents from a JSON file.
package com.google.firebase.firestore;

/**
 * Entry point of the local replacement. Every get() re-reads the JSON file named by the system
 * property {@value #DATA_PROPERTY} (default {@value #DEFAULT_DATA_PATH}, relative to the working
 * directory), so a test can write its own file and point the property at it.
 *
 * <p>File format: one top-level JSON object with one key per collection path, written as the
 * segments joined by "/" (for example "PDF" or "Moke Test/jh_gk_test1/Quizzes"). Each collection
 * maps a document id to an object of fields. Top-level keys whose value is not an object (such as
 * a "_comment" string) are ignored, and so are documents that are not objects. Timestamps are
 * epoch milliseconds.
 */
public class FirebaseFirestore {

    /** System property naming the JSON file the documents are read from. */
    public static final String DATA_PROPERTY = "firestore.data";
    /** Used when the property is not set. */
    public static final String DEFAULT_DATA_PATH = "stubs/data/firestore.json";

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }
}
