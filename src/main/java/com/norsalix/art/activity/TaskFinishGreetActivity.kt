/*
 * Shows a congratulation screen after a painting task is finished, with an encouragement text, a
 * title image and a preview of the finished picture loaded for the task id in the launching
 * intent. When the task type is 1, the preview is resized and given a different border. Tapping
 * next forwards the incoming extras to the recommendation list screen with a shared-element
 * transition on the preview. This screen then finishes once it is stopped. On a fresh creation, a
 * bonus reward dialog opens when a remote config flag or a debugging switch allows it.
 */
package com.norsalix.art.activity

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.ixvonix.lib.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProvider
import com.coloring.games.paint.by.number.magic.color.R
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.EncourageViewModel
import com.ixvonix.lib.PaintingTaskViewModel
import com.ixvonix.lib.PaintingTaskViewModelFactory
import com.ixvonix.lib.dpToPx
import com.ixvonix.lib.setImageFromResId
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import com.norsalix.art.activity.fragment.BonusRewardDialog
import com.norsalix.art.utils.FirebaseRemoteConfigManager

class TaskFinishGreetActivity : BaseActivity() {

    private var nextButton: AppCompatTextView? = null
    private lateinit var previewIV: AppCompatImageView
    private val viewModel: EncourageViewModel by viewModels()
    private var descriptionText: AppCompatTextView? = null
    private var previewBorder: View? = null
    private var titleImage: AppCompatImageView? = null
    /**
     * Set only by the next-button click, and read in onStop, so the screen finishes after the next
     * one covers it rather than at the tap.
     */
    private var finishOnStop = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_finish_encourage)

        nextButton = findViewById(R.id.tv_next)
        previewIV = requireViewById(R.id.iv_preview)
        descriptionText = findViewById(R.id.tv_desc)
        previewBorder = findViewById(R.id.iv_preview_border)

        descriptionText?.text = viewModel.getEncourageText(this, false)
        titleImage = findViewById(R.id.iv_title)

        // A missing id becomes an empty string, which is still passed to the factory and forwarded
        // on next.
        val messageId = intent.getStringExtra("extra_id") ?: ""
        // Only type 1 takes the wallpaper layout; any other value, including DEFAULT_TYPE when the
        // extra is absent, takes the ordinary border.
        val createType = intent.getIntExtra("extra_type", DEFAULT_TYPE)

        val viewModelProvider = ViewModelProvider(
            this, PaintingTaskViewModelFactory(this.application, messageId)
        )
        // The observer runs on each emission while this activity is active; a null result or null
        // data leaves the preview and border unchanged.
        viewModelProvider.get(PaintingTaskViewModel::class.java).getPaintingTask()
            .observe(this) { result ->
                result?.data?.let { paintingTask ->
                    val borderResId: Int
                    // wallpaper task
                    if (createType == 1) {
                        borderResId = R.drawable.ic_finish_greet_preview_border_wallpaper
                        // The size is applied only when layout params already exist; a 250 by 425
                        // dp box gives a tall portrait preview.
                        previewIV.layoutParams = previewIV.layoutParams?.apply {
                            width = 250f.dpToPx().toInt()
                            height = 425f.dpToPx().toInt()
                        }
                        previewIV.invalidate()
                    } else {
                        borderResId = R.drawable.ic_finish_greet_preview_border
                    }
                    previewBorder?.setBackgroundResource(borderResId)
                    previewIV.setImageBitmap(paintingTask.getFinishImage(this))
                }
            }

        titleImage.setImageFromResId(R.drawable.ic_greet_title)
         // These values are read once here so the click listener captures them; any missing extra
         // becomes an empty string.
         val from = intent.getStringExtra("from") ?: ""
        val themeKey = intent.getStringExtra("extra_theme_key") ?: ""
        val moduleKey = intent.getStringExtra("extra_module_key") ?: ""
        val themeName = intent.getStringExtra("extra_theme_name") ?: ""
        val themeBrief = intent.getStringExtra("extra_theme_brief") ?: ""
        val themePreview = intent.getStringExtra("extra_theme_preivew") ?: ""


        nextButton?.setOnClickListener {

            val mainIntent =
                    Intent(this, TaskFinishedWithRecommendListActivity::class.java).apply {
                        putExtra("extra_id", messageId)
                        putExtra("extra_type", createType)
                        putExtra("extra_theme_key", themeKey)
                        putExtra("extra_theme_name", themeName)
                        putExtra("extra_theme_brief", themeBrief)
                        putExtra("extra_theme_preivew", themePreview)
                        putExtra("extra_module_key", moduleKey)
                        putExtra("from", from)
                        // the preview moves into the finished screen, which shows its rewards once it is there
                        putExtra(TaskFinishedActivity.EXTRA_SHARED_PREVIEW, true)
                    }

            // The name "finish_preview" must match the transition name of the preview view on the
            // next screen, or the two views are not paired for the animation.
            startActivity(mainIntent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, previewIV, "finish_preview").toBundle())
            // Finishing once covered keeps this screen off the back stack, so Back from the finished
            // screen does not return here, while its preview still moves across.
            finishOnStop = true
        }
        // Logged on every onCreate, including recreation after a configuration change.
        Analytics.logEvent(Analytics.context, "IncentivePage_onCreate")
        // a bonus picture follows a finish while the remote switch gives one
        if (savedInstanceState == null && (FirebaseRemoteConfigManager.getInstance().getBoolean("bonus_reward_enable", false) || BonusRewardManager.instance.isDebugging)) {
            // Checking savedInstanceState keeps a recreated activity from adding a second dialog,
            // since the fragment manager restores the first one itself.
            BonusRewardDialog().show(supportFragmentManager, "bonusReward")
        }
   }

    override fun onStop() {
        super.onStop()
        // Finishing here, after the next screen is visible, lets the shared-element transition
        // play before this activity goes away.
        if (finishOnStop) finish()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Each touch is passed to the library first; the return value comes only from the normal
        // dispatch.
        DetectTouchUtils.activityOnTouch("bolts", ev);
        return super.dispatchTouchEvent(ev)
    }

    companion object {

        /**
         * Fallback for a missing extra_type; being 0, it selects the ordinary border.
         */
        const val DEFAULT_TYPE = 0
    }
}
