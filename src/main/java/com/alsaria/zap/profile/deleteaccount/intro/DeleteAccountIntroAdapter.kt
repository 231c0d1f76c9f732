/*
 * Shows a list of text items, one row per string, and passes any link tapped inside a row back to
 * the constructor's listener. The list is supplied from outside through ListAdapter, which diffs
 * each new list against the old one with the string-equality callback below.
 */
package com.alsaria.zap.profile.deleteaccount.intro

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.databinding.DeleteAccountIntroItemBinding
import app.ui.HtmlTextUtils

class DeleteAccountIntroAdapter(
    private val listener: (String) -> Unit
) : ListAdapter<String, DeleteAccountIntroAdapter.ViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every holder gets the same listener on each bind, so link taps from any row reach one
        // callback.
        holder.bind(getItem(position), listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DeleteAccountIntroItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(
        private val binding: DeleteAccountIntroItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String, listener: (String) -> Unit) {
            HtmlTextUtils.setClickableLinks(binding.itemText, item, listener)
        }
    }

    companion object {
        /**
         * Items have no separate id, so both identity and contents reduce to string equality. An
         * edited string is treated as one removal plus one insertion, not as a change.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }
        }
    }
}
