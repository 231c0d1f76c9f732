/*
 * Shows a list of SettingsFeatureCard items as cards in a RecyclerView. ListAdapter diffs each
 * submitted list with diffCallback. onCreateViewHolder gives each holder its own
 * MaterialCardBinding. onBindViewHolder passes the item at a position to
 * FeatureCardViewHolder.bind, which fills the icon, background and caption and sends clicks to the
 * optional onSelected.
 */
package com.alsaria.zap.settings.more.v2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.getLocalizedText
import app.ui.binding.MaterialCardBinding
import app.settings.SettingsFeatureCard
import app.ui.DebouncedClickListener
import ui.loadImage
import ui.parseColorOrNull

class FeatureCardAdapter(
    private val onSelected: ((SettingsFeatureCard) -> Unit)? = null,
) : ListAdapter<SettingsFeatureCard, FeatureCardAdapter.FeatureCardViewHolder>(diffCallback) {
    override fun onBindViewHolder(holder: FeatureCardViewHolder, position: Int) {
        holder.bind(item = getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureCardViewHolder = FeatureCardViewHolder(
        binding = MaterialCardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        onSelected = onSelected,
    )

    class FeatureCardViewHolder(
        private val binding: MaterialCardBinding,
        private val onSelected: ((SettingsFeatureCard) -> Unit)?,
    ) : RecyclerView.ViewHolder(binding.root) {
        // Read from the view's context on the first bind, then reused for every later bind of this
        // holder.
        private val language by lazy { binding.root.context.appLanguage }

        fun bind(item: SettingsFeatureCard) = with(binding) {
            imageIcon.loadImage(item.imageUrl)
            val color = item.backgroundColor.parseColorOrNull(ContextCompat.getColor(card.context, R.color.bg_card))
            // The parsed colour is applied only when it is non-null; otherwise the card keeps the
            // background it already has.
            color?.let {
                card.setCardBackgroundColor(it)
            }
            caption.text = item.title?.getLocalizedText(appLanguage = language)

            // A new listener is set on every bind, so a click reports the item bound now, not one
            // this recycled holder showed earlier. The 800 goes to DebouncedClickListener
            // unchanged.
            root.setOnClickListener(
                object : DebouncedClickListener(800) {
                    override fun onDebouncedClick(view: View) {
                        onSelected?.invoke(item)
                    }
                },
            )
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<SettingsFeatureCard>() {
            // Two cards with equal titles count as the same item, and areContentsTheSame then uses
            // equals to decide whether the row is rebound.
            override fun areItemsTheSame(oldItem: SettingsFeatureCard, newItem: SettingsFeatureCard): Boolean {
                return oldItem.title == newItem.title
            }

            override fun areContentsTheSame(oldItem: SettingsFeatureCard, newItem: SettingsFeatureCard): Boolean {
                return oldItem == newItem
            }
        }
    }
}
