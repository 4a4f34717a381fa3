/*
 * Builds an alert dialog titled with the account name from LoginHelper. Its positive button signs
 * out and then calls logoutListener, and its negative button only closes the dialog.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.LoginHelper;

/** The signed-in account of My Works: its name, and a log-out button that signs out. */
public final class AccountDialog extends DialogFragment {
    public static final String TAG = "AccountDialog";

    /** Hears that the account signed out. */
    public interface OnLogoutListener {
        void onLogout();
    }

    /**
     * The host sets this public field. When it is left null, the sign-out still happens but nobody
     * is told.
     */
    @Nullable
    public OnLogoutListener logoutListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(LoginHelper.getAccountName(requireContext()))
                .setPositiveButton(R.string.settings_log_out, (dialog, which) -> {
                    LoginHelper.signOut();
                    // The listener runs only after signOut has returned.
                    if (logoutListener != null) {
                        logoutListener.onLogout();
                    }
                })
                .setNegativeButton(R.string.myworks_cancel, null)
                .create();
    }
}
