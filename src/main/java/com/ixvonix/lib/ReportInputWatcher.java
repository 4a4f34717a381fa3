/*
 * Acts only after each edit, passing the whole current text to the activity's filter; the two
 * earlier callbacks do nothing.
 */
package com.ixvonix.lib;

import android.text.Editable;
import android.text.TextWatcher;

import com.norsalix.art.activity.EventReportActivity;

/** Filters the event report again whenever the typed keyword changes. */
public final class ReportInputWatcher implements TextWatcher {
    public final EventReportActivity activity;

    public ReportInputWatcher(EventReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null Editable is passed on as the empty string, so the filter always gets a non-null
        // keyword.
        activity.showFilteredReport(s == null ? "" : s.toString());
    }
}
