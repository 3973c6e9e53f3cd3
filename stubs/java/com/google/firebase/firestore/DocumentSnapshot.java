// A small working replacement of the Firestore client for this build, because the server can't be
// had; it reads documents from a JSON file. See FirebaseFirestore for the file and its format.
package com.google.firebase.firestore;

import org.json.JSONObject;

/**
 * One document as read by a query: its id and its fields, fixed at the time of the read.
 */
public class DocumentSnapshot {

    private final String id;
    private final JSONObject data;

    DocumentSnapshot(String id, JSONObject data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    /**
     * Builds a valueType with its no-argument constructor and copies each field onto the public
     * setter (or else public field) of the same property name, as in setQuizA for "quizA". Fields
     * with no such setter are ignored, and setters or fields marked @Exclude are skipped. The
     * document id is not set: callers chain withId(getId()) themselves. A value of the wrong type
     * for its setter throws a RuntimeException naming the field.
     */
    public <T> T toObject(Class<T> valueType) {
        return LocalStore.toObject(data, valueType);
    }

    JSONObject getData() {
        return data;
    }
}
