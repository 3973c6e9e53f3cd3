/*
 * Gives a model an id field and a withId setter that returns the same object for chaining.
 */
package com.sp.jharkhandgk.model;

public class ModelBaseID {

    public String ModelBaseID;

    public <T extends ModelBaseID> T withId(final String id) {
        this.ModelBaseID = id;
        return (T) this;
    }

}
