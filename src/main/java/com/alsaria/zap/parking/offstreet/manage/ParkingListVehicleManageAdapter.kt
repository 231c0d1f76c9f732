/*
 * Shows a RecyclerView list with three kinds of `ManageItem` row: a header, a vehicle row and an
 * add-vehicle button. `getItemViewType` maps each item subtype to a layout id.
 * `onCreateViewHolder` inflates the matching binding from that id, and `onBindViewHolder` fills
 * each holder according to its class. Vehicle rows report taps through `onEditVehicle` and the add
 * row through `onAddVehicle`, both passed in at construction. The `DiffUtil` callback compares
 * submitted lists so that `ListAdapter` can work out which rows changed.
 */
package com.alsaria.zap.parking.offstreet.manage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alsaria.zap.R
import com.alsaria.zap.shopincar.vehicle.VehicleType
import com.alsaria.zap.utils.capitalizeFirst
import com.alsaria.zap.utils.dpToPx
import databinding.DividerTextBinding
import databinding.FrameTextBinding
import app.ui.binding.MiniButtonItemBinding
import app.ui.DebouncedClickListener

class ParkingListVehicleManageAdapter(
    private val onEditVehicle: (ManageItem.ParkingVehicle) -> Unit,
    private val onAddVehicle: () -> Unit,
) :
    ListAdapter<ManageItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * The layout id also serves as the view type, so `onCreateViewHolder` can switch on the same
     * constants. With no else branch, this `when` compiles only because these three cases cover
     * every `ManageItem` subtype.
     */
    override fun getItemViewType(position: Int) = when (val item = getItem(position)) {
        is ManageItem.Title -> R.layout.divider_text
        is ManageItem.ParkingVehicle -> R.layout.mini_button_item
        is ManageItem.AddVehicle -> R.layout.frame_text
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the three layout ids returned by `getItemViewType` throws. A
        // new row kind therefore needs a branch both here and above.
        return when (viewType) {
            R.layout.divider_text -> {
                val binding = DividerTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HeaderViewHolder(binding)
            }

            R.layout.mini_button_item -> {
                val binding = MiniButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                VehicleViewHolder(binding)
            }

            R.layout.frame_text -> {
                val binding = FrameTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AddVehicleViewHolder(binding)
            }

            else -> throw IllegalStateException("unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                // nothing to bind
            }

            is VehicleViewHolder -> {
                // The cast holds because a `VehicleViewHolder` is created only for the
                // `mini_button_item` type, which is returned only for `ParkingVehicle` items.
                holder.bind(getItem(position) as ManageItem.ParkingVehicle)
            }

            is AddVehicleViewHolder -> {
                // A new listener is installed on every bind, replacing whatever the recycled view
                // held before.
                holder.bindAddClickListener(onAddVehicle)
            }
        }
    }

    inner class VehicleViewHolder(private val binding: MiniButtonItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(parkingVehicle: ManageItem.ParkingVehicle) {
            val context = itemView.context
            val vehicle = parkingVehicle.vehicle
            // Holders are recycled between vehicles with and without a brand logo. Each branch
            // therefore sets tint, background and padding explicitly, or a view would keep the
            // styling of the vehicle it last showed.
            val icon: Any? = if (vehicle.vehicleBrandLogo == null) {
                val iconTint = ContextCompat.getColorStateList(context, R.color.white_text_on_dark_background)
                binding.imageView.imageTintList = iconTint
                binding.imageView.background = ResourcesCompat.getDrawable(
                    itemView.resources,
                    R.drawable.accent_round,
                    null,
                )
                binding.imageView.setPadding(dpToPx(6), dpToPx(6), dpToPx(6), dpToPx(6))
                // When `fromString` yields null for the stored type string, the car icon is used.
                val vehicleType = VehicleType.fromString(vehicle.vehicleType) ?: VehicleType.CAR
                ResourcesCompat.getDrawable(itemView.resources, vehicleType.drawableResId, null)
            } else {
                binding.imageView.imageTintList = null
                binding.imageView.background = null
                binding.imageView.setPadding(0, 0, 0, 0)
                vehicle.vehicleBrandLogo
            }
            // `icon` is either the type drawable or the logo value, typed `Any?` so that one Glide
            // call loads both.
            Glide.with(itemView.context)
                .load(icon)
                .into(binding.imageView)
            binding.text.text = vehicle.vehicleNumber

            val vehicleColor = vehicle.vehicleColor?.type?.capitalizeFirst()
            val vehicleModel = vehicle.vehicleModel
            // Example: color "red" capitalizes to "Red" and with model "Civic" uses the combined
            // string resource. Color alone shows "Red". Otherwise the model is shown even if it is
            // null or blank.
            binding.subtitle.text = when {
                !vehicleColor.isNullOrBlank() && !vehicleModel.isNullOrBlank() ->
                    binding.subtitle.context.getString(R.string.vehicle_color_and_model, vehicleColor, vehicleModel)
                !vehicleColor.isNullOrBlank() -> vehicleColor
                else -> vehicleModel
            }

            // The listener captures the item bound at this moment, and rebinding replaces it, so a
            // tap always reports the row's current vehicle.
            binding.button.setThrottledClickListener { view -> onVehicleClicked(this@ParkingListVehicleManageAdapter, parkingVehicle, view) }
        }

        private fun onVehicleClicked(adapter: ParkingListVehicleManageAdapter, item: ManageItem.ParkingVehicle, view: View) {
            adapter.onEditVehicle(item)
        }
    }

    class AddVehicleViewHolder(private val binding: FrameTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindAddClickListener(onAddVehicle: () -> Unit) {
            // `onAddVehicle` runs from `onDebouncedClick` of a `DebouncedClickListener` built with
            // 800L, rather than from a plain click callback.
            binding.buttonAddVehicle.setOnClickListener(
                object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        onAddVehicle()
                    }
                },
            )
        }
    }

    /**
     * The header layout carries no per-item data, so this holder keeps no reference to its
     * binding.
     */
    class HeaderViewHolder(binding: DividerTextBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<ManageItem>() {
                // Items of different subtypes are never the same item. Vehicle rows match when
                // their vehicle values are equal, so any difference that equality sees makes
                // `DiffUtil` treat the row as removed and reinserted rather than updated.
                override fun areItemsTheSame(oldItem: ManageItem, newItem: ManageItem): Boolean {
                    return if (oldItem is ManageItem.Title && newItem is ManageItem.Title) {
                        oldItem == newItem
                    } else if (oldItem is ManageItem.ParkingVehicle && newItem is ManageItem.ParkingVehicle) {
                        oldItem.vehicle == newItem.vehicle
                    } else if (oldItem is ManageItem.AddVehicle && newItem is ManageItem.AddVehicle) {
                        oldItem == newItem
                    } else {
                        return false
                    }
                }

                // Contents are compared with the items' own equality, so an identical item is not
                // rebound.
                override fun areContentsTheSame(oldItem: ManageItem, newItem: ManageItem): Boolean {
                    return oldItem == newItem
                }
            }

        /**
         * Exposes the same private callback instance for use outside this adapter.
         */
        val COMPARATOR: DiffUtil.ItemCallback<ManageItem>
            get() = DIFF_CALLBACK
    }
}
