/*
 * Hosts a nested grid of feature cards inside a settings row. One FeatureCardAdapter lives for the
 * holder's lifetime and receives each bound container's card list. Grid spacing is derived from
 * the layout manager's span count.
 */
package com.alsaria.zap.settings.more.v2.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import databinding.ItemSettingsFeatureCardsBinding
import ui.decoration.GridSpacingItemDecoration
import app.settings.SettingsFeatureCard
import app.settings.SettingsFeatureCardContainer

class SettingsFeatureCardsViewHolder(
    private val binding: ItemSettingsFeatureCardsBinding,
    onFeatureCardSelected: ((SettingsFeatureCard) -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once per holder and shared across binds; the selection callback may be null.
     */
    private val featureCardAdapter = FeatureCardAdapter(onFeatureCardSelected)

    fun bind(item: SettingsFeatureCardContainer) = with(binding.recyclerView) {
        // The spacing decoration is added only once per recycled view
        if (itemDecorationCount == 0) {
            // Throws if the inflated list does not use a GridLayoutManager, because its spanCount
            // is needed for the spacing.
            val layoutManager = layoutManager as GridLayoutManager
            val spacingDecoration = GridSpacingItemDecoration(
                context = context,
                spacing = context.resources.getDimension(R.dimen.spacing_6),
                gridSize = layoutManager.spanCount,
            )
            addItemDecoration(spacingDecoration)
        }
        adapter = featureCardAdapter
        featureCardAdapter.submitList(item.cards)
    }
}
