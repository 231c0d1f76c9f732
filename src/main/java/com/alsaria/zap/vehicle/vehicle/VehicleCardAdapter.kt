/*
 * Shows a list of vehicles as cards in a RecyclerView, followed by one fixed card for adding a
 * vehicle. submitVehicles wraps each Vehicle in a VehicleAction item and appends the add card, and
 * ListAdapter diffs the new list against the old one using ITEM_CALLBACK. getItemViewType returns
 * a layout id, onCreateViewHolder maps that id back to a holder class, and onBindViewHolder casts
 * the holder by the same item kind, so these three must stay in step. Clicks are routed to the
 * three constructor callbacks.
 */
package com.alsaria.zap.vehicle.vehicle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.shopincar.vehicle.VehicleType
import com.alsaria.zap.utils.capitalizeFirst
import databinding.CardItemBinding
import databinding.ImageTextItemBinding
import my.setel.client.model.vehicle.Vehicle
import app.ui.DebouncedClickListener
import ui.loadImage

class VehicleCardAdapter(
    private val onAddNewVehicleClick: () -> Unit,
    private val onCompleteVehicleProfileClick: (vehicleId: String) -> Unit,
    private val onCardClick: (vehicleNumber: String, vehicleId: String) -> Unit,
) : ListAdapter<VehicleAction, RecyclerView.ViewHolder>(ITEM_CALLBACK) {

    /**
     * An empty vehicle list still yields one item, the add card; three vehicles yield four items
     * with the add card at index 3.
     */
    fun submitVehicles(vehicles: List<Vehicle>) {
        submitList(
            buildList {
                vehicles.forEach { vehicle ->
                    add(VehicleAction.VehicleItem(vehicle))
                }
                // The add-vehicle card always comes last
                add(VehicleAction.AddNewVehicle)
            },
        )
    }

    /**
     * The layout id doubles as the view type, so onCreateViewHolder can branch on it without a
     * separate constant.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            VehicleAction.AddNewVehicle -> R.layout.image_text_item
            is VehicleAction.VehicleItem -> R.layout.card_item
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold only because getItemViewType and onCreateViewHolder pair image_text_item
        // with AddVehicleViewHolder and every other view type with VehicleCardViewHolder.
        when (val item = getItem(position)) {
            is VehicleAction.VehicleItem -> (holder as VehicleCardViewHolder).bind(
                item.vehicle,
                onCompleteVehicleProfileClick,
                onCardClick,
            )
            VehicleAction.AddNewVehicle -> (holder as AddVehicleViewHolder).bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.image_text_item -> {
                val binding = ImageTextItemBinding.inflate(inflater, parent, false)
                AddVehicleViewHolder(binding)
            }
            else -> {
                val binding = CardItemBinding.inflate(inflater, parent, false)
                VehicleCardViewHolder(binding)
            }
        }
    }

    /**
     * Declared inner so it can call the adapter's onAddNewVehicleClick directly;
     * VehicleCardViewHolder is nested and receives its callbacks as bind arguments instead.
     */
    inner class AddVehicleViewHolder(private val binding: ImageTextItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.root.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onAddNewVehicleClick()
                }
            })
        }
    }

    class VehicleCardViewHolder(private val binding: CardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: Vehicle,
            onCompleteVehicleProfileClick: (vehicleId: String) -> Unit,
            onCardClick: (vehicleNumber: String, vehicleId: String) -> Unit,
        ) {
            // Holders are recycled, so each step sets every view it touches on every bind, leaving
            // nothing behind from the previously shown vehicle.
            bindBrandLogo(item)
            bindPlate(item)
            setElectricityIcon(item)
            bindSubtitle(item)
            bindCompleteBanner(item, onCompleteVehicleProfileClick)
            binding.root.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    // A missing plate number is passed on as an empty string.
                    onCardClick(item.vehicleNumber.orEmpty(), item.vehicleId)
                }
            })
        }

        private fun setElectricityIcon(item: Vehicle) {
            binding.imageElectricity.isVisible = item.isElectric()
        }

        private fun bindCompleteBanner(
            item: Vehicle,
            onCompleteVehicleProfileClick: (vehicleId: String) -> Unit,
        ) {
            // The banner is hidden for complete profiles, but its click listener is attached
            // either way.
            binding.contentFrame.isGone = item.isComplete
            binding.contentFrame.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onCompleteVehicleProfileClick(item.vehicleId)
                }
            })
        }

        private fun bindSubtitle(item: Vehicle) {
            val color = item.vehicleColor?.type?.capitalizeFirst().orEmpty()
            val model = item.vehicleModel.orEmpty()
            val connectors = item.connectors?.joinToString(", ") { it.type }.orEmpty()
            // Blank parts are dropped before joining, so no stray separators appear: with color
            // Red, a blank model and connector types A and B, the text is Red · A, B.
            binding.captionText.text = listOf(color, model, connectors)
                .filter { it.isNotBlank() }
                .joinToString(" · ")
        }

        private fun bindBrandLogo(item: Vehicle) {
            val ivBrandLogo = binding.iconFourth
            // Fall back to the vehicle type's default logo when there is no brand logo
            if (item.vehicleBrandLogo == null) {
                val vehicleType = VehicleType.fromString(item.vehicleType)
                // If the type string is not recognised the drawable is null, which clears any logo
                // left over from a recycled card.
                val logoDrawable = vehicleType?.getDefaultLogo(ivBrandLogo.context)
                ivBrandLogo.setImageDrawable(logoDrawable)
            } else {
                ivBrandLogo.loadImage(item.vehicleBrandLogo)
            }
        }

        private fun bindPlate(item: Vehicle) {
            // vehicleNumber may be null here; a TextView shows null text as empty.
            binding.bodyText.text = item.vehicleNumber
        }
    }

    companion object {
        private val ITEM_CALLBACK: DiffUtil.ItemCallback<VehicleAction> =
            object : DiffUtil.ItemCallback<VehicleAction>() {
                override fun areItemsTheSame(
                    oldItem: VehicleAction,
                    newItem: VehicleAction,
                ) = when {
                    // There is only one add card, so any two are the same item; vehicle items
                    // match by vehicleId, so an edited vehicle counts as a change to an existing
                    // row rather than a removal plus an insertion.
                    oldItem is VehicleAction.AddNewVehicle && newItem is VehicleAction.AddNewVehicle -> true
                    oldItem is VehicleAction.VehicleItem && newItem is VehicleAction.VehicleItem ->
                        oldItem.vehicle.vehicleId == newItem.vehicle.vehicleId
                    else -> false
                }

                override fun areContentsTheSame(
                    oldItem: VehicleAction,
                    newItem: VehicleAction,
                ): Boolean = oldItem == newItem
            }
    }
}
