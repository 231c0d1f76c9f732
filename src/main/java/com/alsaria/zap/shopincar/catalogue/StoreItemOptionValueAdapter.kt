/*
 * Lists the values of one option as radio rows and passes the tapped value up through
 * onOptionSelected. The checked state comes only from each value's selected flag, and the adapter
 * keeps no selection of its own. The owner must therefore submit a new list with updated flags for
 * the radio to move.
 */
package com.alsaria.zap.shopincar.catalogue

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioButtonBinding
import app.ui.DebouncedClickListener
import my.setel.client.model.stores.CatalogueItemOptionValue

internal class StoreItemOptionValueAdapter(private val onOptionSelected: (CatalogueItemOptionValue) -> Unit) :
    ListAdapter<CatalogueItemOptionValue, StoreItemOptionValueAdapter.OptionValueViewHolder>(diffCallback) {
    override fun onBindViewHolder(holder: OptionValueViewHolder, position: Int) =
        holder.bind(getItem(position), onOptionSelected)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OptionValueViewHolder(
        RadioButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    class OptionValueViewHolder(private val binding: RadioButtonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            optionValue: CatalogueItemOptionValue, onOptionSelected: (CatalogueItemOptionValue) -> Unit
        ) = with(binding) {
            titleView.text = optionValue.display
            radioButton.isChecked = optionValue.selected
            // A new listener is set on each bind so that it captures the value now shown in this
            // reused holder; only onDebouncedClick forwards it, with 800L given to
            // DebouncedClickListener.
            root.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onOptionSelected.invoke(optionValue)
                }
            })
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CatalogueItemOptionValue>() {
            override fun areItemsTheSame(
                oldItem: CatalogueItemOptionValue, newItem: CatalogueItemOptionValue
            ) = oldItem.optionValueId == newItem.optionValueId

            override fun areContentsTheSame(
                oldItem: CatalogueItemOptionValue, newItem: CatalogueItemOptionValue
            ) = oldItem == newItem
        }
    }
}
