package com.ixvonix.lib;

import java.io.Serializable;

/** The base of the stream factories (Jackson's TokenStreamFactory): serializable, its tables rebuilt on reading. */
public abstract class StreamFactory implements Serializable {
}
