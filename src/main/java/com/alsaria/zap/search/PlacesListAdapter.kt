/*
 * Shows places as rows in a RecyclerView through ListAdapter, which diffs each new list off the
 * main thread with DIFF_CALLBACK. Rows are matched by id. When a matched item differs only in
 * distance, getChangePayload returns true, and the payload overload of onBindViewHolder redraws
 * just the distance text through bindDistance; otherwise bind redraws the whole row. A row click
 * hands the bound PlaceViewState to the OnPlaceClickListener given at construction.
 */
package com.alsaria.zap.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.utils.roundToPlainStringFloat
import app.ui.binding.TransactionItemBinding
import app.ui.DebouncedClickListener
import ui.loadImage

internal class PlacesListAdapter(
    private val onItemClickListener: OnPlaceClickListener,
) : ListAdapter<PlaceViewState, PlacesListAdapter.PlaceViewHolder>(DIFF_CALLBACK) {

    interface OnPlaceClickListener {
        fun onPlaceClick(placeViewState: PlaceViewState)
    }

    override fun onBindViewHolder(
        holder: PlaceViewHolder,
        position: Int,
    ) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: PlaceViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (payloads.isEmpty()) {
            // With no payload, the base class falls through to the two-argument onBindViewHolder,
            // so the row gets a full bind.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is read; a true value from getChangePayload means only the
            // distance changed.
            when (payloads[0]) {
                (true) -> {
                    holder.bindDistance(getItem(position))
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PlaceViewHolder {
        val from = LayoutInflater.from(parent.context)
        val view = TransactionItemBinding.inflate(from, parent, false)
        return PlaceViewHolder(view)
    }

    inner class PlaceViewHolder(
        private val binding: TransactionItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PlaceViewState) =
            with(binding) {
                statusText.text = item.displayName
                // A new listener is set on every bind, so a recycled row reports the item it shows
                // now, not the one it held before.
                container.setOnClickListener(
                    object :
                        DebouncedClickListener(800) {
                        override fun onDebouncedClick(v: View) {
                            onItemClickListener.onPlaceClick(item)
                        }
                    },
                )
                titleText.text = item.address
                bindDistance(item)
                root.isSelected = item.isSelected

                // The label shows when the place is under maintenance or coming soon.
                val isUnderMaintenance = item.isUnderMaintenance
                textMaintenance.isVisible = isUnderMaintenance || item.isComingSoon
                // Both checks run in order, so a place that is both coming soon and under
                // maintenance ends up with the maintenance text and color.
                if (item.isComingSoon) {
                    val color = ContextCompat.getColor(root.context, R.color.color_tertiary_fixed)
                    textMaintenance.setTextColor(color)
                    textMaintenance.text = root.context.getString(R.string.coming_soon)
                }
                if (isUnderMaintenance) {
                    val color = ContextCompat.getColor(root.context, R.color.color_on_tertiary)
                    textMaintenance.setTextColor(color)
                    textMaintenance.text = root.context.getString(R.string.under_maintenance)
                }

                // Places load a remote icon from generalIconUrl, while stations always show the
                // same local drawable.
                when (val placeType = item.placeType) {
                    is SearchResult.Place -> {
                        imageStation.loadImage(placeType.generalIconUrl)
                    }

                    is SearchResult.Station -> {
                        imageStation.setImageResource(R.drawable.ic_station2_place)
                    }
                }
            }

        fun bindDistance(placeViewState: PlaceViewState) =
            with(binding) {
                subtitleText.text =
                    when {
                        // A value of -1 leaves the distance text empty.
                        placeViewState.distance == -1L -> ""
                        // Below 900 the raw number goes into the meter string, so 850 shows as
                        // "850". From 900 up it is divided by 1000 first, so 900 becomes 0.9 and
                        // 1250 becomes 1.25, and roundToPlainStringFloat(1) then shapes it for the
                        // km string.
                        placeViewState.distance < 900L -> {
                            subtitleText.resources.getString(
                                R.string.search_place_distance_m,
                                placeViewState.distance.toString(),
                            )
                        }

                        else -> {
                            subtitleText.resources.getString(
                                R.string.search_place_distance_km,
                                placeViewState.distance.toFloat().div(1000).roundToPlainStringFloat(1),
                            )
                        }
                    }
            }
    }

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<PlaceViewState>() {
                // Identity is the id alone, so a place whose name or address changed is updated in
                // place rather than removed and added again.
                override fun areItemsTheSame(
                    oldItem: PlaceViewState,
                    newItem: PlaceViewState,
                ): Boolean = oldItem.id == newItem.id

                // This is full equality of the view state, so any changed field, distance
                // included, counts as a content change.
                override fun areContentsTheSame(
                    oldItem: PlaceViewState,
                    newItem: PlaceViewState,
                ): Boolean = oldItem == newItem

                // A true payload makes the holder rebind only the distance text
                override fun getChangePayload(
                    oldItem: PlaceViewState,
                    newItem: PlaceViewState,
                ): Any? {
                    // Returns null, for a full bind, when any field other than the distance changed.
                    return if (oldItem.copy(distance = newItem.distance) == newItem) true else null
                }
            }
    }
}
