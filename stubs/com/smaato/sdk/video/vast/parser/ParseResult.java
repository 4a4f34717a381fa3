// Stand-in for the Smaato SDK's VAST ParseResult (not served by a registry): a parsed value and
// the errors met while parsing it.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class ParseResult {
    public final Object value;
    public final List<Object> errors;

    public ParseResult(Object value, List<Object> errors) {
        this.value = value;
        this.errors = errors;
    }

    /** Puts the errors into the list of the element's errors. */
    void collectErrors(List list) {
        if (errors != null) {
            list.addAll(errors);
        }
    }
}
