/*
 * Shows a selectable list of charging points in a RecyclerView, one row per ChargingPointItem, and
 * passes row taps to the caller's callback. ListAdapter compares each submitted list with the
 * previous one, matching rows by charging point id and checking their content with whole-item
 * equality, so only changed rows are rebound. Each bind fills one recycled row: label, charger
 * name, connector names, availability badge, enabled and checkbox state, layout orientation, and a
 * nested price list that is visible only for the selected row.
 */
package com.alsaria.zap.ev.session.select

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.alsaria.zap.R
import com.alsaria.zap.ev.session.details.PriceComponentsAdapter
import app.ui.binding.FilterListBinding
import my.setel.client.model.ev_charging.ChargingPointStatus
import my.setel.client.model.ev_charging.ChargingPointType
import my.setel.client.model.ev_charging.PriceComponent
import my.setel.client.model.stations.EvVendorTypeEnum
import theme.resolveColor
import app.ui.DebouncedClickListener

class ChargingPointAdapter(
    private val onItemClick: (ChargingPointItem) -> Unit,
) : ListAdapter<ChargingPointItem, ChargingPointAdapter.ChargingPointViewHolder>(
    diffCallback,
) {
    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<ChargingPointItem>() {
                // Identity is the charging point id alone, so a point whose status or selection
                // changes is rebound in place rather than removed and reinserted.
                override fun areItemsTheSame(
                    oldItem: ChargingPointItem,
                    newItem: ChargingPointItem,
                ): Boolean = oldItem.chargingPointDto.id == newItem.chargingPointDto.id

                // Relies on ChargingPointItem's equals, so any field it compares that differs
                // triggers a rebind of that row.
                override fun areContentsTheSame(
                    oldItem: ChargingPointItem,
                    newItem: ChargingPointItem,
                ): Boolean = oldItem == newItem
            }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ChargingPointViewHolder =
        ChargingPointViewHolder(
            FilterListBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )

    override fun onBindViewHolder(
        holder: ChargingPointViewHolder,
        position: Int,
    ) = holder.bind(getItem(position), onItemClick)

    class ChargingPointViewHolder(
        private val binding: FilterListBinding,
    ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: ChargingPointItem,
            onItemClick: (ChargingPointItem) -> Unit,
        ) {
            binding.labelView.text = item.label
            // Visibility and text are both set on every bind because holders are recycled; a null
            // charger name hides the view instead of leaving an old name behind.
            binding.textChargePointId.isVisible = item.chargingPointDto.chargerName != null
            binding.textChargePointId.text = item.chargingPointDto.chargerName
            // Connector names are joined with ", " and their inner spaces and hyphens become
            // non-breaking, so a line can only wrap after a separator, e.g. "CCS 2" and "Type-2"
            // never split mid-name.
            binding.footerView.text =
                item.chargingPointDto.connectors.joinToString(", ") {
                    it.name
                        .replace(" ", "\u00A0") // Non-breaking space
                        .replace("-", "\u2011") // non breaking hyphen
                }
            binding.checkBox.isChecked = item.isSelected

            val chargingPoint = item.chargingPointDto
            // The else branch resets every property this branch changes, because a recycled holder
            // may still carry a disabled state from another row.
            if (chargingPoint.isNotAvailable() || chargingPoint.isAllConnectorNegative()) {
                binding.textChargerAvailability.text = binding.root.context.getString(item.statusTextResId)
                binding.textChargerAvailability.backgroundTintList =
                    ContextCompat.getColorStateList(binding.root.context, item.statusColorResId)
                binding.textChargerAvailability.isVisible = true
                binding.checkBox.isVisible = false
                binding.root.isEnabled = false
                binding.checkBox.isEnabled = false
                binding.labelView.setTextColor(
                    binding.labelView.resolveColor(R.attr.textColorPrimaryDisabled),
                )
            } else {
                binding.root.isEnabled = true
                binding.checkBox.isEnabled = true
                binding.checkBox.isVisible = true
                binding.labelView.setTextColor(
                    binding.labelView.resolveColor(R.attr.textColorPrimary),
                )
                binding.textChargerAvailability.isVisible = false
            }

            // && binds tighter than ||, so the layout is vertical for a CHADEMO point under
            // maintenance, or for any point with more than one connector whatever its status.
            if (chargingPoint.status == ChargingPointStatus.MAINTENANCE && item.type == ChargingPointType.CHADEMO ||
                item.chargingPointDto.connectors.size > 1
            ) {
                binding.rightLayout.orientation = LinearLayout.VERTICAL
            } else {
                binding.rightLayout.orientation = LinearLayout.HORIZONTAL
            }

            // A fresh listener is set on each bind so the tap reports the item currently shown;
            // taps within 800 ms of the last one are dropped by the debounce.
            binding.root.setOnClickListener(
                object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        onItemClick(item)
                    }
                },
            )

            // Pricing
            val priceComponents =
                if (item.chargingPointDto.connectors.isNotEmpty() && item.vendorType != EvVendorTypeEnum.CHARGENGO) {
                    (item.chargingPointDto.connectors.first()).priceComponents
                } else {
                    // Points without connectors and CHARGENGO vendors get no components here,
                    // which forces the single-entry fallback below; otherwise only the first
                    // connector's prices are used.
                    emptyList()
                }

            // A null or empty list becomes one unnamed component showing the selected connector's
            // displayPrice, or an empty string when no connector is selected.
            val components =
                if (priceComponents.isNullOrEmpty()) {
                    listOf(
                        PriceComponent(
                            value = item.selectedConnector?.displayPrice ?: "",
                            name = "",
                        ),
                    )
                } else {
                    priceComponents
                }
            // A new nested adapter is attached on each bind, so the price list never keeps another
            // row's items; it is filled even when hidden for unselected rows.
            val priceComponentsAdapter = PriceComponentsAdapter()
            binding.recyclerView.adapter = priceComponentsAdapter
            binding.recyclerView.isVisible = item.isSelected
            priceComponentsAdapter.submitList(components)

            // The kilowatt value is formatted through the ev_charge_kilowatt string resource
            // rather than being shown raw.
            binding.valueView.text =
                binding.root
                    .context
                    .getString(R.string.ev_charge_kilowatt, item.chargingPointDto.kilowatt)
        }
    }
}
