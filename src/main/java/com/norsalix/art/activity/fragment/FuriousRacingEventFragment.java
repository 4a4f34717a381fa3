/*
 * A non-cancellable event dialog built entirely from arguments. newInstance copies the name, the
 * start and end dates and the source into the bundle. onCreate logs a show event tagged with that
 * source, and onViewCreated fills in the title and the date range. Only the close icon dismisses
 * it.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.Analytics;
import com.norsalix.art.model.EventItem;

/** The furious-racing event dialog: the event's name and dates, and a close button. */
public final class FuriousRacingEventFragment extends BaseDialogFragment {
    public static FuriousRacingEventFragment newInstance(EventItem item, String from) {
        FuriousRacingEventFragment fragment = new FuriousRacingEventFragment();
        // Back presses and outside touches do nothing, so the close icon is the only way out.
        fragment.setCancelable(false);
        Bundle args = new Bundle();
        // Only strings from the event are copied, so the bundle can rebuild the dialog without the
        // EventItem.
        args.putString("extra_name", item.getName());
        args.putString("extra_start_date", item.getStartDate());
        args.putString("extra_end_date", item.getEndDate());
        args.putString("extra_from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
        Bundle bundle = new Bundle();
        // The source goes into the analytics bundle as "from". Because this runs in onCreate, the
        // event fires again whenever the fragment is recreated.
        bundle.putString("from", requireArguments().getString("extra_from"));
        Analytics.logEvent(bundle, "FuriousRacingEvent_show");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_furious_racing_event, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The date line passes the start date and then the end date to the string_dash_string
        // format.
        Bundle args = requireArguments();
        ((TextView) view.findViewById(R.id.tv_title)).setText(args.getString("extra_name"));
        ((TextView) view.findViewById(R.id.tv_date)).setText(getString(R.string.string_dash_string,
                args.getString("extra_start_date"), args.getString("extra_end_date")));
        // dismissAllowingStateLoss lets the close tap work even after the state is saved.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
