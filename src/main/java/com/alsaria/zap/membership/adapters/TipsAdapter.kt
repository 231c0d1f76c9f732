/*
 * Shows MembershipTips as cards in a RecyclerView and passes the tip's url to the supplied onClick
 * when a card's action text is tapped. Every view holder receives the same onClick when it is
 * created and rewires the subtitle's listener on every bind. ListAdapter diffs list updates with
 * the callback below, which keys items by title.
 */
package com.alsaria.zap.membership.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.DebouncedClickListener
import databinding.CardItemBinding
import ui.loadImage
import membership.tier.MembershipTips

class TipsAdapter(private val onClick: (String) -> Unit) :
    ListAdapter<MembershipTips, TipsAdapter.TipsViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: TipsViewHolder, position: Int) =
        holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipsViewHolder {
        val binding = CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TipsViewHolder(binding, onClick)
    }

    class TipsViewHolder(
        private val binding: CardItemBinding,
        private val onClick: (String) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MembershipTips) {
            binding.run {
                imageContent.loadImage(item.imageUrl)
                title.text = item.title
                subtitle.text = item.actionText

                // Clearing first matters because holders are recycled. Without it, a tip with no
                // url would keep the previous tip's listener and send that tip's url.
                subtitle.setOnClickListener(null)
                // Only tips with a url get a listener. It is built with 800L and calls onClick
                // with this url.
                item.url?.let { url ->
                    subtitle.setOnClickListener(object : DebouncedClickListener(800L) {
                        override fun onDebouncedClick(view: View) = onClick(url)
                    })
                }
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = TipsDiffCallback()
    }

    private class TipsDiffCallback : DiffUtil.ItemCallback<MembershipTips>() {

        override fun areItemsTheSame(oldItem: MembershipTips, newItem: MembershipTips): Boolean {
            // Tips with equal titles count as the same item, even when their other fields differ.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: MembershipTips, newItem: MembershipTips): Boolean {
            return oldItem == newItem
        }
    }
}
