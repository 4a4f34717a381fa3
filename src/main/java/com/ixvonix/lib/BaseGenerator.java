package com.ixvonix.lib;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

/**
 * A generator with the factory's settings: indent is the highest character written unescaped
 * (0 keeps the generator's own) and prettyPrinter the separator between root values (null keeps
 * the default). They are applied as a document starts.
 */
public class BaseGenerator extends Generator {
    public int indent;
    public PrintableString prettyPrinter;

    public BaseGenerator(JsonGenerator generator) {
        super(generator);
    }

    private void applySettings() {
        if (indent > 0) {
            delegate.setHighestNonEscapedChar(indent);
        }
        if (prettyPrinter != null) {
            delegate.setRootValueSeparator(prettyPrinter);
        }
    }

    @Override
    public void writeStartObject() throws IOException {
        applySettings();
        super.writeStartObject();
    }

    @Override
    public void writeStartArray() throws IOException {
        applySettings();
        super.writeStartArray();
    }
}
