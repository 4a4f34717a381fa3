package com.norsalix.art.activity.fragment;

import androidx.fragment.app.DialogFragment;

/** Base of the app's dialogs. */
public abstract class BaseDialogFragment extends DialogFragment {
}
