package com.norsalix.art.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the app's screens. */
public abstract class BaseActivity extends AppCompatActivity {
}
