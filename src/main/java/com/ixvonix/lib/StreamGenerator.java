/*
 * Builds a UTF8JsonGenerator from the context, feature flags, output stream and quote character,
 * with a null object codec, and hands it to BaseGenerator.
 */
package com.ixvonix.lib;

import com.fasterxml.jackson.core.json.UTF8JsonGenerator;

import java.io.OutputStream;

/** Jackson's UTF8JsonGenerator: writes JSON as UTF-8 bytes. */
public final class StreamGenerator extends BaseGenerator {
    public StreamGenerator(StreamContext ctxt, int flags, OutputStream out, char quoteChar) {
        super(new UTF8JsonGenerator(ctxt, flags, null, out, quoteChar));
    }
}
