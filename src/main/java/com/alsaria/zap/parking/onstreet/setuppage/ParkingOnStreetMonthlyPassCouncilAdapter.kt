/*
 * Lists councils that offer a monthly parking pass, with a logo, a price line and a button on each
 * row, plus placeholder rows that show a loading layout. Each CouncilSelection is mapped to a
 * layout ID that doubles as its view type. onCreateViewHolder turns that ID into the matching view
 * holder, and onBindViewHolder fills it. Button taps send the row's Council to onBuyClick.
 */
package com.alsaria.zap.parking.onstreet.setuppage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alsaria.zap.R
import com.alsaria.zap.utils.capitalizeWords
import com.alsaria.zap.utils.scaleToPlainString
import app.ui.binding.FrameLayoutBinding4
import app.ui.binding.MiniButtonBinding
import my.setel.client.model.parking.streetparking.Council
import my.setel.client.model.parking.streetparking.StreetParkingData

internal class ParkingOnStreetMonthlyPassCouncilAdapter(
    private val onBuyClick: (Council) -> Unit,
) : ListAdapter<CouncilSelection, RecyclerView.ViewHolder>(COMPARATOR) {

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<CouncilSelection>() {
            // Council rows match by council alone and placeholder rows by equality. Rows of
            // different kinds are never the same item, so a change of kind replaces the row.
            override fun areItemsTheSame(
                oldItem: CouncilSelection,
                newItem: CouncilSelection,
            ): Boolean = when {
                oldItem is CouncilSelection.ParkingCouncilSelection && newItem is CouncilSelection.ParkingCouncilSelection ->
                    oldItem.council == newItem.council

                oldItem is CouncilSelection.ParkingMoreSelection && newItem is CouncilSelection.ParkingMoreSelection ->
                    oldItem == newItem

                else -> false
            }

            override fun areContentsTheSame(
                oldItem: CouncilSelection,
                newItem: CouncilSelection,
            ): Boolean = oldItem == newItem
        }
    }

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is CouncilSelection.ParkingCouncilSelection -> R.layout.parking_on_street_monthly_pass_city_list_item
        is CouncilSelection.ParkingMoreSelection -> R.layout.loading_item
    }

    /**
     * Layout IDs act as view types: loading_item yields a placeholder over FrameLayoutBinding4,
     * and the city list item yields a MiniButtonBinding row. Any other ID throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        R.layout.loading_item -> PlaceholderViewHolder(
            binding = FrameLayoutBinding4.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        R.layout.parking_on_street_monthly_pass_city_list_item -> MonthlyPassCouncilViewHolder(
            binding = MiniButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        else -> throw IllegalStateException("unknown viewType $viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because only ParkingCouncilSelection items get the layout that creates a
        // MonthlyPassCouncilViewHolder.
        when (holder) {
            is MonthlyPassCouncilViewHolder -> holder.bind(getItem(position) as CouncilSelection.ParkingCouncilSelection)
            is PlaceholderViewHolder -> holder.bind()
        }
    }

    inner class MonthlyPassCouncilViewHolder(private val binding: MiniButtonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(parkingCouncil: CouncilSelection.ParkingCouncilSelection) {
            val council = parkingCouncil.council
            binding.titleText.text = council.name?.capitalizeWords()
            // A council under maintenance hides its price, shows the subtitle and disables the
            // button.
            if (council.status == StreetParkingData.CouncilStatusEnum.MAINTENANCE) {
                binding.valueText.isVisible = false
                binding.subtitleText.isVisible = true
                binding.miniButton.enable = false
            } else {
                // Smart Park and other vendors differ only in the string resource. Both receive
                // the minimum monthly amount through scaleToPlainString(2) and the pass's
                // numberOfDay as text.
                binding.valueText.text = when {
                    // Smart Park councils use their own price label
                    council.vendor == StreetParkingData.VendorTypeEnum.EZKL_SMART_PARK -> binding.root.context.getString(
                        R.string.ozp_council_monthly_pass_smart_park_price_format,
                        council.minMonthlyPassAmount?.scaleToPlainString(2),
                        council.monthlyPass?.numberOfDay.toString(),
                    )

                    else -> binding.root.context.getString(
                        R.string.ozp_council_monthly_pass_price_format,
                        council.minMonthlyPassAmount?.scaleToPlainString(2),
                        council.monthlyPass?.numberOfDay.toString(),
                    )
                }
                // Both branches set all three views because view holders are recycled. Without
                // this, a row rebound after showing a maintenance council would keep its hidden
                // price and disabled button.
                binding.valueText.isVisible = true
                binding.subtitleText.isVisible = false
                binding.miniButton.enable = true
            }
            // Glide shows the default location logo while logoUrl loads.
            Glide
                .with(binding.root)
                .load(council.logoUrl)
                .placeholder(R.drawable.default_location_logo)
                .into(binding.iconImage)

            // The listener is set again on every bind, so it captures this row's current council.
            binding.miniButton.setThrottledClickListener {
                onBuyClick(council)
            }
        }
    }

    class PlaceholderViewHolder(private val binding: FrameLayoutBinding4) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Placeholder rows carry no data, so binding does nothing.
         */
        fun bind() {}
    }
}
