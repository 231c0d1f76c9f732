package com.alsaria.zap.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LocationCardBinding
import com.alsaria.zap.dashboard.locationCard.LocationCard

/**
 * The dashboard's location cards (fuel, parking, EV, Cafe Mesra, auto care), one card per item.
 * The holder bound last is kept as [currentViewHolder], which the screen reads to reach the card
 * on show.
 */
class LocationCardAdapter :
    ListAdapter<LocationCard, LocationCardAdapter.LocationCardViewHolder>(DIFF_CALLBACK) {

    class LocationCardViewHolder(val binding: LocationCardBinding) : RecyclerView.ViewHolder(binding.root)

    var currentViewHolder: LocationCardViewHolder? = null
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationCardViewHolder =
        LocationCardViewHolder(LocationCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LocationCardViewHolder, position: Int) {
        currentViewHolder = holder
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LocationCard>() {
            override fun areItemsTheSame(oldItem: LocationCard, newItem: LocationCard): Boolean =
                oldItem::class == newItem::class

            override fun areContentsTheSame(oldItem: LocationCard, newItem: LocationCard): Boolean =
                oldItem == newItem
        }
    }
}
