/*
 * Handles a purchase flow's Boolean outcome for the princess event page: payment unlocks every
 * event picture and refreshes the event view model, and anything else shows a retry toast.
 */
package com.ixvonix.lib;

import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.model.PrincessEventInfo;

/** A purchase flow ended: paid unlocks every princess picture, unpaid says it failed. */
public final class BillingResultHandler extends LambdaBase<kotlin.Unit> implements ClickHandler<Boolean, kotlin.Unit> {
    public final PrincessEventFragment fragment;

    public BillingResultHandler(PrincessEventFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke(Boolean paid) {
        // A null outcome or a page detached from its activity ends here, because both branches
        // need the activity.
        if (paid == null || fragment.getActivity() == null) {
            return kotlin.Unit.INSTANCE;
        }
        if (paid) {
            PrincessEventInfo.Companion.getPrincessEventInfo().unlockAll();
            // The view model is scoped to the activity, so each observer of that instance sees the
            // unlock.
            new ViewModelProvider(fragment.requireActivity()).get(PrincessEventViewModel.class).refresh();
        } else {
            Toast.makeText(fragment.getActivity(), R.string.toast_message_fail_try_again, Toast.LENGTH_SHORT).show();
        }
        return kotlin.Unit.INSTANCE;
    }
}
