/*
 * Shows content cards as rounded images in a list, each loading the image for the app's language
 * and passing taps to the supplied callback. The adapter inflates one image row per card, the
 * holder's bind picks the image URL and attaches the click listener, and list updates are diffed
 * by plain equality.
 */
package com.alsaria.zap.shopincar.catalogue

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.alsaria.zap.R
import app.ui.binding.ImageItemBinding
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.toLanguageEnum
import app.ui.DebouncedClickListener
import my.setel.client.model.stores.ContentCard

internal class ContentCardAdapter(
    private val onCardClicked: (ContentCard) -> Unit,
) : ListAdapter<ContentCard, ContentCardAdapter.ContentCardViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentCardViewHolder =
        ContentCardViewHolder(ImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ContentCardViewHolder, position: Int) {
        holder.bind(getItem(position), onCardClicked)
    }

    class ContentCardViewHolder(private val binding: ImageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Resolved from the row's context the first time it is read and then kept for the holder's
         * life, so a recycled holder goes on using the language it first saw.
         */
        val appLanguage: AppLanguage by lazy { binding.root.context.appLanguage }

        fun bind(card: ContentCard, onCardClicked: (ContentCard) -> Unit) {
            // The URL depends on the language enum, so the same card can show a different image
            // per language; the placeholder is shown until Glide finishes loading.
            val url = card.getImageUrl(appLanguage.toLanguageEnum())
            Glide.with(itemView.context)
                .load(url)
                .placeholder(R.drawable.bg_banner)
                .transform(RoundedCorners(dpToPx(8)))
                .into(binding.image)

            // Each bind sets a new listener over the old one, so a recycled row always reports the
            // card it shows now, not the one it showed before.
            binding.image.setOnClickListener(object : DebouncedClickListener(800) {
                override fun onDebouncedClick(view: View) {
                    onCardClicked(card)
                }
            })
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ContentCard>() {
            // Both checks use full equality, so a card whose fields change is diffed as a removal
            // plus an insertion rather than an in-place update.
            override fun areItemsTheSame(oldItem: ContentCard, newItem: ContentCard): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: ContentCard, newItem: ContentCard): Boolean {
                return oldItem == newItem
            }
        }
    }
}
