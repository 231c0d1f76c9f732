/*
 * Shows advertising banner contents as cards in a RecyclerView. Each card's image is loaded by
 * Glide from the URL localized for the app language, and the ads label is shown once loading ends.
 * The ListAdapter diffs each submitted list using the companion callback: it matches items by
 * topic and rebinds them when they are no longer equal. The optional selection callback is passed
 * from the adapter constructor to every view holder, and tapping a bound card calls it.
 */
package com.alsaria.zap.dashboard.advertisingBanner

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.alsaria.zap.R
import com.alsaria.zap.model.launchdarkly.AdvertisingBannerSettings.AdvertisingBannerContent
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.getLocalizedText
import databinding.CardItemBinding
import app.ui.DebouncedClickListener

class AdvertisingBannerAdapter(private val onBannerSelected: ((AdvertisingBannerContent) -> Unit)? = null) :
    ListAdapter<AdvertisingBannerContent, AdvertisingBannerAdapter.BannerViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return BannerViewHolder(binding, onBannerSelected)
    }

    class BannerViewHolder(private val binding: CardItemBinding, private val onBannerSelected: ((AdvertisingBannerContent) -> Unit)?) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(playlist: AdvertisingBannerContent) {
            val context = binding.root.context

            // The placeholder shows while loading. The fallback shows when the localized URL is
            // null, which includes the case where imageUrl itself is null.
            Glide.with(context)
                .load(playlist.imageUrl?.getLocalizedText(context.appLanguage))
                .placeholder(R.drawable.shape_loading_placeholder)
                .fallback(R.drawable.shape_image_placeholder)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // The label is set only after the request ends, and it is visible only
                        // when showAdsLogo is exactly true, so a null value hides it.
                        binding.textAdsLogo.isVisible = playlist.showAdsLogo == true
                        // Returning false lets Glide continue its own failure handling for the
                        // image view.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        binding.textAdsLogo.isVisible = playlist.showAdsLogo == true
                        // Returning false lets Glide put the loaded drawable into the image view
                        // itself.
                        return false
                    }
                })
                .into(binding.imageView)

            // setOnClickListener replaces the listener from an earlier bind, so a recycled holder
            // reports the banner it was bound to last.
            binding.root.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    // When the adapter was built without a callback, a tap does nothing.
                    onBannerSelected?.invoke(playlist)
                }
            })
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<AdvertisingBannerContent>() {
            override fun areItemsTheSame(oldItem: AdvertisingBannerContent, newItem: AdvertisingBannerContent): Boolean {
                // Topic is the identity key, so a banner whose topic changes is diffed as a
                // removal plus an insertion rather than an in-place update.
                return oldItem.topic == newItem.topic
            }

            override fun areContentsTheSame(oldItem: AdvertisingBannerContent, newItem: AdvertisingBannerContent): Boolean {
                // Compares with AdvertisingBannerContent equals; any inequality makes the list
                // rebind that item.
                return oldItem == newItem
            }
        }
    }
}
