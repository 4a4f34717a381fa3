/*
 * Wraps an activity so its default view-model creation extras can be supplied on demand, since
 * invoke reads them from the activity each time it is called. AddWidgetActivity passes one to its
 * ViewModelLazy as the extras producer.
 */
package com.norsalix.art.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.ixvonix.lib.Function0;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.LambdaBase;

public final class AddWidgetActivity$CreationExtrasProvider extends LambdaBase implements Function0 {
    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        CreationExtras extras = this.activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
        return extras;
    }

    public AddWidgetActivity$CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
