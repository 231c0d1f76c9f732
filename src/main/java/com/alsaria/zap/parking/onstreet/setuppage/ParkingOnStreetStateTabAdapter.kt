/*
 * Shows region tabs as a RecyclerView list of checkable items. The selected tab is drawn bold in a
 * fixed color, other tabs in the theme's primary text color, and a dot marks tabs with new
 * locations. Tapping a tab's text calls onSelectTab with that tab, and submitted lists are diffed
 * with COMPARATOR.
 */
package com.alsaria.zap.parking.onstreet.setuppage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import databinding.CheckableItemBinding
import theme.resolveColor

internal class ParkingOnStreetStateTabAdapter(
    private val onSelectTab: (RegionTab) -> Unit,
) : ListAdapter<RegionTab, ParkingOnStreetStateTabAdapter.StateTabViewHolder>(COMPARATOR) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): StateTabViewHolder {
        return StateTabViewHolder(CheckableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(
        holder: StateTabViewHolder,
        position: Int,
    ) {
        holder.bind(getItem(position))
    }

    inner class StateTabViewHolder(private val binding: CheckableItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(regionTab: RegionTab) {
            binding.checkableLayout.isSelected = regionTab.isSelected
            binding.textView.text = regionTab.region
            binding.iconNewLocationsDot.isVisible = regionTab.hasNewLocationOnboarded
            // Reads back the state just set, so the style follows regionTab.isSelected. Both
            // branches set color and typeface, so a recycled holder never keeps another tab's
            // style.
            if (binding.checkableLayout.isSelected) {
                val typeface = ResourcesCompat.getFont(binding.root.context, R.font.lato_bold)
                binding.textView.setTextColor(ContextCompat.getColor(binding.root.context, R.color.notebook))
                binding.textView.typeface = typeface
            } else {
                val typeface = ResourcesCompat.getFont(binding.root.context, R.font.lato_normal)
                binding.textView.setTextColor(binding.textView.resolveColor(R.attr.textPrimary))
                binding.textView.typeface = typeface
            }
            // Only the text view takes clicks, not the whole checkable layout.
            binding.textView.setOnClickListener {
                onTabClicked(regionTab, it)
            }
        }

        private fun onTabClicked(
            tab: RegionTab,
            view: View,
        ) {
            onSelectTab(tab)
        }
    }

    companion object {
        val COMPARATOR =
            object : DiffUtil.ItemCallback<RegionTab>() {
                override fun areItemsTheSame(
                    oldItem: RegionTab,
                    newItem: RegionTab,
                ): Boolean {
                    // Items count as the same only when fully equal, so a tab whose selection or
                    // dot flag changes is handled as a different item rather than an updated one.
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: RegionTab,
                    newItem: RegionTab,
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
