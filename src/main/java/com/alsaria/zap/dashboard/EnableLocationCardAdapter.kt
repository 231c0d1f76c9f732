/*
 * Fills a RecyclerView with one prompt card per EnableLocationVehicleType, each with an icon,
 * title, subtitle and action button. Lists handed to the ListAdapter are diffed with
 * DIFF_CALLBACK. onCreateViewHolder inflates a ButtonImageTextBinding and gives it the adapter's
 * single click callback, and onBindViewHolder passes the item at that position to
 * VehicleTypeViewHolder.bind. bind sets the card's width, fills the views for that enum value and
 * points the button back at the callback with the same value.
 */
package com.alsaria.zap.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.getCardWidth
import com.alsaria.zap.R
import app.ui.binding.ButtonImageTextBinding

/**
 * Every holder this adapter creates shares this one callback, which receives the enum value of the
 * card whose button was tapped.
 */
class EnableLocationCardAdapter(private val onCardClickListener: (EnableLocationVehicleType) -> Unit) :
    ListAdapter<EnableLocationVehicleType, EnableLocationCardAdapter.VehicleTypeViewHolder>(DIFF_CALLBACK) {
    class VehicleTypeViewHolder(
        private val binding: ButtonImageTextBinding,
        private val onCardClickListener: (EnableLocationVehicleType) -> Unit,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(enableLocationVehicleType: EnableLocationVehicleType) {
            val layoutParams = binding.root.layoutParams
            // The width is written into the existing layout params object in place, so every bind
            // sets it again from getCardWidth.
            layoutParams.width = binding.root.context.getCardWidth()
            // There is one branch per constant, so a constant added to EnableLocationVehicleType
            // needs its own branch here to get an icon and texts.
            when (enableLocationVehicleType) {
                EnableLocationVehicleType.FUEL -> {
                    binding.iconView.setImageResource(R.drawable._1_setel_ic_fuel)
                    binding.subtitleView.setText(R.string.cta_permission_fuel_subtitle)
                    binding.titleView.setText(R.string.cta_permission_fuel_title)
                }

                EnableLocationVehicleType.EV -> {
                    binding.iconView.setImageResource(R.drawable._1_setel_ic_ev)
                    binding.subtitleView.setText(R.string.cta_permission_ev_subtitle)
                    binding.titleView.setText(R.string.cta_permission_ev_title)
                }

                EnableLocationVehicleType.PARKING -> {
                    binding.iconView.setImageResource(R.drawable._1_setel_ic_parking)
                    binding.subtitleView.setText(R.string.cta_permission_parking_description)
                    binding.titleView.setText(R.string.cta_permission_parking_title)
                }

                EnableLocationVehicleType.CAFE_MESRA -> {
                    binding.iconView.setImageResource(R.drawable._1_setel_ic_cafe_mesra)
                    binding.subtitleView.setText(R.string.cta_permission_cafe_mesra_subtitle)
                    binding.titleView.setText(R.string.cta_permission_cafe_mesra_title)
                }

                EnableLocationVehicleType.AUTO_CARE -> {
                    binding.iconView.setImageResource(R.drawable._1_setel_ic_car_service)
                    binding.subtitleView.setText(R.string.auto_care)
                    binding.titleView.setText(R.string.cta_permission_auto_care_title)
                }
            }
            // The listener is replaced on each bind, so a recycled holder reports its current
            // value. For example, a holder rebound from FUEL to PARKING calls back with PARKING.
            binding.actionButton.setOnDebouncedClickListener { onCardClickListener(enableLocationVehicleType) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleTypeViewHolder =
        VehicleTypeViewHolder(
            ButtonImageTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            onCardClickListener,
        )

    override fun onBindViewHolder(holder: VehicleTypeViewHolder, position: Int) {
        val enableLocationVehicleType = getItem(position)
        holder.bind(enableLocationVehicleType)
    }

    companion object {
        /**
         * Enum constants are single instances, so both checks come down to identity. Submitting
         * [FUEL, EV] again causes no rebinds, and [EV, FUEL] is treated as a move.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EnableLocationVehicleType>() {
            override fun areItemsTheSame(
                oldItem: EnableLocationVehicleType,
                newItem: EnableLocationVehicleType,
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: EnableLocationVehicleType,
                newItem: EnableLocationVehicleType,
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
