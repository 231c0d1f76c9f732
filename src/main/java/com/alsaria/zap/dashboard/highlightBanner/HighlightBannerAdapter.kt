/*
 * Shows highlight banners in a RecyclerView, one card per HighlightBannerContent, with its image
 * loaded through Glide. Video banners also get an overlay and a play icon, and a duration label
 * appears when a duration is present. A tap on a card goes through a debounced listener to the
 * callback given to the adapter. ListAdapter diffs each submitted list with diffCallback: it
 * matches items by topic and rebinds an item when any field differs.
 */
package com.alsaria.zap.dashboard.highlightBanner

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.alsaria.zap.R
import com.alsaria.zap.model.launchdarkly.HighlightBannerContent
import app.ui.binding.HighlightBannerItemBinding
import app.ui.DebouncedClickListener
import ui.loadImage

/**
 * The click callback is stored once here and passed into each view holder that onCreateViewHolder
 * builds.
 */
class HighlightBannerAdapter(
    private val onHighlightBannerClicked: (HighlightBannerContent) -> Unit,
) : ListAdapter<HighlightBannerContent, HighlightBannerAdapter.HighlightBannerViewHolder>(diffCallback) {
    class HighlightBannerViewHolder(
        val binding: HighlightBannerItemBinding,
        private val onHighlightBannerClicked: (HighlightBannerContent) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holders are recycled, so visibility, text and click listener are set on every bind, both
         * on and off; otherwise state left over from an earlier banner would remain visible.
         */
        fun bind(highlightBannerContent: HighlightBannerContent) {
            binding.viewOverlayVideo.isVisible = highlightBannerContent.isVideo
            binding.imagePlay.isVisible = highlightBannerContent.isVideo
            binding.imageMedia.loadImage(
                url = highlightBannerContent.imageUrl,
                errorImageResourceId = R.drawable.image_error,
                diskCacheStrategy = DiskCacheStrategy.DATA,
                listener = object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Returning false leaves the failure to Glide, which then shows the
                        // image_error drawable passed as errorImageResourceId.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // The drawable is set here directly, so Glide is told the target needs no update
                        binding.imageMedia.setImageDrawable(resource)
                        return true
                    }
                },
            )
            // Hides the label when the duration is null, empty or only whitespace. The text is
            // still assigned on the next line, so a null duration also clears the text left from
            // the previous item.
            binding.textView.isGone = highlightBannerContent.mediaDuration.isNullOrBlank()
            binding.textView.text = highlightBannerContent.mediaDuration
            // Each bind installs a new listener, which replaces the old one, so a tap always
            // reports the banner currently bound to this holder.
            binding.cardRoot.setOnClickListener(
                object : DebouncedClickListener(800) {
                    override fun onDebouncedClick(view: View) {
                        onHighlightBannerClicked(highlightBannerContent)
                    }
                },
            )
        }
    }

    override fun onBindViewHolder(holder: HighlightBannerViewHolder, position: Int) = holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HighlightBannerViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = HighlightBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HighlightBannerViewHolder(binding, onHighlightBannerClicked)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<HighlightBannerContent>() {
            // Identity is the topic alone, so a banner whose other fields change under the same
            // topic is updated in place rather than removed and inserted.
            override fun areItemsTheSame(
                oldItem: HighlightBannerContent,
                newItem: HighlightBannerContent,
            ): Boolean = oldItem.topic == newItem.topic

            // Uses HighlightBannerContent's equals, so any field difference counts as changed
            // content and triggers a rebind.
            override fun areContentsTheSame(
                oldItem: HighlightBannerContent,
                newItem: HighlightBannerContent,
            ): Boolean = oldItem == newItem
        }
    }
}
