/*
 * Supplies the activity's ViewModelStore when invoked; SettingsActivity passes it as the store
 * source of its SettingsViewModel lazy.
 */
package com.norsalix.art.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.NullChecks;

public final class ViewModelStoreProvider extends LambdaBase implements NoArgFunction {
    public final ComponentActivity $activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        // Looked up only when invoked, since the provider is created in a field initializer before
        // onCreate.
        ViewModelStore viewModelStore = this.$activity.getViewModelStore();
        NullChecks.checkNotNullExpression(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
