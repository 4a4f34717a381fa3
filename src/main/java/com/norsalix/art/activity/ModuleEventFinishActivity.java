package com.norsalix.art.activity;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;

import com.coloring.games.paint.by.number.magic.color.R;

/** Shown when the player finishes a module event: its gift bounces until the screen is closed. */
public class ModuleEventFinishActivity extends BaseActivity {
    public AppCompatImageView ivAnimationGift;
    public android.widget.TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_event_finish);
        ivAnimationGift = findViewById(R.id.iv_animation_gift);
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
    }
}
