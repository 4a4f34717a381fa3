/*
 * A producer that asks the wrapped owner producer for a ViewModelStoreOwner on each call and
 * returns that owner's store. The cast throws ClassCastException if the producer returns anything
 * else.
 */
package com.ixvonix.lib;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreProvider extends LambdaBase implements ValueProducer {
    public final ValueProducer ownerProvider;

    public ViewModelStoreProvider(ParentFragmentProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
