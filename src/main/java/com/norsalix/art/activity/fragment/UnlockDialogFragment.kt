/*
 * Offers a video reward in a dialog: onCreate runs initDialog, and the view comes from the
 * constellations video layout. The close icon dismisses the dialog, and the watch button calls
 * rewardFunction.
 */
package com.norsalix.art.activity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.coloring.games.paint.by.number.magic.color.R

/** Offers a reward for watching a video; the watch button runs [rewardFunction]. */
class UnlockDialogFragment : BaseDialogFragment() {
    var rewardFunction: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_constellations_video, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dismissAllowingStateLoss() }
        // This click never dismisses the dialog, and a null rewardFunction makes it do nothing.
        view.findViewById<View>(R.id.tv_watch_video).setOnClickListener { rewardFunction?.invoke() }
    }
}
