/*
 * Shows service view states in a RecyclerView. Submitted lists are diffed first by id and then by
 * full equality, so only rows that changed are rebound. Each bind copies every field into a reused
 * item view.
 */
package com.alsaria.zap.autoassistance

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ServiceItemBinding

class AutoAssistanceServiceTypesAdapter :
    ListAdapter<AutoAssistanceServiceTypeViewState, AutoAssistanceServiceTypesAdapter.ServiceTypeViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: ServiceTypeViewHolder, position: Int) {
        val item = getItem(position)
        // getItem reads from the list most recently submitted to this ListAdapter.
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceTypeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ServiceItemBinding.inflate(inflater, parent, false)
        return ServiceTypeViewHolder(binding)
    }

    inner class ServiceTypeViewHolder(
        private val binding: ServiceItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            autoAssistanceServiceType: AutoAssistanceServiceTypeViewState,
        ) {
            // Every field is assigned on each bind, so a recycled view keeps nothing from its last
            // item; the price setter also restores any visibility that an earlier zero price hid.
            with(binding.serviceItemView) {
                label = autoAssistanceServiceType.name
                description = autoAssistanceServiceType.description
                price = autoAssistanceServiceType.price
                available = autoAssistanceServiceType.available
                setIconImageUrl(autoAssistanceServiceType.imageUrl)
            }
        }
    }

    companion object {

        private val diffCallback =
            object : DiffUtil.ItemCallback<AutoAssistanceServiceTypeViewState>() {
                override fun areItemsTheSame(
                    oldItem: AutoAssistanceServiceTypeViewState,
                    newItem: AutoAssistanceServiceTypeViewState,
                ): Boolean {
                    // The same id means the same service, so a changed price or name shows up as
                    // an update rather than a removal and an insertion.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: AutoAssistanceServiceTypeViewState,
                    newItem: AutoAssistanceServiceTypeViewState,
                ): Boolean {
                    // Data-class equality compares all six fields, including availability.
                    return oldItem == newItem
                }
            }
    }
}
