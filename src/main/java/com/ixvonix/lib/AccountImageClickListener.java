package com.ixvonix.lib;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.activity.fragment.AccountDialog;
import com.norsalix.art.activity.fragment.LogoutListener;

/** Click listener of an activity's account views; the code picks what a click does. */
public final class AccountImageClickListener implements View.OnClickListener {
    public final FragmentActivity activity;
    public final int code;

    public AccountImageClickListener(FragmentActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 0:
                // The account photo opens the signed-in account, where it can log out.
                if (LoginHelper.isSignedIn()) {
                    AccountDialog dialog = new AccountDialog();
                    dialog.logoutListener = new LogoutListener(activity);
                    dialog.show(activity.getSupportFragmentManager(), AccountDialog.TAG);
                } else {
                    Toaster.Companion.makeText(activity, R.string.myworks_not_signed_in, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
