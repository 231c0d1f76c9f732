/*
 * Renders TierPrivilege items in a RecyclerView with one of two row layouts, picked per item by
 * its isTierPrivilegeV2 flag. The layout resource id is the view type, so getItemViewType and
 * onCreateViewHolder must use the same ids. onBindViewHolder then dispatches by holder class.
 * ListAdapter diffs each new list against the old one with the shared callback below.
 */
package com.alsaria.zap.membership.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConstraintItemBinding2
import app.ui.binding.ItemCardBinding
import ui.loadImage
import com.alsaria.zap.R
import com.alsaria.zap.membership.GradientOvalDrawable
import membership.tier.TierPrivilege

class PrivilegesAdapter : ListAdapter<TierPrivilege, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Items flagged true get the card layout and false gets the constraint layout.
     * onCreateViewHolder maps each id back to its holder, and any other id throws there.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).isTierPrivilegeV2) {
            true -> R.layout.item_card
            false -> R.layout.item_constraint
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GradientViewHolder -> holder.bind(getItem(position))
            is SolidViewHolder -> holder.bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_constraint -> {
                val binding = ConstraintItemBinding2.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                GradientViewHolder(binding)
            }
            R.layout.item_card -> {
                val binding = ItemCardBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                SolidViewHolder(binding)
            }
            else -> throw IllegalStateException("unknown viewType $viewType")
        }
    }

    class GradientViewHolder(private val binding: ConstraintItemBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TierPrivilege) {
            binding.run {
                subtitleText.text = item.title
                // The first gradient entry starts the oval's gradient and the last ends it, so a
                // one-entry list gives one flat color. An empty list makes first() throw
                // NoSuchElementException, and an unreadable color string makes parseColor throw
                // IllegalArgumentException.
                item.gradient?.let {
                    val backgroundColor =
                        Color.parseColor(it.first())
                    val progressColor =
                        Color.parseColor(it.last())
                    iconImage.background =
                        GradientOvalDrawable(backgroundColor, progressColor)
                }
                with(titleText) {
                    // The expiry row is hidden when the label is null, empty or only whitespace.
                    isVisible = !item.expiryLabel.isNullOrBlank()
                    text = item.expiryLabel
                }

            }
        }
    }

    class SolidViewHolder(private val binding: ItemCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TierPrivilege) {
            binding.run {
                subtitleText.text = item.title
                with(titleText) {
                    isVisible = !item.subtitle.isNullOrBlank()
                    text = item.subtitle
                }

                item.image?.let { imageContent.loadImage(it) }
                // parseColor throws IllegalArgumentException for a string it cannot read, so each
                // item's backgroundColor must be a valid color string.
                val backgroundColor = Color.parseColor(item.backgroundColor)
                container.setBackgroundColor(backgroundColor)

                // Text colors follow background brightness: relative luminance below 0.5 gets
                // white and light gray text, anything else gets black and dark gray. For example,
                // #333333 has luminance about 0.03, so it gets the light text.
                when (ColorUtils.calculateLuminance(backgroundColor) < 0.5) {
                    true -> {
                        subtitleText.setTextColor(Color.WHITE)
                        titleText.setTextColor(Color.LTGRAY)
                    }
                    false -> {
                        subtitleText.setTextColor(Color.BLACK)
                        titleText.setTextColor(Color.DKGRAY)
                    }
                }
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = PrivilegesDiffCallback()
    }

    private class PrivilegesDiffCallback : DiffUtil.ItemCallback<TierPrivilege>() {

        override fun areItemsTheSame(oldItem: TierPrivilege, newItem: TierPrivilege): Boolean {
            // Identity is the title alone, so two privileges with the same title are treated as
            // one item that moved or changed.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: TierPrivilege, newItem: TierPrivilege): Boolean {
            // Uses TierPrivilege's equals, so a row is rebound whenever it reports a difference
            // between items with the same title.
            return oldItem == newItem
        }
    }
}
