package com.norsalix.art.activity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.coloring.games.paint.by.number.magic.color.R

/** Told when the player claims a check-in day's reward. */
open class SignRewardCallback(private val callback: () -> Unit) {
    fun onClaim() = callback()
}

class DoubleRewardCallback(callback: () -> Unit) : SignRewardCallback(callback)

class SingleRewardCallback(callback: () -> Unit) : SignRewardCallback(callback)

/** A check-in day's reward: what it gives, and a claim button that hands it out. */
abstract class SignRewardDialog : BaseDialogFragment() {
    var rewardListener: SignRewardCallback? = null

    /** The reward as the player reads it. */
    abstract fun rewardText(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_sign_reward, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_reward).text = rewardText()
        view.findViewById<View>(R.id.tv_claim).setOnClickListener {
            rewardListener?.onClaim()
            dismissAllowingStateLoss()
        }
    }
}

/** Hints and ad cards ("hintRewardCount", "adRewardCount"). */
class DoubleRewardDialog : SignRewardDialog() {
    override fun rewardText(): String = getString(R.string.task_sign_reward_double,
        requireArguments().getInt("hintRewardCount"), requireArguments().getInt("adRewardCount"))
}

/** Hints or ad cards ("rewardCount", "isHintReward"). */
class SingleRewardDialog : SignRewardDialog() {
    override fun rewardText(): String = getString(
        if (requireArguments().getBoolean("isHintReward")) R.string.task_sign_reward_hints else R.string.task_sign_reward_ad_cards,
        requireArguments().getInt("rewardCount"))
}
