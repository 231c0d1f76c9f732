/*
 * Feeds a RecyclerView list of fuel pumps in which each entry is either a selectable pump row or a
 * loading placeholder. getItemViewType maps each state to a layout id. onCreateViewHolder inflates
 * the binding for that id, and onBindViewHolder either fills a pump row or starts the
 * placeholder's pulse. The diff callback decides which rows are kept, moved or rebound when a new
 * list is submitted.
 */
package com.alsaria.zap.fuel.purchase.select

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import app.ui.binding.TextBinding
import app.ui.binding.TextItemBinding
import ui.startPulseAnimation

/**
 * Pumps match by pumpDto.pumpId and loading entries match by equality. A pump never matches a
 * loading entry, so swapping one for the other becomes a remove plus an insert.
 */
private val diffCallback = object : DiffUtil.ItemCallback<FuelPumpState>() {
    override fun areItemsTheSame(
        oldItem: FuelPumpState,
        newItem: FuelPumpState,
    ): Boolean {
        if (oldItem is FuelPumpState.FuelPump && newItem is FuelPumpState.FuelPump) {
            return oldItem.pumpDto.pumpId == newItem.pumpDto.pumpId
        }
        if (oldItem is FuelPumpState.Loading && newItem is FuelPumpState.Loading) {
            return oldItem == newItem
        }
        return false
    }

    override fun areContentsTheSame(
        oldItem: FuelPumpState,
        newItem: FuelPumpState,
    ): Boolean {
        // For pumps, the fields shown by the row (selected flag, isActive and the label) are
        // compared; a change to any of them triggers a rebind.
        if (oldItem is FuelPumpState.FuelPump && newItem is FuelPumpState.FuelPump) {
            return oldItem.isSelected == newItem.isSelected &&
                oldItem.isActive == newItem.isActive &&
                oldItem.pumpId == newItem.pumpId
        }
        // Only loading entries reach this line, since areContentsTheSame runs only for pairs that
        // areItemsTheSame accepted.
        return oldItem == newItem
    }
}

internal class FuelPumpAdapter(
    private val onItemClick: (FuelPumpState.FuelPump) -> Unit,
) : ListAdapter<FuelPumpState, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // The layout id doubles as the view type, so these branches must match what
        // getItemViewType returns; any other value throws.
        return when (viewType) {
            R.layout.text_item -> FuelPumpViewHolder(
                TextItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            )

            R.layout.text -> PlaceholderViewHolder(
                TextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            )

            else -> throw IllegalStateException("unknown viewType $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is FuelPumpState.FuelPump -> R.layout.text_item
            is FuelPumpState.Loading -> R.layout.text
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (holder is FuelPumpViewHolder) {
            // The cast holds because a FuelPumpViewHolder is created only for text_item, which
            // getItemViewType gives only to FuelPump entries.
            holder.bind(getItem(position) as FuelPumpState.FuelPump, onItemClick)
        } else if (holder is PlaceholderViewHolder) {
            holder.hide()
        }
    }

    class FuelPumpViewHolder(private val binding: TextItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: FuelPumpState.FuelPump,
            onItemClick: (FuelPumpState.FuelPump) -> Unit,
        ) = binding.root.apply {
            binding.messageText.text = item.pumpId
            // The selected and active flags are set on the root view so that its state-based
            // drawables can reflect them.
            isSelected = item.isSelected
            isEnabled = item.isActive
            // The listener is replaced on every bind so that it captures the current item rather
            // than the one a recycled holder showed before.
            setOnClickListener {
                onItemClick(item)
            }
        }
    }

    class PlaceholderViewHolder(private val binding: TextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun hide() = binding.root.startPulseAnimation()
    }
}
