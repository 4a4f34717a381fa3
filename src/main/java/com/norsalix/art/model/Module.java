package com.norsalix.art.model;

/** A module of the library: a set of pictures with a page of its own, whose layout its type picks. */
public class Module {
    public String id;
    public int moduleType;
    public String title;
    public String moduleImage;
    /** A designer module's text, designer and the designer's page. */
    public String description;
    public PaintingTaskBrief.Designer designer;
    public String socialUrl;
}
