package com.norsalix.art.model;

/** A module of the library: a set of pictures with a page of its own, whose layout its type picks. */
public class Module {
    public String id;
    public int moduleType;
    public String title;
    public String moduleImage;
}
