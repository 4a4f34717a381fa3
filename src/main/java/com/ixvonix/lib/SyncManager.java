package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.utils.FirebaseRemoteConfigManager;

/**
 * Cloud sync of the player's works. It needs a signed-in account; the cloud store itself is not
 * part of this build, so with nobody signed in every sync ends in "FAILED".
 */
public final class SyncManager {
    public static final SyncManager INSTANCE = new SyncManager();
    public static final String PREF_SYNC_STATE = "prefSyncState";

    /** Whether someone is signed in. */
    public static final MutableLiveData<Boolean> loginState = new MutableLiveData<>(false);
    /** "NONE", "SYNCING", "SYNCED" or "FAILED". */
    public static final MutableLiveData<String> syncState = new MutableLiveData<>("NONE");

    private SyncManager() {
    }

    /** Hears what the device check asks for next. */
    public interface DeviceCheckCallback {
        void onFailure(Throwable throwable);

        void onReady();

        void onSignInWithPrompt();

        void onSignInWithoutPrompt();
    }

    /** Hears how a sign-in for sync ended. */
    public interface SignInListener {
        void onSignedIn();

        void onSignInFailed();
    }

    /** Hears how a sync ended. */
    public interface SyncListener {
        void onSyncFinished(long time);

        void onSyncFailed(Throwable throwable);
    }

    /**
     * A sync without a screen (when a page comes back): with nobody signed in nothing goes to the
     * cloud, and the works stored on this device are read again.
     */
    public void sync() {
        if (!LoginHelper.isSignedIn()) {
            DataRepository.repositoryLazy.getValue().taskProgress.refresh();
        }
    }

    /** Sync is offered when the remote config turns it on (off by default). */
    public static boolean isSyncEnabled() {
        return FirebaseRemoteConfigManager.getInstance().getBoolean("cloud_sync_enable", false);
    }

    public static void setSyncState(Context context, String state) {
        Prefs.getPreferences(context).edit().putString(PREF_SYNC_STATE, state).apply();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            syncState.setValue(state);
        } else {
            syncState.postValue(state);
        }
    }

    /** A device that has no signed-in account must sign in first; otherwise it is ready to sync. */
    public static void checkDeviceInfo(Activity activity, DeviceCheckCallback callback) {
        if (LoginHelper.isSignedIn()) {
            callback.onReady();
        } else {
            callback.onSignInWithPrompt();
        }
    }

    public static void sync(Activity activity, SyncListener listener) {
        setSyncState(activity, "FAILED");
        listener.onSyncFailed(new IllegalStateException(LoginHelper.isSignedIn() ? "no cloud store" : "not signed in"));
    }

    /** Signs in for sync; ends at once when an account is already signed in. */
    public static void signIn(Activity activity, SignInListener listener, boolean showAlert) {
        loginState.setValue(LoginHelper.isSignedIn());
        if (LoginHelper.isSignedIn()) {
            listener.onSignedIn();
        } else {
            listener.onSignInFailed();
        }
    }
}
