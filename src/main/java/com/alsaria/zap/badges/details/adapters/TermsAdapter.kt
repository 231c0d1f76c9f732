/*
 * Shows numbered terms paragraphs. Each row puts the paragraph's no into titleText and hands its
 * terms text to HtmlTextUtils.setClickableLinks for subtitleText, with link taps routed to the
 * optional onUriClick callback. Rows are matched across updates by no and are redrawn when equals
 * reports a change.
 */
package com.alsaria.zap.badges.details.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TwoTextBinding3
import com.alsaria.zap.fuel.purchase.external.claims.ParagraphSimpleItem
import app.ui.HtmlTextUtils

/**
 * onUriClick defaults to null; in that case link taps still reach the wrapper lambda but do
 * nothing.
 */
class TermsAdapter(private val onUriClick: ((String) -> Unit)? = null) : ListAdapter<ParagraphSimpleItem, TermsAdapter.TermsViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: TermsViewHolder, position: Int) {
        holder.bind(getItem(position), onUriClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TermsViewHolder {
        val binding = TwoTextBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
        return TermsViewHolder(binding)
    }

    class TermsViewHolder(private val binding: TwoTextBinding3) : RecyclerView.ViewHolder(binding.root) {

        fun bind(paragraph: ParagraphSimpleItem, onUriClick: ((String) -> Unit)?) {
            binding.titleText.text = paragraph.no
            HtmlTextUtils.setClickableLinks(binding.subtitleText, paragraph.terms) { uriString -> onUriClick?.invoke(uriString) }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ParagraphSimpleItem>() {
            override fun areItemsTheSame(oldItem: ParagraphSimpleItem, newItem: ParagraphSimpleItem): Boolean {
                // Paragraphs that share a no are treated as the same row, so only their contents
                // are compared.
                return oldItem.no == newItem.no
            }

            override fun areContentsTheSame(oldItem: ParagraphSimpleItem, newItem: ParagraphSimpleItem): Boolean = oldItem == newItem
        }
    }
}
