/*
 * Shows parking locations and the rows around them (a "more" row, loading placeholders, shimmer
 * rows and a show-all/show-less toggle) in a RecyclerView driven by a list of LocationListState
 * items. getItemViewType maps each state subtype to a layout resource id, onCreateViewHolder uses
 * that id to inflate the matching binding and holder, and onBindViewHolder casts the item back to
 * the type that holder expects. COMPARATOR lets ListAdapter diff each submitted list against the
 * previous one. The two constructor callbacks take no arguments, so the caller is told that a
 * location row or the toggle was tapped, not which item.
 */
package com.alsaria.zap.parking.offstreet.setuppage

import theme.resolveColor
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.alsaria.zap.R
import com.alsaria.zap.utils.dpToPx
import databinding.FrameLayoutBinding
import databinding.FrameTextBinding
import app.ui.binding.ImagePairTextBinding
import app.ui.binding.ShapeImageBinding
import app.ui.binding.ShapeableImagePairBinding
import my.setel.client.model.parking.ParkingLocation
import ui.startPulseAnimation

class ParkingListLocationAdapter(private val onExpandedOrCollapsedListLocation: () -> Unit, private val onLocationClick: () -> Unit) :
    androidx.recyclerview.widget.ListAdapter<LocationListState, RecyclerView.ViewHolder>(COMPARATOR) {
    inner class LocationViewHolder(private val binding: ImagePairTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holders are recycled across statuses, so each branch below sets alpha, text colour and
         * the visibility of every optional view again rather than relying on earlier values.
         */
        fun bind(item: LocationListState.Location) {
            val location: ParkingLocation = item.parkingLocation

            // The thumbnail request is asynchronous, so its listener can run after the status
            // branch below has already set the image alpha, and the listener's value then wins.
            Glide.with(binding.secondImageView)
                .load(location.thumbnailUrl)
                .transform(RoundedCorners(8.dpToPx))
                .placeholder(R.drawable.zds_location_cardview_bg)
                .listener(object : RequestListener<Drawable> {
                    // Returning false lets Glide put the loaded drawable into the view itself; the
                    // alpha chosen by the status branch is left unchanged.
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean = false

                    // Because this runs after bind, a failed load on a dimmed row raises the alpha
                    // from 0.4 back to 1, so the placeholder is never shown faded.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // The placeholder is shown at full opacity when the thumbnail can't be loaded
                        binding.secondImageView.alpha = 1f
                        return false
                    }
                })
                .into(binding.secondImageView)

            // ACTIVE hides both status texts, MAINTENANCE shows secondTextView, and any other
            // status shows thirdTextView and may dim the thumbnail.
            when (location.locationStatus) {
                ParkingLocation.StatusEnum.ACTIVE -> {

                    binding.secondImageView.alpha = 1f
                    binding.firstTextView.setTextColor(
                        binding.firstTextView.resolveColor(R.attr.textColorCountdownNormal),
                    )
                    binding.secondTextView.isVisible = false
                    binding.thirdTextView.isVisible = false
                    binding.firstImageView.isVisible = false
                }

                ParkingLocation.StatusEnum.MAINTENANCE -> {

                    binding.secondImageView.alpha = 1f
                    binding.firstTextView.setTextColor(
                        binding.firstTextView.resolveColor(R.attr.textColorCountdownNormal),
                    )
                    // Cloning first copies every existing constraint of contentLayout, so applyTo
                    // changes only the one bottom link set here instead of wiping the rest of the
                    // layout.
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(binding.contentLayout)
                    // Anchors the name's bottom to the top of the maintenance text, which is made
                    // visible a few lines below.
                    constraintSet.connect(
                        binding.firstTextView.id,
                        ConstraintSet.BOTTOM,
                        binding.secondTextView.id,
                        ConstraintSet.TOP,
                    )
                    constraintSet.applyTo(binding.contentLayout)
                    binding.secondTextView.isVisible = true
                    binding.thirdTextView.isVisible = false
                    binding.firstImageView.isVisible = false
                }

                else -> {

                    // A null or blank URL leaves only the placeholder to show, so it stays at full
                    // opacity; any real thumbnail is drawn at 0.4, for example a non-blank URL on
                    // an inactive location.
                    binding.secondImageView.alpha = if (location.thumbnailUrl.isNullOrBlank()) {
                        1f
                    } else {
                        0.4f
                    }
                    binding.firstTextView.setTextColor(
                        binding.firstTextView.resolveColor(R.attr.zdsColorTextPrimary),
                    )
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(binding.contentLayout)
                    // Same idea as the maintenance branch, but the name sits above thirdTextView,
                    // the text shown for this status.
                    constraintSet.connect(
                        binding.firstTextView.id,
                        ConstraintSet.BOTTOM,
                        binding.thirdTextView.id,
                        ConstraintSet.TOP,
                    )
                    constraintSet.applyTo(binding.contentLayout)
                    binding.secondTextView.isVisible = false
                    binding.thirdTextView.isVisible = true
                    binding.firstImageView.isVisible = false
                }
            }

            binding.firstTextView.text = location.name
            // Only non-maintenance locations get a click listener set here; a maintenance bind
            // clears any listener left from an earlier bind.
            if (location.locationStatus != ParkingLocation.StatusEnum.MAINTENANCE) {
                // Every clickable location row calls the same no-argument callback.
                binding.root.setOnClickListener {
                    onLocationClick()
                }
            } else {
                // Android's setOnClickListener marks the view clickable even when given null, so
                // isClickable must be cleared after it and not before.
                binding.root.setOnClickListener(null)
                binding.root.isClickable = false
            }
        }
    }

    class MoreViewHolder(private val binding: FrameLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The layout has no per-item data, so binding does nothing.
         */
        fun bind(item: LocationListState.More) = Unit
    }

    class LoadingLocationViewHolder(private val binding: ShapeableImagePairBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LocationListState.LoadingLocation) {
            // The first image appears only when the loading item reports its location as active.
            binding.firstImage.isVisible = item.locationActive
            // The pulse is started again on each bind because the holder may have been recycled
            // from another position.
            binding.root.startPulseAnimation()
        }
    }

    class ExpandCollapseViewHolder(private val binding: FrameTextBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Only ShowAll and ShowLess reach this holder; ShowAll gets the "show all" text and every
         * other item gets "show less".
         */
        fun bind(item: LocationListState, onExpandedOrCollapsedListLocation: () -> Unit) {
            binding.textView.text = binding.root.resources.getString(
                when (item) {
                    is LocationListState.ShowAll -> R.string.home_show_all_locations
                    else -> R.string.home_show_less_locations
                },
            )

            // The listener goes on container, not on root, so taps elsewhere in the row do
            // nothing.
            binding.container.setOnClickListener { onExpandedOrCollapsedListLocation() }
        }
    }

    class ShimmerViewHolder(private val binding: ShapeImageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun startShimmer() {
            binding.root.startPulseAnimation()
        }
    }

    /**
     * Each cast relies on getItemViewType having picked the holder type for the same item; a
     * mismatch would throw ClassCastException. The shimmer holder reads no item data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LocationViewHolder -> holder.bind(getItem(position) as LocationListState.Location)

            is MoreViewHolder -> holder.bind(getItem(position) as LocationListState.More)

            is LoadingLocationViewHolder -> holder.bind(getItem(position) as LocationListState.LoadingLocation)

            is ShimmerViewHolder -> holder.startShimmer()

            is ExpandCollapseViewHolder -> holder.bind(getItem(position), onExpandedOrCollapsedListLocation)
        }
    }

    /**
     * viewType is a layout resource id returned by getItemViewType, so each branch inflates the
     * binding made for that layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.layout_location_loading -> {
                val binding = ShapeableImagePairBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return LoadingLocationViewHolder(binding)
            }

            R.layout.layout_more -> {
                val binding = FrameLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return MoreViewHolder(binding)
            }

            R.layout.layout_location -> {
                val binding = ImagePairTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return LocationViewHolder(binding)
            }

            R.layout.layout_location_shimmer -> {
                val binding = ShapeImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ShimmerViewHolder(binding)
            }

            R.layout.layout_expand_collapse -> {
                val binding = FrameTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ExpandCollapseViewHolder(binding)
            }

            else -> error("unknown viewType $viewType")
        }
    }

    /**
     * With no else branch this when must cover every LocationListState subtype to compile.
     * LoadingMore uses the shimmer layout, and ShowAll and ShowLess share one layout.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is LocationListState.Location -> R.layout.layout_location

        is LocationListState.More -> R.layout.layout_more

        is LocationListState.LoadingMore -> R.layout.layout_location_shimmer

        is LocationListState.LoadingLocation -> R.layout.layout_location_loading

        is LocationListState.ShowAll,
        is LocationListState.ShowLess,
        -> R.layout.layout_expand_collapse
    }

    companion object {
        val COMPARATOR: DiffUtil.ItemCallback<LocationListState> = object : DiffUtil.ItemCallback<LocationListState>() {
            // Location rows keep their identity through parkingLocation.id, so a location whose
            // fields change is treated as the same row and updated in place. Other types count as
            // the same only when equal, and items of different types never match.
            override fun areItemsTheSame(oldItem: LocationListState, newItem: LocationListState): Boolean {
                if (oldItem is LocationListState.Location &&
                    newItem is LocationListState.Location &&
                    (oldItem.parkingLocation.id == newItem.parkingLocation.id)
                ) {
                    return true
                }
                if (oldItem is LocationListState.More &&
                    newItem is LocationListState.More &&
                    (oldItem == newItem)
                ) {
                    return true
                }
                if (oldItem is LocationListState.LoadingLocation &&
                    newItem is LocationListState.LoadingLocation &&
                    (oldItem == newItem)
                ) {
                    return true
                }
                if (oldItem is LocationListState.LoadingMore &&
                    newItem is LocationListState.LoadingMore &&
                    (oldItem == newItem)
                ) {
                    return true
                }
                if (oldItem is LocationListState.ShowAll &&
                    newItem is LocationListState.ShowAll &&
                    (oldItem == newItem)
                ) {
                    return true
                }
                if (oldItem is LocationListState.ShowLess &&
                    newItem is LocationListState.ShowLess &&
                    (oldItem == newItem)
                ) {
                    return true
                }
                return false
            }

            // DiffUtil asks this only after areItemsTheSame returned true. Outside Location those
            // items were already equal, so the result is true, while a Location with the same id
            // but changed data is rebound.
            override fun areContentsTheSame(
                oldItem: LocationListState,
                newItem: LocationListState,
            ): Boolean = oldItem == newItem
        }
    }
}
