/*
 * Reacts to a Boolean remove-ads signal: ads count as removed when the activity's purchase flag is
 * set, or otherwise when the signal is true, and that one result both switches AdSettings ads off
 * or on and sets adTicketViewModel's enabled flag.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.PaintingTaskListActivity;
import kotlin.Unit;

public final class RemoveAdObserver extends LambdaBase implements ClickHandler {
    public final PaintingTaskListActivity this$0;

    public RemoveAdObserver(PaintingTaskListActivity activity) {
        super(1);
        this.this$0 = activity;
    }

    @Override
    public final Object invoke(Object p) {
        boolean adsRemoved;
        Boolean bool = (Boolean) p;
        if (this.this$0.removeAdsPurchased) {
            adsRemoved = true;
        } else {
            // A null signal fails here only when no purchase is recorded; with a purchase the
            // value is never read.
            Intrinsics.checkNotNullExpressionValue(bool, "isRemoveAd");
            adsRemoved = bool.booleanValue();
        }
        if (adsRemoved) {
            AdSettings.INSTANCE.setAdsEnabled(false);
        } else {
            AdSettings.INSTANCE.setAdsEnabled(true);
        }
        AdTicketViewModel adTicketViewModel = this.this$0.adTicketViewModel;
        // Throws if the view model is still uninitialized, after the ad setting has already been
        // changed.
        if (adTicketViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
            throw null;
        }
        boolean removed = true;
        if (!this.this$0.removeAdsPurchased) {
            Intrinsics.checkNotNullExpressionValue(bool, "isRemoveAd");
            removed = bool.booleanValue();
        }
        adTicketViewModel.setEnabled(removed);
        return Unit.INSTANCE;
    }
}
