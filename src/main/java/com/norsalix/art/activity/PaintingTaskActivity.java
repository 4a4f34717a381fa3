package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.norsalix.art.model.PaintingTaskBrief;

/**
 * The painting screen. The painting engine is not part of this project: the screen receives the
 * task and where it was opened from, and shows which task that is.
 */
public class PaintingTaskActivity extends BaseActivity {
    public static final String EXTRA_TASK = "extra_task";
    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_FROM = "extra_from";
    public static final String EXTRA_THEME_KEY = "extra_theme_key";
    public static final String EXTRA_THEME_NAME = "extra_theme_name";
    public static final String EXTRA_THEME_BRIEF = "extra_theme_brief";
    public static final String EXTRA_THEME_PREVIEW = "extra_theme_preview";
    public static final String EXTRA_MODULE_KEY = "extra_module_key";

    public static Intent createIntent(Context context, PaintingTaskBrief brief, String from) {
        Intent intent = new Intent(context, PaintingTaskActivity.class);
        intent.putExtra(EXTRA_TASK, brief);
        intent.putExtra(EXTRA_ID, brief.getId());
        intent.putExtra(EXTRA_FROM, from);
        return intent;
    }

    public static Intent newIntent(Context context, PaintingTaskBrief brief, String from) {
        return createIntent(context, brief, from);
    }

    /** Opens a task of a theme or module, which the painting screen returns to. */
    public static Intent newIntent(Context context, PaintingTaskBrief brief, String from, String themeKey,
            String themeName, String themeBrief, String themePreview, String moduleKey) {
        return createIntent(context, brief, from)
                .putExtra(EXTRA_THEME_KEY, themeKey)
                .putExtra(EXTRA_THEME_NAME, themeName)
                .putExtra(EXTRA_THEME_BRIEF, themeBrief)
                .putExtra(EXTRA_THEME_PREVIEW, themePreview)
                .putExtra(EXTRA_MODULE_KEY, moduleKey);
    }

    /** The intent factory as the app's callers name it. */
    public static final class Companion {
        private Companion() {
        }

        public static Intent createIntent(Context context, PaintingTaskBrief brief, String from) {
            return PaintingTaskActivity.createIntent(context, brief, from);
        }
    }

    public static final class IntentHelper {
        private IntentHelper() {
        }

        public static Intent createIntent(Context context, PaintingTaskBrief brief, String from) {
            return PaintingTaskActivity.createIntent(context, brief, from);
        }
    }

    public static final class Launcher {
        private Launcher() {
        }

        public static Intent createIntent(Context context, PaintingTaskBrief brief, String from) {
            return PaintingTaskActivity.createIntent(context, brief, from);
        }
    }

    /** The hint button, and the count of hints a reward gave, which pulse together. */
    public android.view.View hintView;
    public TextView tvHintRewardCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.widget.LinearLayout root = new android.widget.LinearLayout(this);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra(EXTRA_ID));
        root.addView(text);
        hintView = new android.view.View(this);
        root.addView(hintView, 48, 48);
        tvHintRewardCount = new TextView(this);
        root.addView(tvHintRewardCount);
        setContentView(root);
    }
}
