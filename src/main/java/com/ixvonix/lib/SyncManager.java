package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Cloud sync of the player's save slots ({@link SaveKeyProvider}) to the cloud store, under the
 * signed-in account; with nobody signed in a sync starts a sign-in first.
 */
public final class SyncManager {
    public static final SyncManager INSTANCE = new SyncManager();
    public static final String PREF_SYNC_STATE = "prefSyncState";
    /** The save slots changed since their last upload (written by CloudSyncManager). */
    public static final String PREF_CHANGED_TYPES = "prefCloudSyncChangedTypes";

    /** Whether someone is signed in. */
    public static final MutableLiveData<Boolean> loginState = new MutableLiveData<>(false);
    /** "NONE", "SYNCING", "SYNCED" or "FAILED". */
    public static final MutableLiveData<String> syncState = new MutableLiveData<>("NONE");
    /** How far the running sync is, 0 to 100. */
    public static final MutableLiveData<Integer> syncProgress = new MutableLiveData<>(0);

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

    /** Hears how the sync of a save slot (or of all of them) ended. */
    public interface Callback {
        void onSuccess();

        void onFailed(Throwable throwable);
    }

    /** Hears how a sync ended. */
    public interface SyncListener {
        void onSyncFinished(long time);

        void onSyncFailed(Throwable throwable);
    }

    /**
     * A sync without a screen (when a page comes back): with nobody signed in nothing goes to the
     * cloud, and the works stored on this device are read again; signed in, the save slots changed
     * since their last upload go to the cloud through the login sync's loop (not manual: changed slots only).
     */
    public void sync() {
        if (!LoginHelper.isSignedIn()) {
            DataRepository.repositoryLazy.getValue().taskProgress.refresh();
            return;
        }
        Context context = PaintingApplication.getInstance();
        new LoginResultListener(context, new Callback() {
            @Override
            public void onSuccess() {
                finishSync(context);
            }

            @Override
            public void onFailed(Throwable throwable) {
                setSyncState(context, "FAILED");
            }
        }, false).onSuccess();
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

    /** Syncs every save slot, after a sign-in when nobody is signed in. */
    public static void sync(FragmentActivity activity, SyncListener listener) {
        setSyncState(activity, "SYNCING");
        LoginHelper.signIn(activity, new LoginResultListener(activity, new Callback() {
            @Override
            public void onSuccess() {
                listener.onSyncFinished(finishSync(activity));
            }

            @Override
            public void onFailed(Throwable throwable) {
                setSyncState(activity, "FAILED");
                listener.onSyncFailed(throwable);
            }
        }, true));
    }

    /** Records a finished sync: its time, then the state "SYNCED". */
    public static long finishSync(Context context) {
        long time = System.currentTimeMillis();
        Prefs.getPreferences(context).edit().putLong(MyWorksObserver.PREF_LAST_SYNC_TIME, time).apply();
        setSyncState(context, "SYNCED");
        return time;
    }

    public static void updateProgress(int progress) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            syncProgress.setValue(progress);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> syncProgress.setValue(progress));
        }
    }

    /**
     * Uploads one save slot to the signed-in account's place in the cloud store; with onlyChanged,
     * a slot that has not changed since its last upload is skipped.
     */
    public static void syncSave(Context context, Callback callback, String key, boolean onlyChanged, boolean manual) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            callback.onFailed(new IllegalStateException("not signed in"));
            return;
        }
        Set<String> changed = SharedPrefUtils.getStringSet(context, PREF_CHANGED_TYPES);
        if (onlyChanged && !changed.contains(key)) {
            callback.onSuccess();
            return;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        if (SaveKeyProvider.TYPE_EXECUTE_STATE.equals(key)) {
            for (ExecuteState state : TaskStateStore.getAll()) {
                data.put(state.id, state.status);
            }
        } else {
            data.putAll(Prefs.getPreferences(context).getAll());
        }
        FirebaseFirestore.getInstance().document("users/" + user.getUid() + "/saves/" + key).set(data, exception -> {
            if (exception != null) {
                callback.onFailed(exception);
                return;
            }
            Set<String> latest = SharedPrefUtils.getStringSet(context, PREF_CHANGED_TYPES);
            latest.remove(key);
            SharedPrefUtils.putStringSet(context, PREF_CHANGED_TYPES, latest);
            callback.onSuccess();
        });
    }

    /** Signs in for sync; ends at once when an account is already signed in. */
    public static void signIn(Activity activity, SignInListener listener, boolean showAlert) {
        LoginHelper.signIn(activity, new LoginListener() {
            @Override
            public void onSuccess() {
                listener.onSignedIn();
            }

            @Override
            public void onFailed() {
                listener.onSignInFailed();
            }
        });
    }
}
