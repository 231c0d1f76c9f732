/*
 * Shows connector choices in a RecyclerView as checkbox rows and diffs each submitted list by id
 * and by full equality. Each bind sets the name, icon, price and checked state. It then shows a
 * status badge for occupied or maintenance connectors, or an enabled checkbox for any other
 * status. Tapping a row hands its item to the callback given at construction, and the adapter
 * itself never changes selection.
 */
package com.alsaria.zap.ev.session.select

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import app.ui.binding.CheckboxItemBinding
import my.setel.client.model.ev_charging.ChargingPointStatus

class ConnectorTypeItemAdapter(
    private val onItemClick: (ConnectorTypeItem) -> Unit,
) : ListAdapter<ConnectorTypeItem, ConnectorTypeItemAdapter.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CheckboxItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem reads from the list last submitted to ListAdapter.
        holder.bind(getItem(position), onItemClick)
    }

    class ViewHolder(private val binding: CheckboxItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ConnectorTypeItem, onItemClick: (ConnectorTypeItem) -> Unit) {
            binding.valueText.text = item.name
            binding.iconImage.setImageResource(item.iconRes)

            // Occupied and maintenance show a status badge instead of the checkbox
            when (item.status) {
                ChargingPointStatus.OCCUPIED -> {
                    binding.textChargerAvailability.text = binding.root.resources.getString(R.string.evcharging_station_charger_occupied)
                    binding.textChargerAvailability.backgroundTintList = ContextCompat.getColorStateList(binding.root.context, R.color.red_500)
                    binding.textChargerAvailability.visibility = View.VISIBLE
                    binding.checkBox.visibility = View.GONE
                }
                ChargingPointStatus.MAINTENANCE -> {
                    binding.textChargerAvailability.text = binding.root.resources.getString(R.string.evcharging_station_charger_maintenance)
                    binding.textChargerAvailability.backgroundTintList = ContextCompat.getColorStateList(binding.root.context, R.color.orange_400)
                    binding.textChargerAvailability.visibility = View.VISIBLE
                    binding.checkBox.visibility = View.GONE
                }
                else -> {
                    // A recycled row may still hold another item's badge state, so this branch
                    // re-enables and shows the checkbox and hides the badge. The badge branches
                    // leave isEnabled untouched.
                    binding.checkBox.isEnabled = true
                    binding.checkBox.visibility = View.VISIBLE
                    binding.textChargerAvailability.visibility = View.GONE
                }
            }

            // This is set for every status, including rows where the checkbox is hidden.
            binding.checkBox.isChecked = item.selected
            binding.subtitleText.text =  item.displayPrice
            // The listener captures this bind's item and is replaced on every rebind, so a click
            // reports the item currently shown. It fires for occupied and maintenance rows too.
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ConnectorTypeItem>() {
            override fun areItemsTheSame(
                oldItem: ConnectorTypeItem,
                newItem: ConnectorTypeItem
            ): Boolean {
                // Identity is by id alone, so two entries with the same id count as the same row.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ConnectorTypeItem,
                newItem: ConnectorTypeItem
            ): Boolean {
                // Data class equality compares every field, so a change to selected alone makes
                // that row rebind.
                return oldItem == newItem
            }
        }
    }
}
