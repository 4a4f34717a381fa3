/*
 * Keeps a list of HotWord entries that refresh turns into clickable TextView chips, and lays the
 * chips out itself as a flow. Chips go left to right, and a new row starts when the next chip
 * would overflow the width. onMeasure and onLayout walk the children with the same wrapping rule,
 * so their row breaks agree as long as the width is the same in both passes. setHotWords only
 * stores the list; the chips change only when refresh is called.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.model.HotWord;

import java.util.ArrayList;
import java.util.List;

/** Search words as chips, laid out in rows that wrap; a tap on a chip reports its index. */
public class MultipleTextViewGroup extends ViewGroup {
    /**
     * setHotWords stores the caller's list itself without copying it, so later changes to that
     * list appear at the next refresh.
     */
    private List<HotWord> hotWords = new ArrayList<>();
    private OnMultipleTVItemClickListener listener;
    /** The most words shown: the first ones of the list. */
    public int maxWords = Integer.MAX_VALUE;
    private final int gap;

    public MultipleTextViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp converted to pixels; it is the space between chips and between rows, and sets the
        // chip padding (8dp vertical, 16dp horizontal).
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    public List<HotWord> getHotWords() {
        return hotWords;
    }

    public void setHotWords(List<HotWord> hotWords) {
        this.hotWords = hotWords;
    }

    public void setOnMultipleTVItemClickListener(OnMultipleTVItemClickListener listener) {
        this.listener = listener;
    }

    /** Makes one chip for each word, up to maxWords. */
    public void refresh() {
        removeAllViews();
        for (int i = 0; i < Math.min(hotWords.size(), maxWords); i++) {
            TextView chip = new TextView(getContext());
            chip.setText(hotWords.get(i).word);
            chip.setBackgroundResource(R.drawable.bg_search_chip);
            chip.setPadding(gap * 2, gap, gap * 2, gap);
            // Copied into a final local so each click lambda reports its own chip's index, which
            // is that word's index in hotWords.
            int index = i;
            chip.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v, index);
                }
            });
            addView(chip);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each chip may be at most as wide as the content area, so a chip longer than a row is
            // held to the row's width instead of widening the group.
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
            // A row breaks only when it already holds a chip, so the first chip always stays on
            // the current row. With width 300, a gap of 24px and chips 120 wide, the third chip
            // would need 288 + 120 > 300, so it wraps.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Height is the top of the last row plus that row's tallest chip and the vertical padding.
        // The width always takes the spec size, even when the spec gives only an upper bound.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), y + rowHeight + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Same rule as in onMeasure, but the width here comes from the laid-out bounds, so the
            // rows match only if those bounds equal the measured width.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    /** A tap on the chip at index. */
    public interface OnMultipleTVItemClickListener {
        void onItemClick(View view, int index);
    }
}
