/*
 * Shows engine capacities as a formatted number followed by a unit label, and hands the tapped
 * item to the callback given at construction. For each row, onBindViewHolder passes the item and
 * that callback to the holder's bind. Bind formats the number according to its unit, then attaches
 * a DebouncedClickListener. DiffUtil keys rows on the capacity number alone.
 */
package com.alsaria.zap.drive.addvehicle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.DebouncedClickListener
import app.ui.binding.DividerBinding
import java.text.DecimalFormat
import my.setel.client.model.vehicle_directory.EngineCapacity
import my.setel.client.model.vehicle_directory.VehicleEngineCapacity

class VehicleEngineCapacitiesAdapter(
    private val onEngineCapacitySelected: (VehicleEngineCapacity) -> Unit
) : ListAdapter<VehicleEngineCapacity, VehicleEngineCapacitiesAdapter.EngineCapacityViewHolder>(
    diffCallback
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EngineCapacityViewHolder {
        return EngineCapacityViewHolder(
            binding = DividerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: EngineCapacityViewHolder, position: Int) {
        holder.bind(getItem(position), onEngineCapacitySelected)
    }

    class EngineCapacityViewHolder(private val binding: DividerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            vehicleEngineCapacity: VehicleEngineCapacity,
            onEngineCapacitySelected: (VehicleEngineCapacity) -> Unit
        ) {
            // The unit picks the format. LITRES always shows one decimal place, so 2 becomes
            // "2.0". CC drops any fraction, so 1598.7 becomes "1598". UNKNOWN keeps the number's
            // own toString.
            val engineCapacity: String = when (vehicleEngineCapacity.engineCapacityUnit) {
                EngineCapacity.LITRES -> DecimalFormat("#.0").format(
                    vehicleEngineCapacity.engineCapacity.toDouble()
                )
                EngineCapacity.CC -> vehicleEngineCapacity.engineCapacity.toInt().toString()
                EngineCapacity.UNKNOWN -> vehicleEngineCapacity.engineCapacity.toString()
            }

            // The unit's value follows after one space, giving for example "2.0 " plus the LITRES
            // value.
            binding.textView.text =
                "$engineCapacity ${vehicleEngineCapacity.engineCapacityUnit.value}"

            // A new listener is set on every bind, so a recycled view reports the item it now
            // shows, not an earlier one.
            binding.root.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onEngineCapacitySelected(vehicleEngineCapacity)
                }
            })
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<VehicleEngineCapacity>() {
            override fun areItemsTheSame(
                oldItem: VehicleEngineCapacity,
                newItem: VehicleEngineCapacity
            ): Boolean {
                // Identity ignores the unit, so two entries with equal numbers but different units
                // count as the same row.
                return oldItem.engineCapacity == newItem.engineCapacity
            }

            override fun areContentsTheSame(
                oldItem: VehicleEngineCapacity,
                newItem: VehicleEngineCapacity
            ): Boolean {
                // When equals fails for a same-identity pair, such as a changed unit, DiffUtil
                // rebinds that row in place.
                return oldItem == newItem
            }
        }
    }
}
