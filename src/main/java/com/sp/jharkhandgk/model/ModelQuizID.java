/*
 * Holds a document id outside Firestore mapping and lets subclasses attach it fluently.
 */
package com.sp.jharkhandgk.model;

import com.google.firebase.firestore.Exclude;

public class ModelQuizID {
    @Exclude
    public String ModelHomeID;

    public <T extends ModelQuizID>T withId(final String id){
        this.ModelHomeID= id;
        return (T)this;
    }
}
