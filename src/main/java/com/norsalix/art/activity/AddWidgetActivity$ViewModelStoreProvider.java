/*
 * Returns the activity's ViewModelStore each time invoke runs, as a zero-argument function a lazy
 * view-model holder uses as its store producer, so view models are kept per activity and survive
 * configuration changes.
 */
package com.norsalix.art.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import com.ixvonix.lib.Function0;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.LambdaBase;

public final class AddWidgetActivity$ViewModelStoreProvider extends LambdaBase implements Function0 {
    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    public AddWidgetActivity$ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
