/*
 * Shows a new-user reward screen as a non-cancelable, untitled dialog with a transparent theme.
 * Once its view exists, it logs an analytics event and sets the reward status through an
 * application-backed view model. The action button and the close icon both simply dismiss it.
 */
package com.norsalix.art.activity.fragment

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.coloring.games.paint.by.number.magic.color.R
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.NewUserRewardViewModel
import com.ixvonix.lib.NewUserRewardViewModelFactory
import com.ixvonix.lib.setOnClickAction

class NewUserRewardDialog : BaseDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close it, which leaves the two buttons below to do
        // so.
        isCancelable = false
        setStyle(STYLE_NO_TITLE, R.style.TransparentTheme)
        initDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_new_user_first_painting_reward, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logEvent(Analytics.appContext, "TaskFinishedActivity_Reward_onCreate")
        val application = view.context.applicationContext as Application
        val viewModel: NewUserRewardViewModel =
            ViewModelProvider(this, NewUserRewardViewModelFactory(application)).get(NewUserRewardViewModel::class.java)
        // The status is set as soon as the view is created, before any tap, so showing the dialog
        // is enough to record it.
        viewModel.setRewardStatus(1)
        view.findViewById<View>(R.id.tv_button)?.setOnClickAction {
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.iv_close)?.setOnClickAction {
            dismissAllowingStateLoss()
        }
    }
}
