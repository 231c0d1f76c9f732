/*
 * Shows station rows in a RecyclerView and reports the id of a tapped row through the
 * constructor's callback. Lists given to the ListAdapter base are diffed with diffCallback, which
 * matches rows by id and then compares their displayed fields, so only rows that changed are
 * rebound. onCreateViewHolder inflates one TransactionItemBinding per holder. onBindViewHolder
 * passes the row and the callback to StationViewHolder.bind, which fills in the name, address,
 * formatted distance, selection state and a status label, then attaches a new click listener.
 */
package com.alsaria.zap.dashboard.stationlist

import com.alsaria.zap.utils.roundToPlainStringFloat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import app.ui.binding.TransactionItemBinding
import app.dashboard.home.StationRow
import geo.isValidDistance
import app.ui.DebouncedClickListener

class StationListAdapter(
    private val listener: (String) -> Unit
) : ListAdapter<StationRow, StationListAdapter.StationViewHolder>(diffCallback) {
    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<StationRow>() {
            // Rows with equal ids count as the same station, so a station whose fields change is
            // updated in place rather than removed and inserted.
            override fun areItemsTheSame(oldItem: StationRow, newItem: StationRow): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: StationRow, newItem: StationRow): Boolean {
                // isSelected is compared here, so a change that only flips selection is
                // treated as new content and rebinds the row.
                return oldItem.distance == newItem.distance &&
                    oldItem.isSelected == newItem.isSelected &&
                    oldItem.isComingSoon == newItem.isComingSoon &&
                    oldItem.isMaintenance == newItem.isMaintenance &&
                    oldItem.name == newItem.name &&
                    oldItem.address == newItem.address
            }
        }
    }

    override fun onBindViewHolder(holder: StationViewHolder, position: Int) {
        val currentItem = getItem(position)
        holder.bind(currentItem, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationViewHolder {
        val binding = TransactionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return StationViewHolder(binding)
    }

    class StationViewHolder(
        private val binding: TransactionItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the row that was bound most recently, so a tap reports that row's id even after
         * the holder has been recycled for other rows.
         */
        private class ItemClickListener(
            duration: Long,
            private val listener: (id: String) -> Unit,
            private val item: StationRow
        ) : DebouncedClickListener(duration) {

            override fun onDebouncedClick(v: View) {
                listener(item.id)
            }
        }

        /**
         * Holders are recycled, so each view this method touches is set again on every call. The
         * status label's text and color are the exception: they may keep stale values, but the
         * label is then hidden.
         */
        fun bind(item: StationRow, listener: (id: String) -> Unit) {
            binding.statusText.text = item.name
            binding.titleText.text = item.address

            val distance = item.distance
            // When the distance is not valid (negative), the subtitle is set to an empty string
            // rather than a distance.
            val considerFar = distance.isValidDistance()

            // Under 900 the distance is shown in meters, otherwise in kilometers with one decimal
            val showDistance = if (!considerFar) {
                ""
            } else if (distance < 900) {
                // Meters use the raw value as text, so 450 is passed to format_meters as "450".
                binding.root.context.getString(R.string.format_meters, distance.toString())
            } else {
                // Converts meters to kilometers, so 1500 becomes 1.5f, which is then rounded to
                // one decimal for format_km.
                val asFloat = distance.toFloat() / 1000
                val formatted = asFloat.roundToPlainStringFloat(1)
                binding.root.context.getString(R.string.format_km, formatted)
            }
            binding.subtitleText.text = showDistance

            binding.root.isSelected = item.isSelected

            // Uses a non-short-circuit or on the two flags; the label is hidden only when neither
            // flag is set.
            val shouldDisplay = item.isMaintenance or item.isComingSoon
            binding.textMaintenance.isVisible = shouldDisplay
            if (item.isComingSoon) {
                binding.textMaintenance.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.yellow)
                )
                binding.textMaintenance.text = binding.root.context.getString(R.string.coming_soon)
            }
            // Runs after the coming-soon block, so a row that is both in maintenance and coming
            // soon shows the maintenance text in orange.
            if (item.isMaintenance) {
                binding.textMaintenance.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.orange)
                )
                binding.textMaintenance.text = binding.root.context.getString(R.string.in_maintenance)
            }

            // Replaces the previous listener on every bind, passing 800L as the
            // DebouncedClickListener duration.
            binding.root.setOnClickListener(
                ItemClickListener(
                    800L,
                    listener,
                    item
                )
            )
        }
    }
}
