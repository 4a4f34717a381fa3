/*
 * Handles taps on the exhibition claim button, whose selected state refreshRewardState sets. A
 * selected button schedules a ClaimRunnable on itself after one second and opens
 * ExhibitionRewardDialog. An unselected button shows a toast whose text depends on whether the
 * prefGetExhibitionRewardDate value matches DateFormatter.formatDate(0L, 3).
 */
package com.norsalix.art.activity.fragment;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.Checks;
import com.ixvonix.lib.ClaimRunnable;
import com.ixvonix.lib.ClickHandler;
import com.ixvonix.lib.DateFormatter;
import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.Prefs;
import com.ixvonix.lib.Toaster;
import kotlin.Unit;

public final class RewardInfoClickListener extends LambdaBase implements ClickHandler {
    public final FrameLayout layout;
    public final DiscoverFragment fragment;

    public RewardInfoClickListener(FrameLayout layout, DiscoverFragment fragment) {
        super(1);
        this.layout = layout;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Checks.checkNotNullParameter(view, "it");
        // Logged on every tap, whichever branch follows.
        Analytics.Companion.logEvent(Analytics.source, "Discover_Exhibition_RewardInfor_onClick");
        if (!view.isSelected()) {
            // When the pref matches, the toast says "Received"; otherwise it asks the user to
            // complete pictures.
            if (Checks.areEqual(Prefs.getString("prefGetExhibitionRewardDate"), DateFormatter.formatDate(0L, 3))) {
                Context context = layout.getContext();
                Checks.checkNotNullExpressionValue(context, "context");
                Toaster.Companion.makeText(context, "Received", Toast.LENGTH_SHORT).show();
            } else {
                Context context2 = layout.getContext();
                Checks.checkNotNullExpressionValue(context2, "context");
                Toaster.Companion.makeText(context2, "Complete Pictures To Win Prizes", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Runs on the tapped view 1000 ms later, while the dialog below is shown straight
            // away.
            view.postDelayed(new ClaimRunnable(view), 1000);
            BaseDialogFragment dialog = new ExhibitionRewardDialog();
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Checks.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            dialog.show(childFragmentManager, "DiscoverExhibitionRewardDialog");
        }
        return Unit.INSTANCE;
    }
}
