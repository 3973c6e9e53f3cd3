package com.sp.jharkhandgk.model;

import java.util.Date;

/**
 * One list entry of the category tree, the news and the notes/PDF lists. Firestore maps document
 * keys to these properties through the setters; the category screens set title and position.
 */
public class ModelBase extends ModelBaseID {
    private String title;
    private int position;
    private String description;
    private String date;
    private Date timestamp;
    private String image;
    private String pdf;

    public ModelBase() {

    }

    public ModelBase(String title, int position) {
        this.title = title;
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPdf() {
        return pdf;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }
}
