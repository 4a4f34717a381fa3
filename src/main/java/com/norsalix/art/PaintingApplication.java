package com.norsalix.art;

import android.app.Application;

import com.norsalix.art.utils.FirebaseRemoteConfigManager;

/** The app: asks for the remote config when it starts. */
public class PaintingApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseRemoteConfigManager.Companion.getInstance(this).fetch();
    }
}
