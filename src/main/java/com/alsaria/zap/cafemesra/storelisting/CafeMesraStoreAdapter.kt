/*
 * Shows a RecyclerView list of cafe stores in which each StoreListState item becomes one of three
 * rows: a store row with logo, name, distance and status, a placeholder row, or a "view all" row.
 * getItemViewType maps the kind of item to a layout id. onCreateViewHolder uses that id to inflate
 * the matching binding and holder, and onBindViewHolder then fills the holder in. Taps on store
 * rows go to onStoreSelected, and taps on the view-all row go to the optional onViewAllStore.
 * diffCallback lets submitted lists update only the rows that changed.
 */
package com.alsaria.zap.cafemesra.storelisting

import com.alsaria.zap.utils.formatDistanceMeters
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alsaria.zap.R
import databinding.ImageTextRowBinding
import app.ui.binding.ItemTextBinding
import app.ui.binding.ListItemBinding
import app.ui.DebouncedClickListener
import ui.startPulseAnimation

class CafeMesraStoreAdapter(
    private val onStoreSelected: (StoreListState.Store) -> Unit,
    private val onViewAllStore: (() -> Unit)? = null,
) : ListAdapter<StoreListState, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Layout ids serve as view type ids, so onCreateViewHolder can switch on the same values.
     * Because this when is an expression it must cover every StoreListState kind, so a new kind
     * will not compile until it is given a layout here.
     */
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is StoreListState.Store -> R.layout.image_text_row
            is StoreListState.Loading -> R.layout.list_item
            is StoreListState.ViewAllStore -> R.layout.item_text
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast to Store is valid because a StoreViewHolder is only created for image_text_row,
        // and getItemViewType gives that type to Store items alone.
        when(holder) {
            is StoreViewHolder -> holder.bind(getItem(position) as StoreListState.Store)
            is PlaceholderViewHolder -> holder.hideSkeleton()
            is ViewAllViewHolder -> holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            R.layout.image_text_row -> StoreViewHolder(
                ImageTextRowBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onStoreSelected
            )

            R.layout.list_item -> PlaceholderViewHolder(
                ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            R.layout.item_text -> ViewAllViewHolder(
                ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onViewAllStore
            )

            else -> error("unknown viewType $viewType")
        }
    }

    companion object {
        private const val ALPHA_UNAVAILABLE = 0.4f
        private const val NO_DISTANCE = -1L
        private const val ROUNDED_TO = 1

        /**
         * Store items match by id, so an edited store updates in place. Loading items match by
         * equality. Any other pair, including two ViewAllStore items or two items of different
         * kinds, never matches, so DiffUtil removes that row and inserts it again.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<StoreListState>() {
            override fun areItemsTheSame(oldItem: StoreListState, newItem: StoreListState): Boolean {
                return when {
                    oldItem is StoreListState.Store && newItem is StoreListState.Store -> {
                        oldItem.id == newItem.id
                    }
                    oldItem is StoreListState.Loading && newItem is StoreListState.Loading -> {
                        oldItem == newItem
                    }
                    else -> false
                }
            }

            // Relies on StoreListState equality, and an equal pair is not rebound.
            override fun areContentsTheSame(oldItem: StoreListState, newItem: StoreListState): Boolean {
                return oldItem == newItem
            }
        }
    }

    class StoreViewHolder(
        private val binding: ImageTextRowBinding,
        private val onStoreSelected: (StoreListState.Store) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(store: StoreListState.Store) {
            // Glide ties the request to the row's view, and a new into on the same ImageView
            // replaces the earlier request, so a recycled row does not keep loading an old logo.
            Glide.with(binding.root)
                .load(store.logoUrl)
                .placeholder(R.drawable.placeholder)
                .into(binding.imageView)
            // Clips the image to the outline of the view.
            binding.imageView.clipToOutline = true
            binding.footerView.text = store.name
            // A distance of -1 marks an unknown distance and keeps the distance text hidden even
            // when the store is open.
            val isDistanceVisible = store.distance != NO_DISTANCE

            binding.textDistance.text = binding.root.resources.getString(
                R.string.cafe_mesra_distance,
                store.distance.formatDistanceMeters(ROUNDED_TO)
            )
            // The text is formatted even for -1 but then hidden. For example, an open store 350 m
            // away that is also the nearest shows both the distance and the nearest label, while a
            // closed store shows neither.
            binding.textDistance.isVisible = isDistanceVisible && store.isOperatingNow
            binding.textNearest.isVisible = binding.textDistance.isVisible && store.isNearest

            // A closed store is drawn at 0.4 alpha, shows its status text and is disabled.
            val alpha = if (store.isOperatingNow) 1f else ALPHA_UNAVAILABLE
            binding.textStatus.isVisible = !store.isOperatingNow
            binding.imageView.alpha = alpha
            binding.footerView.alpha = alpha
            binding.textDistance.alpha = alpha
            binding.root.isEnabled = store.isOperatingNow


            // setOnClickListener replaces the listener from any earlier bind, so a recycled row
            // reports its current store. The isOperatingNow check repeats the guard that the
            // disabled state already gives.
            binding.root.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    if (!store.isOperatingNow) return
                    onStoreSelected(store)
                }
            })
        }
    }

    class PlaceholderViewHolder(
        binding: ListItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        private val imageView = binding.firstView
        private val titleView = binding.secondView
        private val footerView = binding.thirdView

        /**
         * Calls startPulseAnimation on each of the three views and never reads the item.
         */
        fun hideSkeleton() {
            imageView.startPulseAnimation()
            titleView.startPulseAnimation()
            footerView.startPulseAnimation()
        }
    }

    class ViewAllViewHolder(
        private val binding: ItemTextBinding,
        private val onViewAllStore: (() -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.root.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    // If no onViewAllStore was given, the tap does nothing.
                    onViewAllStore?.invoke()
                }
            })
        }
    }
}
