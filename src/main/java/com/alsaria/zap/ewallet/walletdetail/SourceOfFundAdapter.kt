/*
 * Shows a numbered list of localized texts in a RecyclerView, one message frame per item. Items
 * arrive through submitList and are diffed by equality. Each bound row is prefixed with its
 * adapter position plus one and rendered in the language read from the row's context.
 */
package com.alsaria.zap.ewallet.walletdetail

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.getLocalizedText
import app.ui.binding.MessageFrameBinding

internal class SourceOfFundAdapter :
    ListAdapter<MultilingualText, SourceOfFundAdapter.SourceOfFundViewHolder>(diffCallback) {

    class SourceOfFundViewHolder(private val binding: MessageFrameBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once, on this holder's first bind, and kept for the holder's whole lifetime.
         */
        private val language by lazy {
            binding.root.context.appLanguage
        }

        @SuppressLint("SetTextI18n")
        fun bind(description: MultilingualText) {
            // For position 0 this gives "1. " followed by the text; a null localized text leaves
            // just the prefix, such as "3. ".
            binding.messageText.text =
                "${bindingAdapterPosition + 1}. ${description.getLocalizedText(language).orEmpty()}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SourceOfFundViewHolder {
        return SourceOfFundViewHolder(MessageFrameBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: SourceOfFundViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        /**
         * A text counts as the same item and the same content only when equal, so an edited text
         * is treated as a removal plus an insertion.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<MultilingualText>() {
            override fun areItemsTheSame(oldItem: MultilingualText, newItem: MultilingualText): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: MultilingualText, newItem: MultilingualText): Boolean {
                return oldItem == newItem
            }
        }
    }
}
