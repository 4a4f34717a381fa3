/*
 * Shows the recorded analytics events as plain text, filtered by the keyword in an input field.
 * The event list is a static lazily created value shared by every instance of the screen. onStart
 * renders it with the current input, and a text watcher and a delete-button listener are attached
 * in onCreate.
 */
package com.norsalix.art.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.DoubleRewardClickListener;
import com.ixvonix.lib.EventRecord;
import com.ixvonix.lib.Lazies;
import com.ixvonix.lib.LazyValue;
import com.ixvonix.lib.ReportInputWatcher;
import com.ixvonix.lib.StringBlankUtils;
import com.ixvonix.lib.StringUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventReportActivity extends BaseActivity {

    /**
     * Created on first getValue by ReportListFactory, which returns an empty ArrayList; being
     * static, the same list is shared by every instance.
     */
    @NotNull
    public static final LazyValue reportItems = Lazies.lazy(ReportListFactory.INSTANCE);

    public AppCompatEditText etInput;
    public AppCompatImageView ivDelete;
    public AppCompatTextView tvText;

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_report);

        etInput = findViewById(R.id.et_input);
        ivDelete = findViewById(R.id.iv_delete);
        tvText = findViewById(R.id.tv_text);

        etInput.addTextChangedListener(new ReportInputWatcher(this));

        ivDelete.setOnClickListener(new DoubleRewardClickListener(this, 10));
    }

    @Override
    public final void onStart() {
        super.onStart();

        // A null Editable becomes an empty keyword, which counts as blank and lists every event.
        final Editable text = etInput.getText();
        final String keyword = text == null ? "" : text.toString();
        showFilteredReport(keyword);
    }

    /**
     * A blank keyword keeps every record. Otherwise any record whose name fails
     * StringUtils.contains is skipped. Each kept record is written as its name, then, if params
     * exist, a newline, a tab and the params, then a newline.
     */
    public final void showFilteredReport(final String keyword) {
        final StringBuilder builder = new StringBuilder();
        for (final EventRecord item : (List<EventRecord>) reportItems.getValue()) {
            if (!StringBlankUtils.isBlank(keyword) && !StringUtils.contains((CharSequence) item.eventName, keyword, true)) {
                continue;
            }
            builder.append(item.eventName);
            if (item.eventParams != null) {
                builder.append("\n\t").append(item.eventParams);
            }
            builder.append("\n");
        }

        tvText.setText(builder.toString());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Each touch is passed to the touch-detection utility before normal dispatch.
        DetectTouchUtils.activityOnTouch("bolts", me);
        return super.dispatchTouchEvent(me);
    }

}
