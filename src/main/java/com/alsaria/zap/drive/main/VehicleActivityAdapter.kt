/*
 * Keeps a private copy of the activities and rebinds every row when a new list arrives. With an
 * empty list the count switches to one, and only that row gets a click listener.
 */
package com.alsaria.zap.drive.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.DebouncedClickListener
import com.alsaria.zap.utils.formatDate
import my.setel.client.model.vehicle_activities.VehicleActivity

/**
 * Timeline of a vehicle's activities on the drive screen: one two-line row per activity (its
 * display name, then its date). With no activities it shows one row that runs onEmptyAction.
 */
class VehicleActivityAdapter(
    private val onEmptyAction: () -> Unit
) : RecyclerView.Adapter<VehicleActivityAdapter.ActivityViewHolder>() {

    private var items: List<VehicleActivity> = emptyList()

    fun submitItems(activities: List<VehicleActivity>) {
        // toList makes a copy, so later changes to the caller's list do not reach the rows until
        // the next submit.
        items = activities.toList()
        // Rebinds every row without diffing, which also covers the switch between the empty row
        // and real rows.
        notifyDataSetChanged()
    }

    /**
     * For example, 0 activities give one row and 3 activities give three.
     */
    override fun getItemCount(): Int = if (items.isEmpty()) 1 else items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityViewHolder {
        // The activity rows and the empty row both use the platform's two-line layout, so one view
        // type is enough.
        val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        return ActivityViewHolder(view)
    }

    override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
        // The empty row shows no text. Its tap is debounced at 800 ms, so quick repeated taps run
        // onEmptyAction once.
        if (items.isEmpty()) {
            holder.title.text = null
            holder.subtitle.text = null
            holder.itemView.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onEmptyAction()
                }
            })
            return
        }
        val activity = items[position]
        holder.title.text = activity.getDisplayName()
        holder.subtitle.text = activity.activityDate?.formatDate()
        // Holders are reused, so a holder that last showed the empty row would otherwise keep
        // running onEmptyAction.
        holder.itemView.setOnClickListener(null)
    }

    class ActivityViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws if the layout lacks the view instead of returning null.
         */
        val title: TextView = view.requireViewById(android.R.id.text1)
        val subtitle: TextView = view.requireViewById(android.R.id.text2)
    }
}
