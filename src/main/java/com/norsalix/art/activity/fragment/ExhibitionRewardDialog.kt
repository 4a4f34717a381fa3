/*
 * Shows a dialog the user cannot cancel that randomly picks one reward: a hint or an ad ticket. It
 * credits the reward through the matching view model and logs the choice to analytics. The choice
 * is kept in rewardIsHint and saved with the instance state. A recreated dialog therefore shows
 * the same reward without crediting it again. The content group appears 800 ms after the view
 * exists, and the button only dismisses.
 */
package com.norsalix.art.activity.fragment

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.coloring.games.paint.by.number.magic.color.R
import com.ixvonix.lib.AdTicketViewModel
import com.ixvonix.lib.AdTicketViewModelFactory
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.HintViewModel
import com.ixvonix.lib.HintViewModelFactory
import com.ixvonix.lib.bindClick
import kotlin.random.Random

class ExhibitionRewardDialog : BaseDialogFragment() {

    /**
     * Null means no reward has been drawn yet; once set, that reward has already been credited.
     */
    private var rewardIsHint: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The containsKey check leaves null when nothing was saved, because getBoolean alone would
        // return false and look like a chosen ad ticket.
        if (savedInstanceState?.containsKey("reward_is_hint") == true) {
            rewardIsHint = savedInstanceState.getBoolean("reward_is_hint")
        }
        isCancelable = false
        setStyle(STYLE_NO_TITLE, R.style.TransparentTheme)
        initDialog()

    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is written while still null, so a restore before any draw lets onViewCreated
        // draw fresh.
        rewardIsHint?.let { outState.putBoolean("reward_is_hint", it) }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_discover_exhibition_reward, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvTip = view.findViewById<TextView>(R.id.tv_tip)
        // Roughly 70% of the time the reward is a hint, otherwise an ad card
        val granted = rewardIsHint != null
        // Draws 1 to 10; for example 7 gives a hint and 8 gives an ad ticket.
        val isHint = rewardIsHint ?: ((1..10).random(Random) <= 7)
        rewardIsHint = isHint
        // The reward is granted here once, as soon as the view first exists and before any tap.
        // The button only closes the dialog.
        if (isHint){
            val hintViewModel: HintViewModel = ViewModelProvider(this, HintViewModelFactory(view.context.applicationContext as Application)).get(HintViewModel::class.java)
            if (!granted) hintViewModel.addHints(1)
            tvTip.text = context?.getString(R.string.discover_exhibition_hint_reward_tip)
        } else {
            val adTicketViewModel: AdTicketViewModel = ViewModelProvider(this, AdTicketViewModelFactory(view.context.applicationContext as Application)).get(AdTicketViewModel::class.java)
            if (!granted) adTicketViewModel.addTickets(1)
            tvTip.text = context?.getString(R.string.discover_exhibition_ad_card_reward_tip)
        }

        val properties = Bundle()
        properties.putString("type", if (isHint) "hint" else "adcard")
        Analytics.logEvent(properties, "Exhibition_RewardDialog_onCreate")


        view.findViewById<LottieAnimationView>(R.id.iv_reward)?.let {
            it.setAnimation(if (isHint) "img_prize_gift_hint.json" else "img_prize_gift_remove_ad.json")
        }
        view.findViewById<View?>(R.id.gp_content)?.let {
            it.postDelayed(ShowViewRunnable(it), 800)
        }
        view.findViewById<View?>(R.id.tv_button)?.let {
            it.bindClick {
                // Allowing state loss lets the tap still close the dialog after its state has been
                // saved.
                dismissAllowingStateLoss()
            }
        }

    }
}
