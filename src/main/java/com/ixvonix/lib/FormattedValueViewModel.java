package com.ixvonix.lib;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * ViewModel responsible for formatting label strings.
 */
public final class FormattedValueViewModel extends ViewModel {

    /**
     * Formats the label from the prefix, the value and, when not empty, the suffix.
     */
    @NotNull
    public static String formatLabel(float value, @NotNull String prefix, @NotNull String suffix) {
        // An empty suffix selects the two-part pattern. The argument count passed must match the
        // array length, either 3 or 2.
        boolean hasSuffix = suffix.length() > 0;

        return hasSuffix ?
                FormatHelper.formatArgs(new Object[]{prefix, Float.valueOf(value), suffix}, 3, "%s%s%s", "format(...)") :
                FormatHelper.formatArgs(new Object[]{prefix, Float.valueOf(value)}, 2, "%s%s", "format(...)");
    }
}
