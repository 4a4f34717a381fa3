package com.ixvonix.lib;

import com.fasterxml.jackson.core.json.WriterBasedJsonGenerator;

import java.io.Writer;

/** Jackson's WriterBasedJsonGenerator: writes JSON as characters to a Writer. */
public final class WriterGenerator extends BaseGenerator {
    public WriterGenerator(StreamContext ctxt, int flags, Writer out, char quoteChar) {
        super(new WriterBasedJsonGenerator(ctxt, flags, null, out, quoteChar));
    }
}
