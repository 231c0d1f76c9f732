package com.alsaria.zap.dashboard.nextBestAction

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.alsaria.zap.R
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.getLocalizedText
import app.ui.binding.CardBinding
import databinding.CardItemBinding
import app.ui.DebouncedClickListener
import ui.getScreenWidth
import ui.loadImage
import ui.parseColorOrNull
import ui.startPulseAnimation

class NextBestActionAdapter constructor(
    private val onNBAClick : (ItemNextBestAction.NextBestAction) -> Unit
) : ListAdapter<ItemNextBestAction, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Layout ids double as view types, so onCreateViewHolder can switch on them directly; the when
     * is exhaustive over the sealed class.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ItemNextBestAction.NextBestAction -> R.layout.card_item
            is ItemNextBestAction.Loading -> R.layout.card
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast is safe only because the holder type was chosen from the same item's view type.
        when (holder) {
            is NextBestActionViewHolder -> holder.bind(getItem(position) as ItemNextBestAction.NextBestAction, onNBAClick)
            is LoadingViewHolder -> holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.card_item -> {
                val binding = CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NextBestActionViewHolder(binding)
            }
            R.layout.card -> {
                val binding = CardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LoadingViewHolder(binding)
            }
            else -> {
                // Reached only if a view type outside the two layouts is passed in.
                error("unknown viewType $viewType")
            }
        }
    }

    class LoadingViewHolder(
        private val binding: CardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Check if the current device has a small screen (less than 350dp)
         *
         * @return True if the screen is considered small, false otherwise.
         */
        private fun isSmallScreen(): Boolean {
            val screenWidthDp = binding.root.resources.configuration.smallestScreenWidthDp
            return screenWidthDp < 350
        }

        /**
         * Derived sizes are computed once per holder, at construction, from the screen width at
         * that time.
         */
        private val margin = dpToPx(if (isSmallScreen()) 8 else 12)

        // Width of a placeholder when two share the row
        private val itemWidth = (
            binding.root.context.getScreenWidth()
                - margin
                - dpToPx(20) * 2
                - dpToPx(16) * 2
            ) / 2

        fun bind() {
            binding.cardView.layoutParams.width = itemWidth
            binding.cardView.startPulseAnimation()
        }
    }

    class NextBestActionViewHolder(
        private val binding : CardItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Check if the current device has a small screen (less than 350dp)
         *
         * @return True if the screen is considered small, false otherwise.
         */
        private fun isSmallScreen(): Boolean {
            val screenWidthDp = binding.root.resources.configuration.smallestScreenWidthDp
            return screenWidthDp < 350
        }

        private val margin = dpToPx(if (isSmallScreen()) 8 else 12)

        // Width of a card when two cards share the row
        private val cardWidth = (
            binding.root.context.getScreenWidth()
            - margin
            - dpToPx(20) * 2
            - dpToPx(16) * 2
            ) / 2

        /**
         * Width of a tile when several tiles are shown.
         *
         * The fractional ratio leaves the next tile partially visible.
         */
        private val ratio = if (isSmallScreen()) 2.2 else 2.4
        /**
         * E.g. 1080px at 3x density on a normal screen: (1080 - 72 - 60 - 48) / 2.4 = 375px.
         */
        private val tileWidth = ((
            binding.root.context.getScreenWidth()
                - (margin + margin)
                - dpToPx(20)
                - dpToPx(16)
                )
            / ratio
                ).toInt()

        //Initialize the language for the ViewHolder when it's actually used
        private val language: AppLanguage by lazy {
            binding.root.context.appLanguage
        }

        fun bind(item: ItemNextBestAction.NextBestAction, onNBAClick: (ItemNextBestAction.NextBestAction) -> Unit) {

            // A local copy lets the with block use a stable reference to the holder's binding.
            val binding  = this.binding // Use a local variable for the binding object
            with(binding) {
                // Set cardBackgroundColor
                item.backgroundColorHex.parseColorOrNull(ContextCompat.getColor(content.context, R.color.charcoal))?.let{
                    content.setCardBackgroundColor(it)
                }

                // Width is set on every bind because recycled holders may have held the other kind
                // of card.
                content.layoutParams.width = if (item.hasMultiTiles) tileWidth else cardWidth

                // image
                imageNextBestAction.loadImage(
                    url = item.imageUrl,
                    errorImageResourceId = R.drawable.ic_next_best_action_map,
                    enableCrossfade = false,
                    diskCacheStrategy = DiskCacheStrategy.DATA
                )

                //subtitle
                subtitle.text = item.description?.getLocalizedText(language).orEmpty()

                title.apply{
                    visibility =  if(item.hasRewardsLabel) View.VISIBLE else View.GONE
                    // toString on a null rewardsLabel gives the text "null"; the view is hidden
                    // unless hasRewardsLabel is set.
                    text = item.rewardsLabel.toString()
                }
                // Clicks within 800 ms of the last one are dropped, so a fast double tap fires
                // onNBAClick once.
                root.setOnClickListener(object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        onNBAClick(item)
                    }
                })
            }
        }
    }

    companion object {
        /**
         * DIFF_CALLBACK is a callback class that defines how this adapter handles changes to its data.
         *
         * It provides methods to determine whether two items in the list are the same and whether their contents are the same.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ItemNextBestAction>() {

            // Cards are matched by cardId, so two cards with equal descriptions stay distinct items.
            override fun areItemsTheSame(oldItem: ItemNextBestAction, newItem: ItemNextBestAction): Boolean {
                return if (oldItem is ItemNextBestAction.NextBestAction && newItem is ItemNextBestAction.NextBestAction) {
                    oldItem.cardId == newItem.cardId
                } else if (oldItem is ItemNextBestAction.Loading && newItem is ItemNextBestAction.Loading) {
                    true // All Loading items are the same
                } else {
                    false // Items are of different types, hence not the same
                }
            }

            // Always false, so every matched item is rebound on each list submission.
            override fun areContentsTheSame(oldItem: ItemNextBestAction, newItem: ItemNextBestAction): Boolean {
                return false
            }
        }
    }
}
