package com.ixvonix.lib;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.coloring.games.paint.by.number.magic.color.R;

/**
 * The encouraging words of the screen after a painting is finished: a special line for the first
 * painting, then the lines in turn, one more each time.
 */
public final class EncourageViewModel extends ViewModel {
    static final String KEY_GREET_COUNT = "prefTaskFinishGreetCount";
    private static final int[] TEXTS = {
            R.string.task_finish_greet_text_1, R.string.task_finish_greet_text_2, R.string.task_finish_greet_text_3};

    /** The line to show now; unless peek, it counts as shown, so the next call gives the next line. */
    public String getEncourageText(Context context, boolean peek) {
        int shown = Prefs.getInt(KEY_GREET_COUNT, 0);
        if (!peek) {
            Prefs.putInt(KEY_GREET_COUNT, shown + 1);
        }
        if (shown == 0) {
            return context.getString(R.string.task_finish_greet_text_first);
        }
        return context.getString(TEXTS[(shown - 1) % TEXTS.length]);
    }
}
