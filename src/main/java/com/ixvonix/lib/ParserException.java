package com.ixvonix.lib;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;

/** Jackson's JsonParseException under the name the app's code uses. */
public class ParserException extends JsonParseException {
    public ParserException(JsonParser parser, String message) {
        super(parser, message);
    }
}
