/*
 * Shows one RecyclerView row per connector type. ListAdapter diffs each submitted list with
 * diffCallback. onCreateViewHolder inflates ItemListBinding, and onBindViewHolder hands the item
 * at that position to ChargerViewHolder.bind. Because rows are recycled, bind resets or rewrites
 * each view it touches. The status line comes from the per-status counts when these are present,
 * and otherwise from the single count and total set by toChargerDetailItem.
 */
package com.alsaria.zap.dashboard.evStationDetails

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.ev.session.details.PriceComponentsAdapter
import app.ui.binding.ItemListBinding
import my.setel.client.model.ev_charging.ChargingPointStatus
import my.setel.client.model.stations.EvVendorTypeEnum

class EvStationChargerDetailAdapter : ListAdapter<EvStationChargerDetailItem, EvStationChargerDetailAdapter.ChargerViewHolder>(diffCallback) {

    companion object {
        private val diffCallback: DiffUtil.ItemCallback<EvStationChargerDetailItem> = object : DiffUtil.ItemCallback<EvStationChargerDetailItem>() {
            override fun areItemsTheSame(oldItem: EvStationChargerDetailItem, newItem: EvStationChargerDetailItem): Boolean {
                // Rows are matched by connector type alone, so two items of the same type in one
                // list count as the same row; contents are compared with data-class equality over
                // all fields.
                return oldItem.type == newItem.type
            }
            override fun areContentsTheSame(oldItem: EvStationChargerDetailItem, newItem: EvStationChargerDetailItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    class ChargerViewHolder(
        private val binding: ItemListBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: EvStationChargerDetailItem) {
            binding.apply {

                // price list
                listView.adapter = PriceComponentsAdapter().apply {
                    submitList(item.priceComponents)
                }
                // The price list is hidden for CHARGENGO; a fresh PriceComponentsAdapter is still
                // built on every bind.
                listView.isVisible = item.vendorType != EvVendorTypeEnum.CHARGENGO
                imageView.setImageResource(item.iconRes)

                // Non-available items are dimmed; available items get full alpha back.
                if(item.status != ChargingPointStatus.AVAILABLE) {
                    imageView.alpha = .4f
                } else {
                    imageView.alpha = 1f
                }

                textSix.text = item.type.type
                // Both maintenance views start hidden so a recycled row cannot keep one from its
                // last item; only bindMaintenanceCount shows them again.
                textTwo.isVisible = false
                textFour.isVisible = false
                // Each matching block overwrites textOne, so the last match wins. For example,
                // with available 0, occupied 3, maintenance 1 and total 4, the first block shows
                // "0/4" available, then 3+1=4 replaces it with "3" occupied, and the maintenance
                // line shows 1.
                item.chargerStatusCounts?.let {
                    if (it.available == item.total) {
                        bindStatusCount(it.available.toString(), R.string.charger_station_details_available, R.color.color_text_gray_green)
                    } else {
                        bindStatusCount("${it.available}/${item.total}", R.string.charger_station_details_available, R.color.color_text_gray_green)
                        if (it.maintenance > 0) {
                            bindMaintenanceCount("${it.maintenance}")
                        }
                    }

                    if (it.occupied + it.maintenance == item.total) {
                        bindStatusCount("${it.occupied}", R.string.charger_station_details_occupied, R.color.color_button_amber)
                        if (it.maintenance > 0) {
                            bindMaintenanceCount("${it.maintenance}")
                        }
                    }

                    // When every connector is in maintenance, the earlier blocks have also
                    // matched. For example, with maintenance 4 of 4, the row showed "0/4", then
                    // occupied "0", each with a maintenance line. This block hides that line and
                    // leaves only the red count.
                    if (it.maintenance == item.total) {
                        textTwo.isVisible = false
                        textFour.isVisible = false
                        bindStatusCount("${it.maintenance}", R.string.charger_station_details_maintenance, R.color.color_red_01)
                    }
                }

                if (item.chargerStatusCounts == null) {
                    // This is the fallback when no per-status counts arrived: count 3 of total 3
                    // shows "3", and count 2 of total 3 shows "2/3".
                    val statusBinding = if (item.count == item.total) {
                        "${item.total}"
                    } else {
                        "${item.count}/${item.total}"
                    }
                    bindStatusCount(statusBinding, item.statusRes, item.colorRes)
                }

                // The plain price text shows only when there is no price list to show, either
                // because it is empty or because the vendor hides it.
                textThree.isVisible = item.priceComponents.isNullOrEmpty() || item.vendorType == EvVendorTypeEnum.CHARGENGO
                textThree.text = item.displayPrice

                // The power rating layout is shown only when a kilowatt value is present.
                linearLayout.isVisible = item.kilowatt != null
                item.kilowatt?.let {
                    linearLayout.isVisible = true
                    // Going through the Float's string form gives BigDecimal the printed decimal,
                    // so 7.4f becomes 7.4 and not its longer binary expansion.
                    textFive.text = (it.toString()).toBigDecimal().formatCurrencyDecimal()
                }

            }
        }

        /**
         * Formats the status string resource with the count as its argument into textOne, then
         * shows it in the given color.
         */
        private fun bindStatusCount(statusCount: String, @StringRes status: Int, @ColorRes color: Int) = binding.textOne.apply {
            text = context.getString(status, statusCount)
            isVisible = true
            setTextColor(ContextCompat.getColor(context, color))
        }

        /**
         * Shows textTwo alongside textFour, and writes the maintenance count into textFour.
         */
        private fun bindMaintenanceCount(statusCount: String) = binding.apply {
            textTwo.isVisible = true
            textFour.apply {
                text = context.getString(R.string.charger_station_details_maintenance, statusCount)
                isVisible = true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChargerViewHolder {
        val binding = ItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChargerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChargerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
