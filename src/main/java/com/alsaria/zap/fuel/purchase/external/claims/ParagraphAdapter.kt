/*
 * Shows numbered paragraphs in a RecyclerView, one row per ParagraphSimpleItem, with the number in
 * the title and the terms in the subtitle, where HtmlTextUtils turns links into tappable spans.
 * Link taps go to the optional onUrlClick given at construction. Rows are diffed through
 * ListAdapter, so a newly submitted list only rebinds rows whose content changed.
 */
package com.alsaria.zap.fuel.purchase.external.claims

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TwoTextBinding3
import app.ui.HtmlTextUtils

class ParagraphAdapter(
    private val onUrlClick: ((uriString: String) -> Unit)? = null,
) : ListAdapter<ParagraphSimpleItem, ParagraphAdapter.ParagraphViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: ParagraphViewHolder, position: Int) {
        holder.bind(getItem(position), onUrlClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParagraphViewHolder {
        val binding = TwoTextBinding3.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ParagraphViewHolder(binding)
    }

    companion object {
        /**
         * Rows match by number alone, so a paragraph inserted at the front keeps "1." as the same
         * row with changed terms and adds a new last number.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ParagraphSimpleItem>() {
            override fun areItemsTheSame(
                oldItem: ParagraphSimpleItem,
                newItem: ParagraphSimpleItem,
            ) = oldItem.no == newItem.no

            override fun areContentsTheSame(
                oldItem: ParagraphSimpleItem,
                newItem: ParagraphSimpleItem,
            ) = oldItem == newItem
        }
    }

    class ParagraphViewHolder(private val binding: TwoTextBinding3) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ParagraphSimpleItem, onUrlClick: ((uriString: String) -> Unit)?) {
            item.run {
                binding.titleText.text = no
                // Each tapped link's URI string is handed to openUrl.
                HtmlTextUtils.setClickableLinks(binding.subtitleText, terms) { openUrl(onUrlClick, it) }
            }
        }

        private fun openUrl(onUrlClick: ((uriString: String) -> Unit)?, uriString: String) {
            // Without a callback, a tap does nothing.
            onUrlClick?.invoke(uriString)
        }
    }
}
