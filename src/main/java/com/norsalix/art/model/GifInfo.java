package com.norsalix.art.model;

/** A GIF banner: its kind (1 the default one, 16 an event's) and, for an event's, the event key. */
public class GifInfo {
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_EVENT = 16;

    public int gifType;
    public String referenceKey;

    public int getGifType() {
        return gifType;
    }

    public String getReferenceKey() {
        return referenceKey;
    }

    /** Only the kinds the app shows. */
    public boolean isValidType() {
        return gifType == TYPE_DEFAULT || gifType == TYPE_EVENT;
    }
}
