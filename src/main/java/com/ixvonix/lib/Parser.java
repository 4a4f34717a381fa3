package com.ixvonix.lib;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.util.JsonParserDelegate;

import java.util.Arrays;

/** A JSON parser: hands every call on to the Jackson parser it wraps. */
public class Parser extends JsonParserDelegate {
    public Parser(JsonParser parser) {
        super(parser);
    }

    /** Jackson's JsonParser.Feature: each one's default and bit. */
    public static final class Feature extends FeatureBits {
        private Feature(JsonParser.Feature feature) {
            super(feature.enabledByDefault(), feature.getMask());
        }

        public static Feature[] values() {
            return Arrays.stream(JsonParser.Feature.values()).map(Feature::new).toArray(Feature[]::new);
        }
    }
}
