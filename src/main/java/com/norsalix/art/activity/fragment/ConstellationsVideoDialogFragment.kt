/*
 * Starts loading a rewarded ad as soon as the dialog is created and shows it when the watch button
 * is tapped. The reward adds the stars and then tells the listener. The dialog closes when the ad
 * closes, whether or not a reward came. A failed show only raises a toast and leaves the dialog
 * open for another try. The loader is destroyed together with the view.
 */
package com.norsalix.art.activity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.coloring.games.paint.by.number.magic.color.R
import com.ixvonix.lib.AdLoaderFactory
import com.ixvonix.lib.AdManager
import com.ixvonix.lib.Analytics
import com.norsalix.art.model.ConstellationInfo

/**
 * Offers [STARS_PER_VIDEO] stars for watching a rewarded video. Once the reward arrives the stars
 * are added, [onRewardListener] is told and the dialog closes.
 */
class ConstellationsVideoDialogFragment : BaseDialogFragment() {
    companion object {
        const val STARS_PER_VIDEO = 100
    }

    interface OnRewardListener {
        fun onReward()
    }

    var onRewardListener: OnRewardListener? = null
    private val adLoader = AdLoaderFactory.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog()
        // Loading starts in onCreate, before the view exists. Without an activity, nothing is
        // loaded.
        activity?.let { adLoader.load(it, null) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_constellations_video, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<View>(R.id.tv_watch_video).setOnClickListener {
            // A tap that arrives after the dialog has detached does nothing.
            val activity = activity ?: return@setOnClickListener
            adLoader.show(activity, object : AdManager.AdCallback() {
                override fun onRewarded() {
                    // The stars are added before the listener is told, and the listener is skipped
                    // if it is null.
                    ConstellationInfo.constellationInfo.addStars(STARS_PER_VIDEO)
                    Analytics.sendEvent("GachaEvent_Video_Rewarded")
                    onRewardListener?.onReward()
                }

                override fun onAdClosed() {
                    dismissAllowingStateLoss()
                }

                override fun onAdFailed(errorMsg: String?) {
                    Toast.makeText(activity, R.string.toast_message_unlock_fail, Toast.LENGTH_SHORT).show()
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The loader is released when the view is destroyed.
        adLoader.destroy()
    }
}
