/*
 * Uses the same selection pattern for VehicleType rows. The adapter owns selectedType, which
 * starts from the constructor argument and changes only through select.
 */
package com.alsaria.zap.shopincar.vehicle

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class VehicleTypeAdapter(
    selectedVehicleType: VehicleType?,
    private val vehicleTypes: List<VehicleType>,
    private val listener: (VehicleType, Int) -> Unit,
) : RecyclerView.Adapter<VehicleTypeViewHolder>() {
    var selectedType: VehicleType? = selectedVehicleType
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleTypeViewHolder {
        return VehicleTypeViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: VehicleTypeViewHolder, position: Int) {
        holder.bind(this, vehicleTypes[position])
    }

    /**
     * notifyItemChanged only schedules a rebind, so setting selectedType after both calls still
     * lets the redrawn rows see the new value. If nothing was selected before, indexOf returns -1
     * for the old row.
     */
    fun select(vehicleType: VehicleType, position: Int) {
        // Redraw both the previously selected row and the newly selected one
        notifyItemChanged(vehicleTypes.indexOf(selectedType))

        val typeIndex = vehicleTypes.indexOf(vehicleType)
        notifyItemChanged(typeIndex)

        selectedType = vehicleType

        listener(vehicleType, position)
    }

    override fun getItemCount() = vehicleTypes.size
}
