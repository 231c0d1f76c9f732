/*
 * Shows station rows in a list where one row at most is highlighted through its image view's
 * activated state, and reports taps to the onStationSelected callback. The highlighted row is
 * tracked as an adapter position that every view holder reads and writes, since StationViewHolder
 * is an inner class. Until a tap sets that position, the first bound row whose isSelected flag is
 * true claims it. A tap moves the position, rebinds the old and new rows, then calls the callback.
 * DiffUtil matches rows by id and treats them as unchanged when distance, name and address all
 * match.
 */
package com.alsaria.zap.deals.station

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RowInfoBinding
import app.dashboard.home.StationRow
import app.ui.DebouncedClickListener

class SelectStationAdapter(
    val onStationSelected: (station: StationRow) -> Unit,
) : ListAdapter<StationRow, SelectStationAdapter.StationViewHolder>(DIFF_CALLBACK) {
    /**
     * Absolute adapter position of the highlighted row, or -1 when none has been chosen or claimed
     * yet.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): StationViewHolder {
        val binding =
            RowInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return StationViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: StationViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class StationViewHolder(
        private val binding: RowInfoBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: StationRow) {
            binding.subtitleText.text = item.name
            binding.titleText.text = item.address
            // With no selection yet, the item flagged as selected claims this position.
            binding.imageView.isActivated =
                if (selectedPosition == absoluteAdapterPosition) {
                    true
                } else if (selectedPosition == -1 && item.isSelected) {
                    selectedPosition = absoluteAdapterPosition
                    true
                } else {
                    false
                }
            binding.root.setOnClickListener(
                object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(v: View) {
                        val previousSelectedPosition = selectedPosition
                        selectedPosition = absoluteAdapterPosition

                        // Rebinding both rows makes bind recompute isActivated for each. Moving
                        // from position 2 to 5 refreshes only rows 2 and 5, so row 2 loses its
                        // highlight and row 5 gains it.
                        notifyItemChanged(previousSelectedPosition)
                        notifyItemChanged(absoluteAdapterPosition)

                        // Passes the row captured when this holder was last bound.
                        onStationSelected(item)
                    }
                },
            )
        }
    }

    companion object {
        /**
         * Callback for calculating the diff between two non-null items in a list.
         */
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<StationRow>() {
                override fun areItemsTheSame(
                    oldItem: StationRow,
                    newItem: StationRow,
                ): Boolean {
                    // Rows with the same id count as the same station, so DiffUtil updates or
                    // moves that row instead of removing and re-adding it.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: StationRow,
                    newItem: StationRow,
                ): Boolean {
                    // The row is rebound only when one of these three fields differs. A change to
                    // any other field, isSelected included, leaves the row as it is.
                    return (
                        oldItem.distance == newItem.distance &&
                            oldItem.name == newItem.name &&
                            oldItem.address == newItem.address
                        )
                }
            }
    }
}
