/*
 * Renders the date-range options as radio rows in a ListAdapter. Each bind attaches a click
 * listener that passes that row's ItemDate to the onDateSelected callback given by the owner.
 * DiffUtil treats rows as the same item when they share a dateType and compares their contents by
 * full equality. As a result, a new list whose only change is the selection rebinds just the rows
 * that gained or lost the selection.
 */
package com.alsaria.zap.payments.history.selectdate.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.DebouncedClickListener
import com.alsaria.zap.R
import com.alsaria.zap.payments.history.selectdate.ItemDate
import com.alsaria.zap.payments.history.selectdate.ItemDate.DateType
import databinding.RadioOptionBinding

class SelectDateAdapter(
    private val onDateSelected: (ItemDate) -> Unit,
) : ListAdapter<ItemDate, SelectDateAdapter.DateViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        holder.bind(getItem(position), onDateSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder =
        DateViewHolder(
            RadioOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )

    class DateViewHolder(
        private val binding: RadioOptionBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        private class DateClickListener(
            debounceInterval: Long,
            private val onDateSelected: (ItemDate) -> Unit,
            private val date: ItemDate,
        ) : DebouncedClickListener(debounceInterval) {

            override fun onDebouncedClick(v: View) {
                onDateSelected(date)
            }
        }

        fun bind(
            itemDate: ItemDate,
            onDateSelected: (ItemDate) -> Unit,
        ) {
            with(binding) {
                radioButton.isChecked = itemDate.isSelected
                // A new listener is made on each bind so it holds the row's current ItemDate, with
                // 800 passed as the debounce interval.
                layoutSelectDate.setOnClickListener(DateClickListener(800, onDateSelected, itemDate))
                // dateType.value is used as a string resource id.
                label.text = root.context.getString(itemDate.dateType.value)
                // Only CUSTOM_DATE gets a drawable, in the right-hand slot. Other rows set null
                // explicitly, so a recycled view never keeps the arrow.
                label.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    when (itemDate.dateType) {
                        DateType.CUSTOM_DATE -> ContextCompat.getDrawable(root.context, R.drawable.ic_arrow_tr)
                        else -> null
                    },
                    null,
                )
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ItemDate>() {
            // Each type appears once in the list, so dateType is enough to identify a row.
            override fun areItemsTheSame(oldItem: ItemDate, newItem: ItemDate) =
                oldItem.dateType == newItem.dateType

            // Full equality counts a change in isSelected as changed content, which rebinds that
            // row's radio button.
            override fun areContentsTheSame(oldItem: ItemDate, newItem: ItemDate) =
                oldItem == newItem
        }
    }
}
