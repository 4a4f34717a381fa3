/*
 * Gives screens SyncManager's own sign-in and sync LiveData. Each new model also refreshes the
 * sign-in value, so a screen that opens after the user signs in or out sees the current state.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/** The signed-in state and the cloud sync state, as SyncManager reports them. */
public final class AccountViewModel extends AndroidViewModel {
    public final LazyValue<MutableLiveData<Boolean>> loginState = Lazies.lazy(() -> SyncManager.loginState);
    public final LazyValue<MutableLiveData<String>> syncState = Lazies.lazy(() -> SyncManager.syncState);

    public AccountViewModel(@NonNull Application application) {
        super(application);
        // LiveData.setValue must run on the main thread, so this model has to be created there.
        SyncManager.loginState.setValue(LoginHelper.isSignedIn());
    }
}
