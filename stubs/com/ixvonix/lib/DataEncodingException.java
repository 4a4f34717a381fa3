// Stand-in for the Firebase encoders EncodingException (relocated into com.ixvonix.lib).
package com.ixvonix.lib;

public class DataEncodingException extends RuntimeException {
    public DataEncodingException(String message) {
        super(message);
    }
}
