package com.ixvonix.lib;

/** Jackson's ObjectCodec under the name the app's code uses. */
public abstract class Codec extends com.fasterxml.jackson.core.ObjectCodec {
}
