package com.ixvonix.lib;

import android.text.format.DateFormat;
import android.view.View;

import androidx.lifecycle.Observer;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.activity.fragment.MyWorksFragment;

/** My Works' observer of its view models; the code picks what a value does. */
public final class MyWorksObserver implements Observer<Object> {
    public static final String PREF_LAST_SYNC_TIME = "prefLastSyncTime";

    public final MyWorksFragment fragment;
    public final int code;

    public MyWorksObserver(MyWorksFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onChanged(Object value) {
        switch (code) {
            case 0:
                // The number of finished works goes on the done tab.
                String done = String.valueOf(value == null ? 0 : value);
                fragment.tvTabDoneCount.setText(done);
                // and on the synced account panel, when sync is on
                if (fragment.tvSyncedFinishedPicturesValue != null) {
                    fragment.tvSyncedFinishedPicturesValue.setText(done);
                }
                break;
            case 1:
                // Sync state: a finished sync shows its time; without an account the log-in panel shows.
                if ("SYNCED".equals(value)) {
                    long time = Prefs.getPreferences(fragment.requireContext()).getLong(PREF_LAST_SYNC_TIME, 0L);
                    fragment.showSyncedState(DateFormat.getDateFormat(fragment.requireContext()).format(time));
                } else if ("SYNCING".equals(value)) {
                    // A sync under way shows the syncing panel with the account's name.
                    fragment.tvSyncingAccountName.setText(LoginHelper.getAccountName(fragment.requireContext()));
                    fragment.llNotLogIn.setVisibility(View.INVISIBLE);
                    fragment.clLogInSynced.setVisibility(View.INVISIBLE);
                    fragment.llLogInSyncing.setVisibility(View.VISIBLE);
                } else if (!LoginHelper.isSignedIn()) {
                    fragment.showSyncingState();
                }
                break;
            case 2:
                // The running sync's progress, in percent.
                fragment.tvSyncingDescription.setText(fragment.getString(R.string.log_in_syncing, (Integer) value));
                break;
            default:
                break;
        }
    }
}
