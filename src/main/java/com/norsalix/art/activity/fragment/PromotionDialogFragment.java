package com.norsalix.art.activity.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.BillingViewModel;
import com.norsalix.art.PaintingApplication;

/** The promotion store: offers a diamond pack, bought through Play Billing. */
public final class PromotionDialogFragment extends MessageDialogFragment {
    public static final String TAG = "promotion_store_dialog";
    public static final String SKU_DIAMONDS = "diamond_pack_100";

    @Override
    protected void onConfirm() {
        FragmentActivity activity = requireActivity();
        new ViewModelProvider(activity).get(BillingViewModel.class).launchBillingFlow(activity, SKU_DIAMONDS, "inapp");
    }

    public static final class Companion {
        private Companion() {
        }

        /** The store is offered unless it is on screen already. */
        public static boolean canShow(FragmentActivity activity) {
            return activity.getSupportFragmentManager().findFragmentByTag(TAG) == null;
        }

        public static PromotionDialogFragment newInstance(String from) {
            PromotionDialogFragment dialog = new PromotionDialogFragment();
            dialog.setArguments(args(PaintingApplication.getInstance().getString(R.string.promotion_store_message), null, true));
            dialog.getArguments().putString("from", from);
            return dialog;
        }
    }
}
