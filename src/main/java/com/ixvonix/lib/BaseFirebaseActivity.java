package com.ixvonix.lib;

import com.norsalix.art.activity.BaseActivity;

/** Base of the screens that show the remote config. */
public abstract class BaseFirebaseActivity extends BaseActivity {
}
