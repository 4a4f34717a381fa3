package com.ixvonix.lib;

import android.content.Context;
import android.widget.Toast;

/** A toast that shows a view of its caller's making. */
public class ViewToast extends Toast {
    public ViewToast(Context context) {
        super(context);
    }
}
