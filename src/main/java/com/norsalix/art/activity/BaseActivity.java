package com.norsalix.art.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.AdTicketViewModelFactory;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DiamondViewModelFactory;
import com.ixvonix.lib.HintViewModel;
import com.ixvonix.lib.HintViewModelFactory;

/** Base of the app's screens. */
public abstract class BaseActivity extends AppCompatActivity {

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public void showToast(String text, int duration) {
        Toast.makeText(this, text, duration).show();
    }

    /** Puts the text on the clipboard. */
    public void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    public boolean isActivityDestroyed() {
        return isFinishing() || isDestroyed();
    }

    /** Closes the picture's detail dialog if one is open (at once when {@code now}, else after saved state allows). */
    public void closePearlContentDialog(boolean now) {
        Fragment dialog = getSupportFragmentManager().findFragmentByTag("task_detail_dialog");
        if (dialog instanceof DialogFragment) {
            if (now) {
                ((DialogFragment) dialog).dismissAllowingStateLoss();
            } else {
                ((DialogFragment) dialog).dismiss();
            }
        }
    }

    /** The painting screen finishes its picture by itself, after the delay (null: at once). */
    public void enableAutoAccomplish(Long delayMillis) {
        PaintConfig.instance.autoAccomplishDelay = delayMillis == null ? 0L : delayMillis;
        PaintConfig.instance.autoAccomplish = true;
    }

    /** Gives the player hints. */
    public void getHintCount(int count) {
        new ViewModelProvider(this, new HintViewModelFactory(getApplication())).get(HintViewModel.class).addHints(count);
    }

    /** Gives the player ad tickets. */
    public void addAdGameCount(int count) {
        new ViewModelProvider(this, new AdTicketViewModelFactory(getApplication())).get(AdTicketViewModel.class).addTickets(count);
    }

    /** Gives the player coins (diamonds). */
    public void getCoinCount(int count) {
        new ViewModelProvider(this, new DiamondViewModelFactory(getApplication())).get(DiamondViewModel.class).addDiamonds(count);
    }
}
