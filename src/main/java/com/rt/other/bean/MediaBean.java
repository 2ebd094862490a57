package com.rt.other.bean;

import java.io.Serializable;

/**
 * A picture or video file on the phone, or a list's group header. type: 0 video, 1 picture, -1
 * header (its filename is the group's camera).
 */
public class MediaBean implements Serializable {

    /**
     * The UID is fixed, so editing the class does not change the value that serialized copies are
     * checked against.
     */
    private static final long serialVersionUID = 1L;

    int type;
    String filePath;
    String filename;
    long lastModified;
    /**
     * Not set by any constructor, so every bean starts unselected.
     */
    boolean select = false;

    /**
     * extra is not stored, and lastModified becomes 0.
     */
    public MediaBean(int type, String extra, String filePath, String filename) {
        this(type, extra, filePath, filename, 0);
    }

    public MediaBean(int type, String extra, String filePath, String filename, long lastModified) {
        this.type = type;
        this.filePath = filePath;
        this.filename = filename;
        this.lastModified = lastModified;
    }

    public int getType() {
        return type;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFilename() {
        return filename;
    }

    public long getLastModified() {
        return lastModified;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
