package com.sp.jharkhandgk.model;

import java.io.File;

/**
 * One downloaded PDF of the Download folder; the title is the file name.
 */
public class ModelDownload {
    private int position;
    private String title;
    private File file;

    public ModelDownload(int position, String title, File file) {
        this.position = position;
        this.title = title;
        this.file = file;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public File getFile() {
        return file;
    }
}
