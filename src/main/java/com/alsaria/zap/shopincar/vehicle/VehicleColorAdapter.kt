/*
 * Shows a list of VehicleColor rows in a RecyclerView and tracks one selected color. bind receives
 * the adapter itself, so a holder can read selectedColor and call select. select redraws the old
 * and new rows, stores the choice and then tells the listener.
 */
package com.alsaria.zap.shopincar.vehicle

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import my.setel.client.model.vehicle.VehicleColor

internal class VehicleColorAdapter(
    selectedVehicleColor: VehicleColor?,
    private val vehicleColors: List<VehicleColor>,
    private val listener: (VehicleColor, Int) -> Unit,
) : RecyclerView.Adapter<VehicleColorViewHolder>() {

    var selectedColor: VehicleColor? = selectedVehicleColor
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleColorViewHolder {
        return VehicleColorViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: VehicleColorViewHolder, position: Int) {
        holder.bind(this, vehicleColors[position])
    }

    /**
     * Rows are found with indexOf, which uses equals and takes the first match. The listener gets
     * the caller's position unchanged. For example, moving the selection from row 1 to row 3
     * redraws rows 1 and 3.
     */
    fun select(vehicleColor: VehicleColor, position: Int) {
        // Redraw both the previously selected row and the newly selected one
        notifyItemChanged(vehicleColors.indexOf(selectedColor))

        val vehicleColorIndex = vehicleColors.indexOf(vehicleColor)
        notifyItemChanged(vehicleColorIndex)

        selectedColor = vehicleColor

        listener(vehicleColor, position)
    }

    override fun getItemCount() = vehicleColors.size
}
