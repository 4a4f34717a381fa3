package com.ixvonix.lib;

import java.io.IOException;

/** A stream that its coder cannot decode. */
public class DecodeException extends IOException {
    public DecodeException(String message) {
        super(message);
    }
}
