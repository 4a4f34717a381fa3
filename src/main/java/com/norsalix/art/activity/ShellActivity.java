package com.norsalix.art.activity;

import android.content.Intent;
import android.os.Bundle;

/**
 * The step after a painting's greeting: hands the finished task, with its theme and module
 * extras, on to the finished-task screen and closes.
 */
public final class ShellActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent next = new Intent(getIntent()).setClass(this, TaskFinishedWithRecommendListActivity.class);
        startActivity(next);
        finish();
    }
}
