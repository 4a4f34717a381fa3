/*
 * Sends one value to one of three Icon.Builder setters, chosen by kind. Kind 0 sets the program
 * and kind 1 sets the API framework, both from Strings. Any other kind sets the width from a
 * Float.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Icon;

public final class IconBuilderConsumer implements Consumer {
    public final int kind;
    public final Icon.Builder builder;

    public IconBuilderConsumer(Icon.Builder builder, int i) {
        this.kind = i;
        this.builder = builder;
    }

    @Override
    public final void accept(Object value) {

        // The value must match the setter's type; a mismatch throws ClassCastException at the
        // cast.
        switch (kind) {
            case 0:
                builder.setProgram((String) value);
                break;
            case 1:
                builder.setApiFramework((String) value);
                break;
            default:
                builder.setWidth((Float) value);
                break;
        }
    }
}
