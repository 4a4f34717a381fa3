/*
 * Wraps Jackson's byte-source bootstrapper, so the app's own context, symbol tables and parser
 * type can be passed in and a wrapped parser comes back.
 */
package com.ixvonix.lib;

import com.fasterxml.jackson.core.json.ByteSourceJsonBootstrapper;

import java.io.IOException;
import java.io.InputStream;

/** Jackson's ByteSourceJsonBootstrapper: detects the encoding of byte input and makes its parser. */
public final class ByteSourceBootstrapper {
    private final ByteSourceJsonBootstrapper bootstrapper;

    public ByteSourceBootstrapper(InputStream in, StreamContext ctxt) {
        bootstrapper = new ByteSourceJsonBootstrapper(ctxt, in);
    }

    public ByteSourceBootstrapper(byte[] data, int offset, int len, StreamContext ctxt) {
        bootstrapper = new ByteSourceJsonBootstrapper(ctxt, data, offset, len);
    }

    public Parser constructParser(int parserFlags, ByteSymbolTable symbols, NameCanonicalizer names, int factoryFlags) throws IOException {
        // No object codec is given, and the raw Jackson tables are taken from the wrappers; the
        // detected encoding decides which Jackson parser is built.
        return new Parser(bootstrapper.constructParser(parserFlags, null, symbols.table, names.table, factoryFlags));
    }
}
