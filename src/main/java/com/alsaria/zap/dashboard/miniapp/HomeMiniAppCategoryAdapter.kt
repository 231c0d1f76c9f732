/*
 * Displays a list of mini app categories, each with an optional header and its own nested grid of
 * tiles. Every category row owns a HomeMiniAppAdapter built with the shared onSelected callback,
 * so a tap on any tile reaches that one callback. Binding also passes the total category count,
 * which lets the header be hidden when there is only one category.
 */
package com.alsaria.zap.dashboard.miniapp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.alsaria.zap.utils.dpToPxFloat
import app.ui.binding.RecyclerTextBinding
import ui.decoration.GridSpacingItemDecoration

class HomeMiniAppCategoryAdapter(private val onSelected: (MiniAppListItem.MiniApp) -> Unit) :
    ListAdapter<MiniAppCategory, HomeMiniAppCategoryAdapter.CategoryViewHolder>(diffCallback) {

    class CategoryViewHolder(
        private val binding: RecyclerTextBinding,
        private val onSelected: (MiniAppListItem.MiniApp) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * One nested adapter per holder, reused when the holder is rebound to a different
         * category.
         */
        private val adapter = HomeMiniAppAdapter(onSelected)

        init {
            // 12 dp converted to pixels for the gaps in a four-column grid, matching the four
            // tiles per row sized in HomeMiniAppAdapter.
            val spacing = 12f.dpToPxFloat()
            val gridSpacingItemDecoration = GridSpacingItemDecoration(
                binding.root.context,
                spacing = spacing,
                gridSize = 4,
            )
            binding.recyclerView.apply {
                layoutManager = FlexboxLayoutManager(context).apply {
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.FLEX_START
                    // Wrapping lets the fixed-width tiles flow onto new rows instead of staying on
                    // one line.
                    flexWrap = FlexWrap.WRAP
                    alignItems = AlignItems.FLEX_START
                }
                // With no item animator, changes to the tile list appear without animation.
                itemAnimator = null
                adapter = this@CategoryViewHolder.adapter

                addItemDecoration(gridSpacingItemDecoration)
            }
        }

        fun bind(miniAppCategory: MiniAppCategory, totalCategory: Int) {
            binding.emptyView.apply {
                this.text = miniAppCategory.categoryName
                // Don't show category header if only 1 category or it's "others"
                val shouldVisible =
                    totalCategory != 1 && !miniAppCategory.categoryName.orEmpty().contains("others")
                this.isVisible = shouldVisible
            }
            // submitList diffs against this holder's previous list, which may belong to another
            // category if the holder was recycled.
            adapter.submitList(miniAppCategory.tiles)
        }
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // itemCount is the size of the current category list; for example, a single category
        // passes 1, which hides its header.
        holder.bind(getItem(position), itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding =
            RecyclerTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding, onSelected)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<MiniAppCategory>() {
            override fun areItemsTheSame(
                oldItem: MiniAppCategory,
                newItem: MiniAppCategory
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: MiniAppCategory,
                newItem: MiniAppCategory
            ): Boolean {
                return oldItem.categoryKey == newItem.categoryKey
            }
        }
    }
}
