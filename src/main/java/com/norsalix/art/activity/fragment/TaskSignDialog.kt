/*
 * Shows a bottom-anchored dialog with a daily check-in strip and a task list, both fed by
 * TaskListViewModel. onCreate builds the check-in items from the "checkin_reward" remote-config
 * JSON and marks each one signed, enabled or disabled from the sign record. It also observes the
 * view model to fill both adapters and to close on request. onCreateView binds the required child
 * views by hand, and onViewCreated sizes the window by the number of visible tasks and wires the
 * lists, reminder switch and close icon.
 */
package com.norsalix.art.activity.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.coloring.games.paint.by.number.magic.color.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.CheckedChangeListener
import com.ixvonix.lib.DateFormatter
import com.ixvonix.lib.DialogTaskLayoutBinding
import com.ixvonix.lib.DisplayUtils
import com.ixvonix.lib.ErrorReporter
import com.ixvonix.lib.PreferenceHelper
import com.ixvonix.lib.SignAdapter
import com.ixvonix.lib.SignItemClickListener
import com.ixvonix.lib.TaskAdapter
import com.ixvonix.lib.TaskItemChildClickListener
import com.ixvonix.lib.TaskListViewModel
import com.ixvonix.lib.obtainViewModel
import com.norsalix.art.PaintingApplication
import com.norsalix.art.model.ItemSignInfo
import com.norsalix.art.model.SignStatusEnum
import com.norsalix.art.model.TargetPageEnum
import com.norsalix.art.model.TaskSignConfigInfo
import com.norsalix.art.utils.FirebaseRemoteConfigManager

class TaskSignDialog : BaseDialogFragment() {
    companion object {
        const val ZERO_INDEX: Int = 0

        /**
         * Shows a double-reward dialog when both counts are positive, a single-reward dialog when
         * only one is, and nothing otherwise. Either dialog is non-cancelable, hosted in the given
         * dialog's child fragment manager under the tag "rewardDialog", and wraps rewardCallback
         * in its listener.
         */
        @JvmStatic
        fun showRewardDialog(dialog: TaskSignDialog, hintCount: Int, adCount: Int, rewardCallback: () -> Unit) {

            if (hintCount > 0 && adCount > 0) {
                val doubleDialog = DoubleRewardDialog()
                val bundle = Bundle()
                bundle.putInt("hintRewardCount", hintCount)
                bundle.putInt("adRewardCount", adCount)
                doubleDialog.arguments = bundle
                doubleDialog.isCancelable = false
                doubleDialog.rewardListener = DoubleRewardCallback(rewardCallback)
                doubleDialog.show(dialog.childFragmentManager, "rewardDialog")
            } else if (hintCount > 0 || adCount > 0) {
                // Exactly one count is positive here, so that count is shown and isHintReward
                // records which one it is: hintCount 0 and adCount 2 gives 2 with false.
                val rewardCount = if (hintCount > 0) hintCount else adCount
                val isHintReward = hintCount > 0
                val singleDialog = SingleRewardDialog()
                val bundle = Bundle()
                bundle.putInt("rewardCount", rewardCount)
                bundle.putBoolean("isHintReward", isHintReward)
                singleDialog.arguments = bundle
                singleDialog.isCancelable = false
                singleDialog.rewardListener = SingleRewardCallback(rewardCallback)
                singleDialog.show(dialog.childFragmentManager, "rewardDialog")
            }
        }
    }

    lateinit var binding: DialogTaskLayoutBinding

    private val signAdapter: SignAdapter by lazy {
        val adapter = SignAdapter()
        adapter.itemClickListener = SignItemClickListener(9, adapter, this)
        adapter
    }

    /**
     * tv_operator is registered as the child-click view handled by TaskItemChildClickListener.
     */
    private val taskAdapter: TaskAdapter by lazy {
        val adapter = TaskAdapter()
        for (viewId in intArrayOf(R.id.tv_operator)) {
            adapter.childClickViewIds.add(viewId)
        }
        adapter.itemChildClickListener = TaskItemChildClickListener(12, adapter, this)
        adapter
    }

    /**
     * When obtainViewModel yields null, onCreate skips all setup and neither adapter receives
     * data.
     */
    private val viewModel: TaskListViewModel? by lazy {
        obtainViewModel(TaskListViewModel::class.java, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog()
        viewModel?.let { model ->
            model.signInfoList.observe(this) { signList ->
                signAdapter.setList(signList)
            }
            // Falls back to the remote-config default for the same key. A parse error is reported
            // and yields a null list rather than an exception out of onCreate.
            val manager = FirebaseRemoteConfigManager.getInstance()
            val taskSignString: String =
                manager.getString("checkin_reward", manager.defaultValues["checkin_reward"] as String)
            val signInfoList: List<ItemSignInfo>? = try {
                Gson().fromJson(taskSignString, TaskSignConfigInfo::class.java)?.getSignInfoList()
            } catch (e: Exception) {
                ErrorReporter.report(RuntimeException("getTaskSignConfig ${e.message}"))
                null
            }

            // Each item is completed before the list is set on mutableSignInfoList below, so
            // observers receive it with background, icon and status; a null list is set as is.
            signInfoList?.forEach {
                // A day with no entry in signBgResIdMap gets 0 as its background resource ID. A
                // positive hint count selects the light icon, and otherwise the ad icon is used.
                it.setIvBgResId(model.signBgResIdMap[it.getDayIndex()] ?: 0)
                it.setIconResId(if (it.getHintCount() > 0) R.drawable.ic_sign_light else R.drawable.ic_sign_ad)
                // With 2 days signed and a last sign date before today, days 1 and 2 are signed,
                // day 3 is enabled and later days are disabled. If the last sign date is today,
                // day 3 is disabled too.
                it.setStatus(when {
                    it.getDayIndex() <= model.getSignRecord().getSignedCount() -> SignStatusEnum.SIGN_STATUS_SIGNED.getValue()
                    it.getDayIndex() == model.getSignRecord().getSignedCount() + 1 && model.getSignRecord().getLastSignDate() < DateFormatter.getTodayDate() -> SignStatusEnum.SIGN_STATUS_ENABLED.getValue()
                    else -> SignStatusEnum.SIGN_STATUS_DISABLE.getValue()
                })
            }
            (model.mutableSignInfoList as MutableLiveData<List<ItemSignInfo>?>).setValue(signInfoList)

            // False closes the dialog, and true leaves it open.
            model.dialogVisible.observe(this) { isShow ->
                if (isShow as Boolean)
                    return@observe
                dismissAllowingStateLoss()
            }

            model.taskList.observe(this) { taskList ->
                taskAdapter.setList(taskList)
            }

            model.loadData()
        }
    }

    /**
     * Each required child is looked up in turn, and the first missing one makes this throw with
     * its resource name instead of returning a partial binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_task_layout, container, false)
        // Id of the first child view that could not be found, reported in the exception below
        var missingId = R.id.iv_close
        val ivClose = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_close)
        if (ivClose != null) {
            missingId = R.id.rv_sign
            val rvSign = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_sign)
            if (rvSign != null) {
                missingId = R.id.rv_task
                val rvTask = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_task)
                if (rvTask != null) {
                    missingId = R.id.switch_remind_me
                    val switchRemindMe = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.switch_remind_me)
                    if (switchRemindMe != null) {
                        missingId = R.id.v_sign_bg
                        val vSignBg: View? = ViewBindings.findChildViewById(view, R.id.v_sign_bg)
                        if (vSignBg != null) {
                            // Throws ClassCastException if the layout root is not a LinearLayout.
                            val root = view as LinearLayout
                            binding = DialogTaskLayoutBinding(root, ivClose, rvSign, rvTask, switchRemindMe, vSignBg)
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Tasks aimed at the recommend page count only while the recommend list is enabled. A
            // missing config or task list counts as zero.
            val taskListConfigInfo = FirebaseRemoteConfigManager.getInstance().getTaskListConfig()
            val tasks = taskListConfigInfo?.getTasks()
            val taskSize = if (taskListConfigInfo == null || tasks == null) {
                0
            } else {
                tasks.filter {
                    if (it.getTargetPage() == TargetPageEnum.TARGET_PAGE_RECOMMEND.getValue()) {
                        PaintingApplication.isRecommendListEnabled()
                    } else {
                        true
                    }
                }.size
            }
            window.attributes?.let { attributes ->
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                // Adds 80 dp per visible task to a 404 dp base: two tasks give 564 dp and none
                // gives 404 dp, each converted to pixels.
                attributes.height = (DisplayUtils.dpToPx(404f) + DisplayUtils.dpToPx(80f) * taskSize).toInt()
                attributes.gravity = Gravity.BOTTOM
                attributes.windowAnimations = R.style.Animation_Design_BottomSheetDialog
            }
        }
        Analytics.logEvent(Analytics.appContext, "TaskList_Page_onCreate")

        binding.rvSign.let {
            // rvSign gets a flexbox layout manager, while rvTask only gets an adapter here.
            val manager = FlexboxLayoutManager(it.context)
            it.layoutManager = manager
            it.adapter = signAdapter
        }

        binding.rvTask.let {
            it.adapter = taskAdapter
        }

        // The custom divider replaces the default one only if the drawable resolves.
        binding.rvTask.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            AppCompatResources.getDrawable(requireContext(), R.drawable.divider_task_list_10)?.let { dw ->
                setDrawable(dw)
            }
        })

        // The stored value is applied before the listener is attached, so restoring it does not
        // fire CheckedChangeListener.
        binding.switchRemindMe.isChecked = PreferenceHelper.getBoolean("prefTaskRemindMeOn", false)
        binding.switchRemindMe.setOnCheckedChangeListener(CheckedChangeListener(1))

        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
