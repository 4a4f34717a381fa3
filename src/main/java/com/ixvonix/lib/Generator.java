package com.ixvonix.lib;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.util.JsonGeneratorDelegate;

import java.util.Arrays;

/** A JSON generator: hands every call on to the Jackson generator it wraps. */
public class Generator extends JsonGeneratorDelegate {
    public Generator(JsonGenerator generator) {
        super(generator);
    }

    /** Jackson's JsonGenerator.Feature: each one's default and bit. */
    public static final class Feature extends FeatureBits {
        private Feature(JsonGenerator.Feature feature) {
            super(feature.enabledByDefault(), feature.getMask());
        }

        public static Feature[] values() {
            return Arrays.stream(JsonGenerator.Feature.values()).map(Feature::new).toArray(Feature[]::new);
        }
    }
}
