/*
 * Shows promotions and loading placeholders in a RecyclerView, and each kind has its own layout
 * and holder. getItemViewType returns a layout resource ID as the view type. onCreateViewHolder
 * maps that ID back to the matching holder, and onBindViewHolder picks the bind call by holder
 * type. ListAdapter diffs list updates off the main thread, using the companion's callback, which
 * matches promotions by id. Clicks on a promotion go to the callback passed to the constructor.
 */
package com.alsaria.zap.dashboard.promotion

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.getLocalizedText
import databinding.CardDetailsBinding
import app.ui.binding.MarketingBannerBinding
import ui.startPulseAnimation

class PromotionAdapter(
    private val onPromotionClicked: (ItemPromotion.Promotion) -> Unit,
) : ListAdapter<ItemPromotion, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Reads the list most recently submitted, and an index outside it throws.
     */
    fun getItemAt(position: Int): ItemPromotion {
        return currentList[position]
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The when needs no else branch because the sealed class has exactly these two subtypes.
        return when (item) {
            is ItemPromotion.Promotion -> R.layout.view_item_promotion
            ItemPromotion.Loading -> R.layout.card_details
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PromotionViewHolder) {
            // The cast holds because only Promotion items get the promotion view type, and
            // therefore this holder.
            val promotion = getItem(position) as ItemPromotion.Promotion
            holder.bind(promotion)
        } else if (holder is LoadingViewHolder) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.view_item_promotion -> {
                PromotionViewHolder(
                    binding = MarketingBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    onPromotionClicked = onPromotionClicked,
                )
            }
            R.layout.card_details -> {
                LoadingViewHolder(CardDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> error("unknown viewType $viewType")
        }
    }

    class PromotionViewHolder(
        private val binding: MarketingBannerBinding,
        private val onPromotionClicked: (ItemPromotion.Promotion) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Read from the context once per holder, on first bind, and reused for every later bind of
         * that holder.
         */
        private val appLanguage by lazy { binding.root.context.appLanguage }

        private fun onPromotionClick(promotion: ItemPromotion.Promotion, view: View) {
            onPromotionClicked(promotion)
        }

        fun bind(promotion: ItemPromotion.Promotion) {
            binding.banner.apply {
                loadMedia(promotion.imageUrl?.getLocalizedText(appLanguage), R.drawable.ic_gradient_placeholder)
                setDescriptionLines(2)
                description = promotion.description?.getLocalizedText(appLanguage)
                action = context.getString(R.string.shared_promo_view_promotion)
                // Set again on every bind so that a recycled holder reports the promotion it now
                // shows, not an earlier one.
                setOnContentClickListener { view ->
                    onPromotionClick(promotion, view)
                }
            }
        }
    }

    class LoadingViewHolder(
        private val binding: CardDetailsBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.root.startPulseAnimation()
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ItemPromotion>() {
            // Two promotions whose ids are both null count as the same item, and a promotion never
            // matches Loading.
            override fun areItemsTheSame(oldItem: ItemPromotion, newItem: ItemPromotion): Boolean {
                return if (oldItem is ItemPromotion.Promotion && newItem is ItemPromotion.Promotion) {
                    oldItem.id == newItem.id
                } else if (oldItem is ItemPromotion.Loading && newItem is ItemPromotion.Loading) {
                    oldItem == newItem
                } else {
                    false
                }
            }

            override fun areContentsTheSame(oldItem: ItemPromotion, newItem: ItemPromotion): Boolean {
                // Data class equality compares every field, so any changed text, URL or priority
                // triggers a rebind.
                return oldItem == newItem
            }
        }
    }
}
