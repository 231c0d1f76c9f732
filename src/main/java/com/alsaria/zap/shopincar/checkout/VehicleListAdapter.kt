/*
 * Shows vehicles in a RecyclerView and tracks which vehicle is selected. It keeps its own mutable
 * copy of the list, which updateVehicles diffs against so that only changed rows are rebound, and
 * each holder receives the adapter and reads the selection from it.
 */
package com.alsaria.zap.shopincar.checkout

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import my.setel.client.model.vehicle.Vehicle

class VehicleListAdapter(
    selectedVehicle: Vehicle?,
    private val vehicles: List<Vehicle>,
    val onSelected: (Vehicle) -> Unit,
    val onEdit: (Vehicle) -> Unit,
    private val isSelectable: Boolean,
) :
    RecyclerView.Adapter<SelectVehicleListViewHolder>() {
    var selectedVehicle: Vehicle? = selectedVehicle
        /**
         * Outside the module the selection can only be read; changes go through setSelectedVehicle
         * so the rows get redrawn.
         */
        internal set

    class VehicleDiffCallback(
        private val oldItems: List<Vehicle>,
        private val newItems: List<Vehicle>,
    ) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows are matched by vehicleId, so an edited vehicle keeps its position and is
            // reported as changed rather than moved.
            return oldItems[oldItemPosition].vehicleId == newItems[newItemPosition].vehicleId
        }

        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }

    /**
     * A copy, so updateVehicles can replace the displayed items without mutating the list passed
     * to the constructor.
     */
    private val displayedVehicles = vehicles.toMutableList()

    override fun onBindViewHolder(holder: SelectVehicleListViewHolder, position: Int) {
        holder.bindVehicle(this, displayedVehicles[position], isSelectable)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SelectVehicleListViewHolder {
        return SelectVehicleListViewHolder.create(parent)
    }

    override fun getItemCount() = displayedVehicles.size

    fun updateVehicles(newVehicles: List<Vehicle>) {
        // The diff must be computed against the old contents before they are cleared, and
        // dispatched only after the new items are in place, because rebinding reads
        // displayedVehicles.
        val diffResult =
            DiffUtil.calculateDiff(VehicleDiffCallback(displayedVehicles, newVehicles))
        displayedVehicles.clear()
        displayedVehicles.addAll(newVehicles)
        diffResult.dispatchUpdatesTo(this)
    }

    fun setSelectedVehicle(vehicle: Vehicle) {
        val prev = selectedVehicle
        selectedVehicle = vehicle
        // Both the previously selected row and the newly selected row are refreshed so that only
        // one row shows the selection.
        notifyItemChanged(displayedVehicles.indexOf(prev))
        notifyItemChanged(displayedVehicles.indexOf(selectedVehicle))
    }
}
