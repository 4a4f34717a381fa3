/*
 * Wraps a new Jackson ReaderBasedJsonParser built on the canonicalizer's symbol table: one
 * constructor streams from a Reader, the other parses the chars of an array from start to end.
 */
package com.ixvonix.lib;

import com.fasterxml.jackson.core.json.ReaderBasedJsonParser;

import java.io.Reader;

/** Jackson's ReaderBasedJsonParser: reads JSON from a Reader or from a char range. */
public final class ReaderParser extends Parser {
    public ReaderParser(StreamContext ctxt, int flags, Reader reader, NameCanonicalizer names) {
        super(new ReaderBasedJsonParser(ctxt, flags, reader, null, names.table));
    }

    public ReaderParser(StreamContext ctxt, int flags, NameCanonicalizer names, char[] data, int start, int end, boolean recyclable) {
        super(new ReaderBasedJsonParser(ctxt, flags, null, null, names.table, data, start, end, recyclable));
    }
}
