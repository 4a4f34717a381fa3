/*
 * Supplies the activity's default ViewModel factory when invoked; SettingsActivity passes it as
 * the factory source of its SettingsViewModel lazy.
 */
package com.norsalix.art.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.NullChecks;

public final class DefaultViewModelFactoryProvider extends LambdaBase implements NoArgFunction {
    public final ComponentActivity $activity;

    public DefaultViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        // Read at call time, not in the constructor, because the provider is built in a field
        // initializer before onCreate.
        ViewModelProvider.Factory factory = this.$activity.getDefaultViewModelProviderFactory();
        NullChecks.checkNotNullExpression(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
