package com.norsalix.art.activity.fragment;

/** Default values of the fragments' arguments. */
public final class FragmentDefaults {
    /** The default index of a page or item argument. */
    public static final int defaultValue = 0;

    private FragmentDefaults() {
    }
}
