/*
 * Shows a list of Vehicle rows in a RecyclerView and reports taps back to the caller by vehicleId.
 * The ListAdapter base diffs each submitted list with VehicleDiffCallback, then onBindViewHolder
 * hands the item and both constructor callbacks to VehicleViewHolder.bind. bind fills the brand
 * logo, vehicle number, a detail line or an incomplete label, and a primary radio state. It then
 * wires the row click and the edit button to the callbacks.
 */
package com.alsaria.zap.vehicle.vehicle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.MiniButtonItemBinding
import app.ui.DebouncedClickListener
import ui.loadImage
import com.alsaria.zap.shopincar.vehicle.VehicleType
import com.alsaria.zap.utils.capitalizeFirst
import my.setel.client.model.vehicle.Vehicle

/**
 * Callers push data through submitList. onItemClick fires for a row tap and onEditVehicleClick
 * fires for the mini button, each with the row's vehicleId.
 */
class SelectPrimaryVehicleAdapter(
    private val onItemClick: (vehicleId: String) -> Unit,
    private val onEditVehicleClick: (vehicleId: String) -> Unit
) : ListAdapter<Vehicle, SelectPrimaryVehicleAdapter.VehicleViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        // attachToParent is false because the RecyclerView attaches the row view itself.
        val binding = MiniButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VehicleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        // Listeners are set again on every bind, so a recycled holder always reports the id of the
        // item it currently shows.
        holder.bind(getItem(position), onItemClick, onEditVehicleClick)
    }

    /**
     * Vehicle View Holder
     *
     * @property binding view binding for vehicle item
     */
    class VehicleViewHolder(private val binding: MiniButtonItemBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun ImageView.bindBrandLogo(item: Vehicle) {
            // A null vehicleBrandLogo falls back to the default logo for the parsed vehicleType.
            // If that parse yields null, the drawable is set to null, which clears any image left
            // over from a recycled row.
            item.vehicleBrandLogo?.let {
                loadImage(it)
            } ?: run {
                setImageDrawable(
                    VehicleType.fromString(item.vehicleType)?.getDefaultLogo(this.context)
                )
            }
        }

        private fun TextView.bindCompleteness(item: Vehicle) {
            // Each branch sets both views' visibility, so a recycled row never keeps the previous
            // item's state.
            if(item.isComplete) {
                binding.textInformation.isVisible = true
                binding.textIncompleteStatus.isVisible = false
                //Bind details
                binding.textInformation.bindDetails(item)
            } else {
                binding.textIncompleteStatus.isVisible = true
                binding.textInformation.isVisible = false
            }
        }

        private fun TextView.bindDetails(item: Vehicle) {
            // The color part and the model are joined with " · " after blanks are dropped. For
            // example, a blank color with model "X" gives just "X", and two blanks give empty
            // text.
            text = listOf(
                item.vehicleColor
                    ?.type
                    ?.capitalizeFirst()
                    .orEmpty(),
                item.vehicleModel.orEmpty()
            )
                    .filterNot { it.isBlank() }
                    .joinToString(" · ")
        }

        /**
         * Handle edit button click event
         *
         * @param function callback for click action when user want to open the edit vehicle details
         * @param vehicle vehicle object
         */
        private fun onEditClick(function: (String) -> Unit, vehicle: Vehicle, it: View) {
            // Only the vehicle's id is passed to the callback.
            function(vehicle.vehicleId)
        }

        /**
         * Bind content view
         *
         * @param item vehicle object
         */
        fun bind(item: Vehicle, onItemClick: (String) -> Unit, onEditVehicleClick: (String) -> Unit) {
            with(binding) {
                icon.bindBrandLogo(item)
                priceText.text = item.vehicleNumber
                priceText.bindCompleteness(item)
                // Comparing with true makes a null isPrimaryVehicle show as unchecked.
                radioButton.isChecked = item.isPrimaryVehicle == true
                miniButton.setThrottledClickListener { view -> onEditClick(onEditVehicleClick, item, view) }
                // Repeated taps within the debounce window passed as 800 trigger one onItemClick.
                root.setOnClickListener(object : DebouncedClickListener(800) {
                    override fun onDebouncedClick(view: View) {
                        onItemClick(item.vehicleId)
                    }
                })
            }
        }
    }

    companion object {
        private class VehicleDiffCallback : DiffUtil.ItemCallback<Vehicle>() {
            override fun areItemsTheSame(oldItem: Vehicle, newItem: Vehicle): Boolean {
                // Identity is vehicleId alone, so an edited vehicle with the same id is treated as
                // the same row and rebound in place.
                return oldItem.vehicleId == newItem.vehicleId
            }

            override fun areContentsTheSame(oldItem: Vehicle, newItem: Vehicle): Boolean {
                // Contents use Vehicle equality, so any difference it compares causes the row to
                // rebind.
                return oldItem == newItem
            }
        }

        /**
         * One callback instance is shared by every adapter.
         */
        private val DIFF_CALLBACK = VehicleDiffCallback()
    }
}
