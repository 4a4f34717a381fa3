package com.ixvonix.lib;

/** Jackson's SerializableString under the name the app's code uses. */
public interface PrintableString extends com.fasterxml.jackson.core.SerializableString {
}
