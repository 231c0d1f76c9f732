/*
 * Lists the user's vehicles for parking as a RecyclerView with three row kinds: section titles,
 * vehicle rows and an add-vehicle button. Each ParkingVehicleListItem subtype maps to a layout id,
 * which serves as the view type. onCreateViewHolder maps that id back to a holder, and
 * onBindViewHolder dispatches by holder class. Vehicle rows get the adapter's selectedVehicleId to
 * set their check state, plus the select and edit callbacks. The add row gets onAddVehicle, so
 * every user action reaches the caller only through the three constructor lambdas.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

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
import app.ui.binding.DividerTextBinding
import databinding.MiniButtonBinding
import app.ui.binding.TextFrameBinding
import my.setel.client.model.vehicle.Vehicle
import app.ui.DebouncedClickListener

class ParkingSelectVehicleListAdapter(
    private var selectedVehicleId: String?,
    private val onSelectVehicle: (Vehicle) -> Unit,
    private val onEditVehicle: (Vehicle) -> Unit,
    private val onAddVehicle: () -> Unit
) :
    ListAdapter<ParkingVehicleListItem, RecyclerView.ViewHolder>(COMPARATOR) {

    companion object {
        /**
         * DiffUtil uses this callback when a new list is submitted, to decide which rows moved,
         * changed or stayed.
         */
        val COMPARATOR: DiffUtil.ItemCallback<ParkingVehicleListItem> =
            object : DiffUtil.ItemCallback<ParkingVehicleListItem>() {
                override fun areContentsTheSame(
                    oldItem: ParkingVehicleListItem,
                    newItem: ParkingVehicleListItem
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areItemsTheSame(
                    oldItem: ParkingVehicleListItem,
                    newItem: ParkingVehicleListItem
                ): Boolean {
                    // Items of different kinds never match. Vehicle rows match when their vehicle
                    // values are equal by ==, so row identity follows Vehicle's own equality,
                    // while titles and add rows compare as whole items.
                    return when {
                        oldItem is ParkingVehicleListItem.Title && newItem is ParkingVehicleListItem.Title ->
                            oldItem == newItem
                        oldItem is ParkingVehicleListItem.ParkingVehicle && newItem is ParkingVehicleListItem.ParkingVehicle ->
                            oldItem.vehicle == newItem.vehicle
                        oldItem is ParkingVehicleListItem.AddVehicle && newItem is ParkingVehicleListItem.AddVehicle ->
                            oldItem == newItem
                        else -> false
                    }
                }
            }
    }

    override fun getItemViewType(position: Int): Int {
        // Layout ids double as view types, so a new item kind needs a branch here and a matching
        // one in onCreateViewHolder, or creation falls into the exception there.
        return when (getItem(position)) {
            is ParkingVehicleListItem.Title -> R.layout.divider_text
            is ParkingVehicleListItem.ParkingVehicle -> R.layout.mini_button
            is ParkingVehicleListItem.AddVehicle -> R.layout.text_frame
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SectionHeaderViewHolder -> {
                // Note: Nothing is needed here
            }
            is ParkingVehicleViewHolder -> {
                // The cast holds because a ParkingVehicleViewHolder is only created for the
                // mini_button view type, which getItemViewType gives only to ParkingVehicle items.
                holder.bind(
                    getItem(position) as ParkingVehicleListItem.ParkingVehicle,
                    selectedVehicleId,
                    onSelectVehicle,
                    onEditVehicle
                )
            }
            is AddVehicleViewHolder -> {
                holder.bindAddVehicleButton(onAddVehicle)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.divider_text ->
                SectionHeaderViewHolder(
                    DividerTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )

            R.layout.mini_button ->
                ParkingVehicleViewHolder(
                    MiniButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            R.layout.text_frame ->
                AddVehicleViewHolder(
                    TextFrameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            else -> throw IllegalStateException("unknown viewType $viewType")
        }
    }

    class SectionHeaderViewHolder(sectionHeaderView: DividerTextBinding) : RecyclerView.ViewHolder(sectionHeaderView.root)

    class ParkingVehicleViewHolder(private val binding: MiniButtonBinding) : RecyclerView.ViewHolder(binding.root) {

        class VehicleClickListener(
            delay: Long,
            private val onSelectVehicle: (Vehicle) -> Unit,
            private val vehicle: Vehicle
        ) : DebouncedClickListener(delay) {

            override fun onDebouncedClick(view: View) {
                onSelectVehicle.invoke(vehicle)
            }
        }

        fun bind(
            parkingVehicle: ParkingVehicleListItem.ParkingVehicle,
            selectedVehicleId: String?,
            onSelectVehicle: (Vehicle) -> Unit,
            onEditVehicle: (Vehicle) -> Unit
        ) {
            val context = itemView.context
            val vehicle = parkingVehicle.vehicle

            binding.subtitleText.text = vehicle.vehicleNumber

            // Missing details take precedence, even when a model is set. Otherwise a non-blank
            // model gives the formatted color-and-model title, and with no model only the
            // capitalized color type is shown.
            binding.titleText.text = when {
                vehicle.hasSomeDetailsMissing -> {
                    context.getString(R.string.vehicle_cycle_missing_color_model_carousel_title)
                }
                !vehicle.vehicleModel.isNullOrBlank() -> {
                    context.getString(
                        R.string.vehicle_cycle_carousel_title,
                        vehicle.vehicleColor?.type?.capitalizeFirst(),
                        vehicle.vehicleModel
                    )
                }
                else -> {
                    vehicle.vehicleColor?.type?.capitalizeFirst()
                }
            }

            // Both branches set the tint and background because holders are recycled, and a row
            // reused after showing the fallback icon would otherwise keep its tint over a brand
            // logo.
            val imageData = if (vehicle.vehicleBrandLogo == null) {
                // Fallback icon when no brand logo is available
                binding.iconImage.imageTintList = ContextCompat.getColorStateList(context, R.color.color_primary)
                binding.iconImage.background = ResourcesCompat.getDrawable(itemView.resources, R.drawable.gummy_bg, null)

                // When fromString returns null for the vehicle type, the car drawable is used.
                ResourcesCompat.getDrawable(
                    itemView.resources,
                    (VehicleType.fromString(vehicle.vehicleType) ?: VehicleType.CAR).drawableResId,
                    null
                )
            } else {
                binding.iconImage.imageTintList = null
                binding.iconImage.background = null
                vehicle.vehicleBrandLogo
            }

            // Glide receives either the local drawable or the brand logo value, so a single load
            // call covers both cases.
            Glide.with(context)
                .load(imageData)
                .into(binding.iconImage)

            // Every bind sets the check state explicitly, so a recycled row is cleared when its
            // vehicleId differs from selectedVehicleId.
            binding.selectionButton.isChecked = selectedVehicleId == vehicle.vehicleId
            // Tapping the row selects the vehicle through an 800 ms debounced listener, while the
            // mini button separately triggers edit. Both listeners are replaced on each bind, so
            // they capture the vehicle now bound to the row.
            binding.layoutRoot.setOnClickListener(VehicleClickListener(800L, onSelectVehicle, vehicle))
            binding.miniButton.setThrottledClickListener {
                onEditVehicle(vehicle)
            }
        }
    }

    class AddVehicleViewHolder(private val binding: TextFrameBinding) : RecyclerView.ViewHolder(binding.root) {

        class AddVehicleClickListener(delay: Long, private val onAddVehicle: () -> Unit) : DebouncedClickListener(delay) {

            override fun onDebouncedClick(view: View) {
                onAddVehicle.invoke()
            }
        }

        fun bindAddVehicleButton(onAddVehicle: () -> Unit) {
            val btnAddVehicle = binding.textView
            // The add button uses the same 800 ms debounce as the vehicle rows before invoking
            // onAddVehicle.
            btnAddVehicle.setOnClickListener(AddVehicleClickListener(800L, onAddVehicle))
        }
    }
}
