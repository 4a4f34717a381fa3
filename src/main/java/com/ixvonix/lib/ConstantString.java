package com.ixvonix.lib;

import com.fasterxml.jackson.core.io.SerializedString;

/** Jackson's SerializedString under the name the app's code uses. */
public class ConstantString extends SerializedString implements PrintableString {
    public ConstantString(String value) {
        super(value);
    }
}
