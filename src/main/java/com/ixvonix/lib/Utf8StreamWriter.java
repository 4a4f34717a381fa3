package com.ixvonix.lib;

import com.fasterxml.jackson.core.io.UTF8Writer;

import java.io.FilterWriter;
import java.io.OutputStream;

/** Jackson's UTF8Writer: a Writer that encodes to UTF-8 with the context's buffers. */
public final class Utf8StreamWriter extends FilterWriter {
    public Utf8StreamWriter(OutputStream out, StreamContext ctxt) {
        super(new UTF8Writer(ctxt, out));
    }
}
