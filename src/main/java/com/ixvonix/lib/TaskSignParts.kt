package com.ixvonix.lib

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.coloring.games.paint.by.number.magic.color.R
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.activity.PaintingTaskListActivity
import com.norsalix.art.activity.BasePromotionActivity
import com.norsalix.art.activity.fragment.CheckInRewardDialog
import com.norsalix.art.activity.fragment.TaskSignDialog
import com.norsalix.art.model.ItemSignInfo
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.SignStatusEnum
import com.norsalix.art.model.TargetPageEnum
import com.norsalix.art.model.TaskListConfigInfo

// The daily check-in and task list dialog's parts (TaskSignDialog).

/** The fragment's view model of this class, made for the application; null without an activity. */
fun <T : AndroidViewModel> obtainViewModel(modelClass: Class<T>, fragment: Fragment): T? {
    val application = fragment.activity?.application ?: return null
    return ViewModelProvider(fragment, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(modelClass)
}

class DialogTaskLayoutBinding(
    @JvmField val root: LinearLayout, @JvmField val ivClose: ImageView, @JvmField val rvSign: RecyclerView,
    @JvmField val rvTask: RecyclerView, @JvmField val switchRemindMe: SwitchCompat, @JvmField val vSignBg: View
)

/** Rows of one layout, one per item. */
abstract class RowAdapter<T>(private val layout: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<T> = emptyList()

    fun setList(list: List<T>?) {
        items = list.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
}

/** The check-in days: each with its background, icon, day number and status. */
class SignAdapter : RowAdapter<ItemSignInfo>(R.layout.item_sign_day) {
    var itemClickListener: SignItemClickListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        view.setBackgroundResource(item.getIvBgResId())
        view.findViewById<ImageView>(R.id.iv_icon).setImageResource(item.getIconResId())
        view.findViewById<TextView>(R.id.tv_day).text = view.context.getString(R.string.task_sign_day, item.getDayIndex())
        view.findViewById<TextView>(R.id.tv_status).setText(when (item.getStatus()) {
            SignStatusEnum.SIGN_STATUS_SIGNED.getValue() -> R.string.task_sign_signed
            SignStatusEnum.SIGN_STATUS_ENABLED.getValue() -> R.string.task_sign_sign
            else -> R.string.task_sign_locked
        })
        view.setOnClickListener { itemClickListener?.onItemClick(holder.bindingAdapterPosition) }
    }
}

/** The task list's rows; taps on the views of childClickViewIds go to itemChildClickListener. */
class TaskAdapter : RowAdapter<TaskListConfigInfo.TaskItemInfo>(R.layout.item_task) {
    val childClickViewIds: MutableList<Int> = mutableListOf()
    var itemChildClickListener: TaskItemChildClickListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = items[position].getTitle()
        for (id in childClickViewIds) {
            holder.itemView.findViewById<View>(id).setOnClickListener {
                itemChildClickListener?.onItemChildClick(it, holder.bindingAdapterPosition)
            }
        }
    }
}

/** A tap on a check-in day (code 9): today's day is signed and its reward offered. */
class SignItemClickListener(private val code: Int, private val adapter: SignAdapter, private val dialog: TaskSignDialog) {
    fun onItemClick(position: Int) {
        when (code) {
            9 -> {
                val item = adapter.items.getOrNull(position) ?: return
                val model = obtainViewModel(TaskListViewModel::class.java, dialog)
                if (model == null || item.getStatus() != SignStatusEnum.SIGN_STATUS_ENABLED.getValue()) return
                model.sign()
                item.setStatus(SignStatusEnum.SIGN_STATUS_SIGNED.getValue())
                adapter.notifyItemChanged(position)
                val rewardType = item.getRewardType()
                if (rewardType != null) {
                    val reward = CheckInRewardDialog.Factory.create(rewardType, item.getPreview())
                    reward.listener = CheckInRewardGrant(dialog, rewardType, item)
                    reward.show(dialog.childFragmentManager, "checkInReward")
                } else {
                    TaskSignDialog.showRewardDialog(dialog, item.getHintCount(), item.getAdCount()) {
                        grantRewards(dialog.requireActivity().application, item.getHintCount(), item.getAdCount())
                    }
                }
            }
            else -> throw IllegalArgumentException("SignItemClickListener code $code")
        }
    }
}

/** Adds reward hints and ad cards (the ad tickets that unlock a picture) to what the player holds. */
fun grantRewards(application: Application, hints: Int, adCards: Int) {
    if (hints > 0) HintViewModel(application).addHints(hints)
    if (adCards > 0) AdTicketViewModel(application).addTickets(adCards)
}

/**
 * A check-in reward dialog's result: 5 hints (type 0), 10 hints (1), the VIP store (2), one hint,
 * two when doubled (3), the reward picture (4), the picture and 3 hints (5); a picture opens for
 * colouring when over is true.
 */
class CheckInRewardGrant(private val dialog: TaskSignDialog, private val type: Int, private val item: ItemSignInfo) :
    CheckInRewardDialog.Listener {
    override fun onResult(over: Boolean) {
        val activity = dialog.activity ?: return
        when (type) {
            0 -> grantRewards(activity.application, 5, 0)
            1 -> grantRewards(activity.application, 10, 0)
            2 -> activity.startActivity(BasePromotionActivity.Companion.createStoreIntent(activity, true))
            3 -> grantRewards(activity.application, if (over) 2 else 1, 0)
            else -> {
                val taskId = item.getTaskId() ?: return
                UnlockViewModel().unlock(taskId)
                if (type == 5) grantRewards(activity.application, 3, 0)
                if (over) activity.startActivity(PaintingTaskActivity.createIntent(activity, PaintingTaskBrief(taskId), "checkin"))
            }
        }
    }

    /** Nothing follows a closed reward dialog: the check-in list stays open. */
    override fun onDismiss() = Unit
}

/** A tap on a task row's button (code 12): the task list closes on the home tab the task leads to. */
class TaskItemChildClickListener(private val code: Int, private val adapter: TaskAdapter, private val dialog: TaskSignDialog) {
    fun onItemChildClick(view: View, position: Int) {
        when (code) {
            12 -> {
                val task = adapter.items.getOrNull(position) ?: return
                val tab = when (task.getTargetPage()) {
                    TargetPageEnum.TARGET_PAGE_DAILY.getValue() -> R.id.tab_daily
                    TargetPageEnum.TARGET_PAGE_EVENT.getValue() -> R.id.tab_event
                    TargetPageEnum.TARGET_PAGE_DISCOVER.getValue() -> R.id.tab_discover
                    else -> R.id.tab_library
                }
                (dialog.activity as? PaintingTaskListActivity)?.bottomNavigation?.selectedItemId = tab
                dialog.dismissAllowingStateLoss()
            }
            else -> throw IllegalArgumentException("TaskItemChildClickListener code $code")
        }
    }
}

/** The task list's remind-me switch (code 1): stores its state. */
class CheckedChangeListener(private val code: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (code) {
            1 -> Prefs.putBoolean("prefTaskRemindMeOn", isChecked)
            else -> throw IllegalArgumentException("CheckedChangeListener code $code")
        }
    }
}
