/*
 * Both dialogs share one flow: the base class fills the view from its arguments and sends each
 * button through an overridable hook, onClosed or onConfirmed, then dismisses without needing
 * saved state. The base onConfirmed passes the id to onUnlockConfirmed. UnlockDialogFragment2
 * replaces both hooks and reports to its Listener instead, so setting onUnlockConfirmed on it has
 * no effect.
 */
package com.norsalix.art.activity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.coloring.games.paint.by.number.magic.color.R
import com.ixvonix.lib.ClickHandler
import com.ixvonix.lib.ContextUtils

/**
 * Shows a just-unlocked picture ("preview_url") with a button to paint it (or the "confirm_text"
 * given); the button reports the "task_id" to [onUnlockConfirmed] and closes the dialog.
 */
open class UnlockConfirmDialogFragment : BaseDialogFragment() {
    @JvmField
    var onUnlockConfirmed: ClickHandler<in String, *>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_unlock_confirm, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val preview = view.findViewById<ImageView>(R.id.iv_preview)
        // Glide is asked for the picture only when ContextUtils accepts the image view's context;
        // otherwise the preview stays empty.
        if (ContextUtils.isValid(preview.context)) {
            Glide.with(this).load(args.getString("preview_url")).into(preview)
        }
        view.findViewById<View>(R.id.iv_close).setOnClickListener {
            onClosed()
            dismissAllowingStateLoss()
        }
        // A confirm_text of 0 keeps the layout's own label, and getInt also returns 0 when the key
        // is missing. Any other value is used as a string resource id.
        args.getInt("confirm_text").takeIf { it != 0 }?.let { view.findViewById<TextView>(R.id.tv_confirm).setText(it) }
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            // Without a task_id the click does nothing: no hook runs and the dialog stays open.
            val taskId = args.getString("task_id") ?: return@setOnClickListener
            onConfirmed(taskId)
            dismissAllowingStateLoss()
        }
    }

    protected open fun onClosed() {}

    protected open fun onConfirmed(taskId: String) {
        onUnlockConfirmed?.invoke(taskId)
    }
}

/** The card event's unlocked-picture dialog: it tells [listener] when it closes or the picture is taken. */
class UnlockDialogFragment2 : UnlockConfirmDialogFragment() {
    interface Listener {
        fun onClose()
        fun onUnlocked(unlockedTaskId: String)
    }

    @JvmField
    var listener: Listener? = null

    override fun onClosed() {
        listener?.onClose()
    }

    /**
     * The unlock is reported before onClose, so the listener hears onClose after either button.
     */
    override fun onConfirmed(taskId: String) {
        listener?.onUnlocked(taskId)
        listener?.onClose()
    }
}
