/*
 * Binds event lists into tiles through one base adapter. setItems replaces the backing list, and
 * the expanded flag switches between showing every item and at most FOLDED_COUNT. Each bind fills
 * the text, loads the banner with Glide and routes taps to onClick. The two subclasses only pick a
 * layout and forward onClick to their own optional listener.
 */
package com.norsalix.art.activity.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.coloring.games.paint.by.number.magic.color.R
import com.ixvonix.lib.ContextUtils
import com.norsalix.art.model.EventItem

/**
 * A row of events on the Event tab: the first [FOLDED_COUNT] until "more" expands it; a tap
 * reports the event to [itemClickListener].
 */
open class EventRowAdapter(val activity: FragmentActivity, private val layout: Int) :
    RecyclerView.Adapter<EventRowAdapter.Holder>() {

    companion object {
        const val FOLDED_COUNT = 3
    }

    val items = ArrayList<EventItem>()
    /**
     * The setter redraws the whole list because getItemCount changes with this flag.
     */
    var expanded = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setItems(events: List<EventItem>) {
        items.clear()
        items.addAll(events)
        notifyDataSetChanged()
    }

    open fun onClick(item: EventItem) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // A missing name or date becomes empty text, so a recycled holder does not show the
        // previous row's text.
        holder.title.text = item.name ?: ""
        holder.duration.text = item.startDate ?: ""
        // Glide.with on a destroyed activity throws, so the banner load is skipped when
        // ContextUtils reports the activity invalid.
        if (ContextUtils.isValid(activity)) {
            Glide.with(activity).load(item.banner).into(holder.preview)
        }
        holder.itemView.setOnClickListener { onClick(item) }
    }

    /**
     * With 5 items the folded row shows min(5, 3) = 3, and expanded it shows 5. With 2 items both
     * states show 2.
     */
    override fun getItemCount(): Int = if (expanded) items.size else minOf(items.size, FOLDED_COUNT)

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val preview: ImageView = view.findViewById(R.id.iv_preview)
        val title: TextView = view.findViewById(R.id.tv_title)
        val duration: TextView = view.findViewById(R.id.tv_duration)
    }
}

/** The Event tab's row of card events. */
class CardEventAdapter(activity: FragmentActivity) : EventRowAdapter(activity, R.layout.item_event) {
    interface ItemClickListener {
        fun onItemClick(event: EventItem)
    }

    var itemClickListener: ItemClickListener? = null

    override fun onClick(item: EventItem) {
        // When no listener is set, taps are ignored.
        itemClickListener?.onItemClick(item)
    }
}

/** The Event tab's row of theme (puzzle, badge and dialog) events; the new layout uses larger items. */
class ThemeEventAdapter(activity: FragmentActivity, val newUi: Boolean) :
    EventRowAdapter(activity, if (newUi) R.layout.item_event_large else R.layout.item_event) {
    interface ItemClickListener {
        fun onItemClick(event: EventItem)
    }

    var itemClickListener: ItemClickListener? = null

    override fun onClick(item: EventItem) {
        itemClickListener?.onItemClick(item)
    }
}
