/*
 * Shows each badge group as a card: the footer, subtitle and action title come from the group, and
 * a nested BadgesGalleryAdapter lists its badges. Badge taps go up through onBadgeClick. Action
 * taps go to the group's own onActionClick with the action link, debounced at 800 ms. Diffing
 * treats groups with equal names as the same item and redraws a group when any of its fields
 * differ.
 */
package com.alsaria.zap.badges.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardListBinding
import app.ui.DebouncedClickListener

internal class BadgeGroupGalleryAdapter(
    private val onBadgeClick: (Badge) -> Unit,
) :
    ListAdapter<BadgeGroup, BadgeGroupGalleryAdapter.BadgeGroupViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeGroupViewHolder {
        val binding =
            CardListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BadgeGroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BadgeGroupViewHolder, position: Int) {
        holder.bind(getItem(position), onBadgeClick)
    }

    class BadgeGroupViewHolder(private val binding: CardListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BadgeGroup, onBadgeClick: (Badge) -> Unit) {
            binding.footerText.setText(item.name)
            binding.subtitleText.apply {
                setText(item.description)
                // The subtitle is hidden when the description is null, empty or whitespace only.
                isVisible = item.description.isNullOrBlank().not()
            }
            binding.titleText.apply {
                setText(item.action?.title)
                // The title is shown only when action exists and isValid returns true; a null
                // action hides it.
                isVisible = item.action?.isValid() == true
                // A click listener is attached only when the action has a link.
                item.action?.link?.let {
                    setOnClickListener(object : DebouncedClickListener(800) {
                        override fun onDebouncedClick(v: View) {
                            item.onActionClick(it)
                        }
                    })
                }
            }
            // Each bind makes a new nested adapter, so the inner list is rebuilt from item.badges
            // rather than diffed against the previously bound group.
            BadgesGalleryAdapter(onBadgeClick = { onBadgeClick(it) }).apply {
                binding.list.adapter = this
                submitList(item.badges)
            }
        }
    }

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<BadgeGroup>() {
                // The name serves as the group's identity, so two groups sharing a name look to
                // DiffUtil like one item.
                override fun areItemsTheSame(oldItem: BadgeGroup, newItem: BadgeGroup) =
                    oldItem.name == newItem.name

                override fun areContentsTheSame(oldItem: BadgeGroup, newItem: BadgeGroup) =
                    oldItem == newItem
            }
    }
}
