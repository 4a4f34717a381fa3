/*
 * Supplies the activity's default ViewModel creation extras when invoked; SettingsActivity passes
 * it as the extras source of its SettingsViewModel lazy.
 */
package com.norsalix.art.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.NullChecks;

public final class CreationExtrasProvider extends LambdaBase implements NoArgFunction {
    public final ComponentActivity $activity;

    public CreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        // Read at call time, not in the constructor, because the provider is built in a field
        // initializer before onCreate.
        CreationExtras extras = this.$activity.getDefaultViewModelCreationExtras();
        NullChecks.checkNotNullExpression(extras, "this.defaultViewModelCreationExtras");
        return extras;
    }
}
