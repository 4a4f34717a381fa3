package com.norsalix.art.model;

/** A search word as a chip shows it, and the query it stands for. */
public class HotWord {
    public String word;
    public String key;

    public HotWord(String word, String key) {
        this.word = word;
        this.key = key;
    }
}
