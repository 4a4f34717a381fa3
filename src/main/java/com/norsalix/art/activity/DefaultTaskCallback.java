package com.norsalix.art.activity;

/** What the theme page's preview step reports back; this flavour opens no preview (see BuildFlags.isFlagF). */
public final class DefaultTaskCallback {
}
