/*
 * Shows the remove-mark dialog and wires its two controls. The close icon and the watch-ad text
 * each get a listener built around this fragment. onCreate applies the shared dialog defaults.
 * onCreateView inflates the layout and, when a dialog window exists, passes it to
 * WindowUtils.setupWindow.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.Checks;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.FragmentClickListener;
import com.ixvonix.lib.RemoveMarkListener;
import com.ixvonix.lib.WindowUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RemoveMarkDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyDialogDefaults();
    }

    /**
     * Public and nullable; this class neither sets nor reads it.
     */
    @Nullable
    public RemoveMarkListener listener;

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Checks.checkNotNullParameter(inflater, "inflater");
        // The two-argument inflate attaches the layout to container when container is non-null,
        // and then returns container instead of the layout root.
        View view = inflater.inflate(R.layout.dialog_remove_mark, container);
        // getDialog() is null when the fragment is not shown as a dialog, and the window can be
        // null too; in either case the window setup is skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowUtils.setupWindow(0, window, 1);
            }
        }
        return view;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Checks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatImageView) view.findViewById(R.id.iv_close)).setOnClickListener(new CloseClickListener(this, 16));
        ((AppCompatTextView) view.findViewById(R.id.tv_watch_ad)).setOnClickListener(new FragmentClickListener(this, 13));
    }
}
