/*
 * Shows a list of safety reminders, one row per item, each row inflating an icon-and-label layout
 * and filling it with the reminder's description text and drawable. ListAdapter diffs each
 * submitted list against the previous one through the callback below, so only changed rows are
 * rebound.
 */
package com.alsaria.zap.fuel.safetyinfo.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IconLabelBinding

class SafetyReminderAdapter : ListAdapter<SafetyReminder, SafetyReminderAdapter.ReminderViewHolder>(diffCallback) {
    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<SafetyReminder>() {
            // The description text is the row identity, so two reminders with identical
            // descriptions would be treated as the same row during diffing.
            override fun areItemsTheSame(oldItem: SafetyReminder, newItem: SafetyReminder): Boolean =
                oldItem.description == newItem.description

            // Content equality uses the type's own ==, checked only after areItemsTheSame has
            // matched the descriptions.
            override fun areContentsTheSame(oldItem: SafetyReminder, newItem: SafetyReminder): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderViewHolder =
        ReminderViewHolder(IconLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ReminderViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ReminderViewHolder(private val binding: IconLabelBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(reminder: SafetyReminder) {
            binding.labelText.text = reminder.description
            binding.iconView.setImageResource(reminder.imageRes)
        }
    }
}
