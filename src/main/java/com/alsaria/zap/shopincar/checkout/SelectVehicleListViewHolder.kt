/*
 * Binds one vehicle to a row inflated from mini_button_row, filling its title, vehicle number,
 * icon, radio button and edit button. Taps on the content area go to a ThrottledClickListener,
 * which makes this vehicle the adapter's selectedVehicle and then calls onSelected. The edit
 * button calls onEdit. The radio state is read from the adapter only during bind, so a row shows a
 * later selection only after it is bound again.
 */
package com.alsaria.zap.shopincar.checkout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MiniButtonRowBinding2
import com.bumptech.glide.Glide
import com.alsaria.zap.R
import com.alsaria.zap.shopincar.vehicle.VehicleType
import com.alsaria.zap.utils.capitalizeFirst
import my.setel.client.model.vehicle.Vehicle

class SelectVehicleListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding: MiniButtonRowBinding2 = MiniButtonRowBinding2.bind(itemView)

    fun bindVehicle(adapter: VehicleListAdapter, vehicle: Vehicle, isSelectable: Boolean) {
        with(itemView) {
            binding.valueText.text = vehicle.vehicleNumber
            binding.titleText.text =
                if (vehicle.hasSomeDetailsMissing) {
                    context.getString(R.string.vehicle_missing_vehicle_details)
                } else {
                    if (vehicle.vehicleModel.isNullOrBlank()) {
                        vehicle.vehicleColor?.type?.capitalizeFirst()
                    } else {
                        context.getString(
                            R.string.vehicle_color_model,
                            vehicle.vehicleColor?.type?.capitalizeFirst(),
                            vehicle.vehicleModel,
                        )
                    }
                }
            val icon: Any?
            if (vehicle.vehicleBrandLogo == null) {
                // With no brand logo, a tinted vehicle-type icon is shown on a circle background,
                // using CAR when vehicleType matches no VehicleType.
                binding.iconImage.imageTintList =
                    ContextCompat.getColorStateList(
                        context,
                        R.color.colorButtonTextColor,
                    )
                binding.iconImage.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_circle, null)
                icon =
                    ResourcesCompat.getDrawable(
                        resources,
                        (VehicleType.fromString(vehicle.vehicleType) ?: VehicleType.CAR)
                            .drawableResId,
                        null,
                    )
            } else {
                // Tint and background are cleared because a recycled row may still carry them from
                // an earlier vehicle that had no logo.
                binding.iconImage.imageTintList = null
                binding.iconImage.background = null
                icon = vehicle.vehicleBrandLogo
            }
            Glide.with(context).load(icon).into(binding.iconImage)
            binding.radioButton.visibility =
                if (isSelectable) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // Checked only when the vehicleId matches the adapter's current selection at bind
            // time.
            binding.radioButton.isChecked =
                adapter.selectedVehicle?.vehicleId == vehicle.vehicleId
            binding.contentLayout.setOnClickListener(
                ThrottledClickListener(
                    throttleTime = 800,
                    adapter = adapter,
                    vehicle = vehicle,
                )
            )
            binding.miniButton.setThrottledClickListener { view: View ->
                adapter.onEdit(vehicle)
            }
        }
    }

    companion object {
        /**
         * attachToRoot is false because RecyclerView attaches item views itself.
         */
        fun create(parent: ViewGroup) =
            SelectVehicleListViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.mini_button_row,
                    parent,
                    false,
                )
            )
    }
}
