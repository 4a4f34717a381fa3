/*
 * A title-less dialog inflated from dialog_event_go, whose title text comes from titleRes, so
 * subclasses change only the title. Go notifies the listener and then dismisses. The close icon
 * dismisses without notifying anyone.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.coloring.games.paint.by.number.magic.color.R;

/** Offers an event's reward picture after a finish; "Go" unlocks and opens it. */
public class EventRewardDialog extends BaseDialogFragment {
    /** Hears the "Go" button. */
    public interface OnGoClickListener {
        void onGoClicked();
    }

    @Nullable
    public OnGoClickListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the platform title bar because the layout draws its own title.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_event_go, container, false);
        ((android.widget.TextView) view.findViewById(R.id.tv_event_go_title)).setText(titleRes());
        // The listener runs before the dismiss, so it acts while the dialog is still attached.
        // dismissAllowingStateLoss avoids a crash when the tap lands after the state is saved.
        view.findViewById(R.id.tv_event_go).setOnClickListener(v -> {
            if (listener != null) {
                listener.onGoClicked();
            }
            dismissAllowingStateLoss();
        });
        view.findViewById(R.id.iv_event_go_close).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }

    /**
     * Hook for subclasses; the default is the reward title.
     */
    protected int titleRes() {
        return R.string.event_reward_dialog_title;
    }
}
