/*
 * Displays mini app tiles and loading placeholders in a RecyclerView, with tiles sized to fit four
 * per row in a flexbox grid. Each item's class selects a layout id, and that id also serves as the
 * view type. onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the item
 * back to that class. A tap passes through a debounced listener, which forwards the tile to the
 * onSelected callback given at construction. The diff callback matches tiles by id and
 * placeholders by equality.
 */
package com.alsaria.zap.dashboard.miniapp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.flexbox.FlexboxLayoutManager
import com.alsaria.zap.R
import app.ui.binding.IconCardBinding
import app.ui.binding.ImageTitleBinding
import app.ui.DebouncedClickListener
import ui.loadImage
import ui.startPulseAnimation

class HomeMiniAppAdapter(
    private val onSelected: (MiniAppListItem.MiniApp) -> Unit,
) : ListAdapter<MiniAppListItem, RecyclerView.ViewHolder>(diffCallback) {

    class MiniAppViewHolder(
        private val binding: IconCardBinding,
        private val onSelected: (MiniAppListItem.MiniApp) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the bound item, so each bind installs a fresh listener tied to whatever tile the
         * holder shows at that moment.
         */
        class MiniAppClickListener(
            delay: Long,
            private val viewHolder: MiniAppViewHolder,
            private val item: MiniAppListItem.MiniApp
        ) : DebouncedClickListener(delay) {
            override fun onDebouncedClick(view: View) {
                // Can reach the holder's private callback because this class is nested inside the
                // holder.
                viewHolder.onSelected(item)
            }
        }

        fun bind(item: MiniAppListItem.MiniApp) {
            with(binding.rightIcon) {
                // A nonzero resource id wins; zero means no local icon, so the remote image is
                // loaded instead.
                if (item.iconRes != 0) {
                    setImageResource(item.iconRes)
                } else {
                    val encodedUrl = item.imageUrl
                    loadImage(
                        encodedUrl,
                        isCircleCrop = false,
                        placeholder = R.drawable.rounded_placeholder_image,
                        diskCacheStrategy = DiskCacheStrategy.DATA
                    )
                }
            }

            // 800 is passed as the delay to the DebouncedClickListener base.
            binding.root.setOnClickListener(MiniAppClickListener(800L, this, item))

            binding.leftIcon.apply {
                // The badge is shown only for new or pilot tiles, but its image is set either way.
                isVisible = item.isNewOrPilot
                setImageResource(item.badgeRes)
            }
            // A null title becomes an empty label, so a recycled view never keeps the previous
            // tile's text.
            binding.labelText.text = item.resolveTitle(binding.root.context).orEmpty()
        }
    }

    class LoadingViewHolder(
        private val binding: ImageTitleBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MiniAppListItem.Loading) {
            if (item.animate) binding.root.startPulseAnimation()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so a new MiniAppListItem subtype needs a branch here and
        // in the two methods below.
        return when (getItem(position)) {
            // Layout ids double as view types
            is MiniAppListItem.MiniApp -> R.layout.icon_card
            is MiniAppListItem.Loading -> R.layout.image_title
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LoadingViewHolder -> {
                holder.bind(getItem(position) as MiniAppListItem.Loading)
            }

            is MiniAppViewHolder -> {
                holder.bind(getItem(position) as MiniAppListItem.MiniApp)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.icon_card -> {
                val binding =
                    IconCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Change the layout params for the flexbox layout manager
                val screenWidth =
                    parent.resources.displayMetrics.widthPixels - parent.resources.getDimensionPixelSize(
                        R.dimen.page_margin
                    ) * 2 // Consider page margin as well
                val itemWidth =
                    screenWidth / 4  // 4 items per row
                val layoutParams = FlexboxLayoutManager.LayoutParams(
                    itemWidth,
                    FlexboxLayoutManager.LayoutParams.WRAP_CONTENT
                )
                // Replaces the params inflated against the parent with flexbox params that carry
                // the fixed width and a wrapped height.
                binding.root.layoutParams = layoutParams
                return MiniAppViewHolder(binding, onSelected)
            }

            R.layout.image_title -> {
                val binding =
                    ImageTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LoadingViewHolder(binding)
            }

            else -> error("unknown viewType $viewType")
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<MiniAppListItem>() {
            override fun areItemsTheSame(
                oldItem: MiniAppListItem,
                newItem: MiniAppListItem
            ): Boolean {
                return when {
                    // Tiles with the same id count as the same entry even if other fields changed;
                    // areContentsTheSame then catches those changes through full equality.
                    oldItem is MiniAppListItem.MiniApp && newItem is MiniAppListItem.MiniApp ->
                        oldItem.id == newItem.id

                    oldItem is MiniAppListItem.Loading && newItem is MiniAppListItem.Loading ->
                        oldItem == newItem

                    else -> false
                }

            }

            override fun areContentsTheSame(
                oldItem: MiniAppListItem,
                newItem: MiniAppListItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
