/*
 * Drives a RecyclerView list of vehicles for parking setup, where each item is a VehicleListState
 * shown as one of three rows: a vehicle with a parking switch, an expand or collapse button, or a
 * pulsing loading placeholder. A layout resource id serves as the view type, so getItemViewType,
 * onCreateViewHolder and onBindViewHolder must agree on the same three ids. User actions are not
 * handled here but passed to the three constructor callbacks, and the adapter keeps no state of
 * its own beyond the submitted list. COMPARATOR lets ListAdapter diff new lists, matching vehicle
 * rows by vehicleId and button rows by their string resource.
 */
package com.alsaria.zap.parking.offstreet.setuppage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.setPadding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alsaria.zap.R
import com.alsaria.zap.shopincar.vehicle.VehicleType
import com.alsaria.zap.utils.capitalizeFirst
import com.alsaria.zap.utils.dpToPx
import app.ui.binding.FrameTextBinding3
import app.ui.binding.ShapeableImageBinding
import app.ui.binding.SwitchRowBinding
import my.setel.client.model.vehicle.Parking
import my.setel.client.model.vehicle.Vehicle
import my.setel.client.model.vehicle.isActive
import app.ui.DebouncedClickListener
import ui.startPulseAnimation

class ParkingListVehicleAdapter(
    private val onExpandedOrCollapsedListVehicle: () -> Unit,
    private val onUpdateParkingPaymentStatus: (Parking.StatusEnum, Vehicle) -> Unit,
    private val onHandleDuringActiveParkingSession: (VehicleListState.ParkingVehicle) -> Unit
) : ListAdapter<VehicleListState, RecyclerView.ViewHolder>(COMPARATOR) {
    /**
     * The when has no else branch, so it compiles only while it covers every VehicleListState
     * subtype; a new subtype needs a layout id here and a matching branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is VehicleListState.ParkingVehicle -> R.layout.item_switch_row3
            is VehicleListState.ExpandedOrCollapsedButton -> R.layout.item_frame_text3
            is VehicleListState.Loading -> R.layout.item_shapeable_image3
        }
    }

    /**
     * The casts hold because the holder was created from the view type that getItemViewType chose
     * for the item at this same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ParkingVehicleViewHolder -> holder.bindParkingVehicle(getItem(position) as VehicleListState.ParkingVehicle)
            is ExpandedButtonViewHolder -> holder.bind(getItem(position) as VehicleListState.ExpandedOrCollapsedButton)
            is LoadingViewHolder -> holder.bindLoading()
        }
    }

    /**
     * The three ids must match the values returned by getItemViewType; any other id throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_switch_row3 -> ParkingVehicleViewHolder(
                SwitchRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            R.layout.item_frame_text3 -> ExpandedButtonViewHolder(
                FrameTextBinding3.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            R.layout.item_shapeable_image3 -> LoadingViewHolder(
                ShapeableImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> throw IllegalStateException("unknown viewType $viewType")
        }
    }

    inner class ParkingVehicleViewHolder(private val binding: SwitchRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Returns the subtitle TextView after binding, so a caller can work further with that
         * view.
         */
        fun bindParkingVehicle(parkingVehicle: VehicleListState.ParkingVehicle): TextView {
            val vehicle = parkingVehicle.vehicle
            val parking = vehicle.parking
            // The switch mirrors the vehicle's parking status, and is dimmed to half opacity while
            // a parking session is running.
            binding.toggle.isChecked = parking.isActive()
            binding.toggle.alpha = if (parkingVehicle.isActiveParkingSession) 0.5f else 1.0f

            // A vehicle in an active parking session is handed over instead of being toggled.
            binding.viewOverlaySwitch.setOnClickListener(
                object : DebouncedClickListener(800) {
                    // The overlay takes the clicks and the switch is not flipped here; the
                    // callback gets the opposite status, so an active vehicle asks for INACTIVE
                    // and an inactive one asks for ACTIVE, and the list is expected to come back
                    // with the new status.
                    override fun onDebouncedClick(view: View) {
                        when (parkingVehicle.isActiveParkingSession) {
                            false -> {
                                val status = if (parking.isActive()) {
                                    Parking.StatusEnum.INACTIVE
                                } else {
                                    Parking.StatusEnum.ACTIVE
                                }
                                onUpdateParkingPaymentStatus(status, vehicle)
                            }

                            true -> onHandleDuringActiveParkingSession(parkingVehicle)
                        }
                    }
                }
            )

            // Without a brand logo the type icon is tinted, given a grey circle and padded by 6
            // dp. The else branch clears all three, because a recycled holder would otherwise keep
            // the styling from an earlier vehicle.
            if (vehicle.vehicleBrandLogo == null) {
                binding.icon.imageTintList = ContextCompat.getColorStateList(
                    itemView.context,
                    R.color.text_primary
                )
                binding.icon.background = ResourcesCompat.getDrawable(
                    itemView.resources,
                    R.drawable.circle_light_gray,
                    null
                )
                binding.icon.setPadding(6.dpToPx)
            } else {
                binding.icon.imageTintList = null
                binding.icon.background = null
                binding.icon.setPadding(0)
            }

            Glide.with(itemView.context)
                .load(
                    if (vehicle.vehicleBrandLogo == null) {
                        // A vehicle type that VehicleType.fromString cannot resolve falls back to
                        // the CAR drawable.
                        ResourcesCompat.getDrawable(
                            itemView.resources,
                            (VehicleType.fromString(vehicle.vehicleType) ?: VehicleType.CAR).drawableResId,
                            null
                        )
                    } else {
                        vehicle.vehicleBrandLogo
                    }
                )
                .into(binding.icon)

            binding.titleText.text = vehicle.vehicleNumber

            vehicle.run {
                val vehicleColor = vehicleColor?.type?.capitalizeFirst()
                val vehicleModel = vehicleModel
                // With colour "Red" and model "Myvi" the subtitle uses the formatted string
                // resource; with only a colour it shows the colour; otherwise it shows the model,
                // which may itself be null or blank.
                binding.subtitleText.text = when {
                    !vehicleColor.isNullOrBlank() && !vehicleModel.isNullOrBlank() -> {
                        binding.subtitleText.context.getString(
                            R.string.common_formatted_car_model,
                            vehicleColor,
                            vehicleModel
                        )
                    }

                    !vehicleColor.isNullOrBlank() -> vehicleColor
                    else -> vehicleModel
                }
            }
            return binding.subtitleText
        }
    }

    inner class ExpandedButtonViewHolder(private val binding: FrameTextBinding3) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Visibility and text are set again on every bind, since holders are reused.
         */
        fun bind(item: VehicleListState.ExpandedOrCollapsedButton) {
            binding.container.visibility = View.VISIBLE
            binding.textView.text = binding.textView.context.getString(item.buttonStringResId)
            binding.container.setOnClickListener(object : DebouncedClickListener(800) {
                override fun onDebouncedClick(view: View) {
                    onExpandedOrCollapsedListVehicle()
                }
            })
        }
    }

    /**
     * Not an inner class, as it uses none of the adapter's callbacks.
     */
    class LoadingViewHolder(private val binding: ShapeableImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindLoading() {
            // A colour resource is used as the placeholder image, and the pulse starts each time
            // the holder is bound.
            binding.imageView.setImageResource(R.color.gradient_light_gary)
            binding.root.startPulseAnimation()
        }
    }

    companion object {
        val COMPARATOR = object : DiffUtil.ItemCallback<VehicleListState>() {
            override fun areItemsTheSame(
                oldItem: VehicleListState,
                newItem: VehicleListState
            ): Boolean {
                return when {
                    oldItem is VehicleListState.ParkingVehicle &&
                        newItem is VehicleListState.ParkingVehicle -> {
                        // Matching by vehicleId keeps a vehicle as the same item when its parking
                        // status changes, so the row is rebound rather than removed and inserted.
                        oldItem.vehicle.vehicleId == newItem.vehicle.vehicleId
                    }

                    oldItem is VehicleListState.ExpandedOrCollapsedButton &&
                        newItem is VehicleListState.ExpandedOrCollapsedButton -> {
                        oldItem.buttonStringResId == newItem.buttonStringResId
                    }

                    // Loading items count as the same item only when they are equal.
                    oldItem is VehicleListState.Loading &&
                        newItem is VehicleListState.Loading -> {
                        oldItem == newItem
                    }

                    else -> false
                }
            }

            override fun areContentsTheSame(
                oldItem: VehicleListState,
                newItem: VehicleListState
            ): Boolean {
                // Relies on VehicleListState's equals, so any change in a vehicle's compared
                // fields makes the row rebind.
                return oldItem == newItem
            }
        }
    }
}
