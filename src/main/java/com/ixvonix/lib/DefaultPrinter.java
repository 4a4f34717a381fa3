package com.ixvonix.lib;

import com.fasterxml.jackson.core.util.DefaultPrettyPrinter;

/** Jackson's DefaultPrettyPrinter defaults: the separator between root values. */
public final class DefaultPrinter {
    public static final ConstantString DEFAULT_VALUE = new ConstantString(DefaultPrettyPrinter.DEFAULT_ROOT_VALUE_SEPARATOR.getValue());

    private DefaultPrinter() {
    }
}
