/*
 * Draws badges as circular tiles. A badge with no progress, 0 or 100 shows only its icon. Partial
 * progress shows the icon inside a progress ring, and an expired badge gets a different ring
 * colour and dimmed ring and icon. Each bind sets the visibility of every view it uses, so
 * recycled holders don't keep the previous badge's layout. Taps are debounced at 800 ms and pass
 * the bound badge to onBadgeClick. Diffing matches badges by id and redraws them when any field
 * differs.
 */
package com.alsaria.zap.badges.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CircularProgressImageBinding
import com.alsaria.zap.R
import app.ui.DebouncedClickListener
import ui.loadImage

class BadgesGalleryAdapter(private val onBadgeClick: (Badge) -> Unit) :
    ListAdapter<Badge, BadgesGalleryAdapter.BadgeViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeViewHolder {
        val binding = CircularProgressImageBinding.inflate(
            /* inflater = */ LayoutInflater.from(parent.context),
            /* parent = */ parent,
            /* attachToParent = */ false
        )
        return BadgeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BadgeViewHolder, position: Int) {
        holder.bind(getItem(position), onBadgeClick)
    }

    class BadgeViewHolder(private val binding: CircularProgressImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once from the freshly inflated ring, before any bind recolours it, so non-expired
         * badges can get the layout's colour back.
         */
        private val defaultRingColor = binding.progressRing.progressBarColor

        fun bind(item: Badge, onBadgeClick: (Badge) -> Unit) {
            // For example, 45 takes the ring branch, while null, 0 and 100 all show the plain icon
            // with no ring.
            if (item.progressPercent == null || item.progressPercent == 0 || item.progressPercent == 100) {
                binding.progressRing.isVisible = false
                binding.avatarImage.isVisible = false
                binding.firstImage.isVisible = true
                binding.firstImage.loadImage(
                    url = item.iconUrl,
                )
            } else {
                binding.progressRing.isVisible = true
                // With a maximum of 100 the percent is used directly as ring progress, so 45 fills
                // 45 of 100.
                binding.progressRing.progressMax = MAX_PROGRESS_PERCENTAGE
                binding.progressRing.progress = item.progressPercent.toFloat()
                // Expired badges get a different ring colour and 60% opacity. Other badges get the
                // original ring colour and full opacity back, since holders are recycled.
                if (item.isExpired) {
                    binding.progressRing.progressBarColor = ContextCompat.getColor(
                        binding.progressRing.context,
                        R.color.brand_wewak
                    )
                    binding.progressRing.alpha = 0.6f
                } else {
                    binding.progressRing.progressBarColor = defaultRingColor
                    binding.progressRing.alpha = 1f
                }
                // Made invisible rather than gone, so the plain icon keeps its space in the layout
                // while the ringed icon shows.
                binding.firstImage.isInvisible = true
                binding.avatarImage.isVisible = true
                binding.avatarImage.loadImage(
                    url = item.iconUrl,
                )
                binding.avatarImage.alpha = if (item.isExpired) 0.6f else 1f
            }
            binding.captionText.setText(item.title)
            // The second image marks submitted badges and is hidden otherwise.
            binding.secondImage.isVisible = item.isSubmitted
            // The listener is replaced on every bind, so a tap reports the badge currently bound,
            // not one from an earlier use of the holder.
            itemView.setOnClickListener(object : DebouncedClickListener(800) {
                override fun onDebouncedClick(v: View) {
                    onBadgeClick(item)
                }
            })
        }
    }

    companion object {
        private const val MAX_PROGRESS_PERCENTAGE = 100f

        private val diffCallback =
            object : DiffUtil.ItemCallback<Badge>() {
                // The id is the badge's identity for DiffUtil. Data-class equality then decides
                // whether its contents changed.
                override fun areItemsTheSame(oldItem: Badge, newItem: Badge) =
                    oldItem.id == newItem.id

                override fun areContentsTheSame(oldItem: Badge, newItem: Badge) =
                    oldItem == newItem
            }
    }
}
