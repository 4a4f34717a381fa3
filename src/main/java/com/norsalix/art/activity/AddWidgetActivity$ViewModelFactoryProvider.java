/*
 * Supplies the activity's default view-model provider factory each time invoke runs, as the
 * zero-argument function a lazy view-model holder takes as its factory producer. Reading it only
 * at call time matters because the activity must first be attached to its application.
 */
package com.norsalix.art.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.Function0;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.LambdaBase;

public final class AddWidgetActivity$ViewModelFactoryProvider extends LambdaBase implements Function0 {
    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }

    public AddWidgetActivity$ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
