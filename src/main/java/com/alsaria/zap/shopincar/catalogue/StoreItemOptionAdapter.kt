/*
 * Shows each catalogue item option as a titled row holding its own nested list of radio-style
 * values, and turns a tap on a value into a callback plus a local reselection. The outer
 * ListAdapter binds one OptionViewHolder per option, and each bind builds a fresh
 * StoreItemOptionValueAdapter whose click lambda routes back into updateSelection on the same
 * holder. The selection lives only in the list submitted to the nested adapter, not in the option
 * passed to bind, so rebinding the row shows the flags carried by itemOption.values again.
 */
package com.alsaria.zap.shopincar.catalogue

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.utils.conditionLabelRes
import databinding.RecyclerListBinding
import my.setel.client.model.stores.CatalogueItemOption
import my.setel.client.model.stores.CatalogueItemOptionValue
import my.setel.client.model.stores.StoreItemOptionConditionEnum

internal class StoreItemOptionAdapter(private val onOptionSelected: (CatalogueItemOption, CatalogueItemOptionValue) -> Unit) :
    ListAdapter<CatalogueItemOption, StoreItemOptionAdapter.OptionViewHolder>(diffCallback) {
    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) =
        holder.bind(getItem(position), onOptionSelected)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OptionViewHolder(
        RecyclerListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    internal class OptionViewHolder(private val binding: RecyclerListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Each outer holder has its own pool, kept across rebinds of that holder and handed to the
        // nested RecyclerView so its radio rows can be reused.
        private val sharedPool = RecyclerView.RecycledViewPool()
        private lateinit var storeItemOptionValueAdapter: StoreItemOptionValueAdapter

        fun bind(
            itemOption: CatalogueItemOption, onOptionSelected: (CatalogueItemOption, CatalogueItemOptionValue) -> Unit
        ) = with(binding) {
            subtitleText.text = itemOption.displayName
            // The title uses quantity 1 and the REQUIRED condition label for every option,
            // whatever the option's own data says.
            titleText.text = titleText.resources.getQuantityString(
                R.plurals.catalogue_item_options_title, 1, 1, titleText.resources.getString(
                    StoreItemOptionConditionEnum.REQUIRED.conditionLabelRes()
                )
            )
            // This is reassigned on every bind, which is why the field is lateinit;
            // updateSelection reads it through the holder to reach the adapter currently attached.
            storeItemOptionValueAdapter = StoreItemOptionValueAdapter {
                updateSelection(onOptionSelected, itemOption, this@OptionViewHolder, it)
            }
            storeItemOptionValueAdapter.submitList(itemOption.values)
            recyclerView.run {
                setLayoutManager(LinearLayoutManager(getContext()))
                setRecycledViewPool(sharedPool)
                adapter = storeItemOptionValueAdapter
            }
        }

        // Reports the choice, then shows the chosen value as the only selected one
        private fun updateSelection(
            onOptionSelected: (CatalogueItemOption, CatalogueItemOptionValue) -> Unit,
            option: CatalogueItemOption,
            holder: OptionViewHolder,
            selectedValue: CatalogueItemOptionValue
        ) {
            onOptionSelected.invoke(option, selectedValue)
            // The list is rebuilt from option.values each time, so only values whose optionValueId
            // equals the tapped one get selected = true. For example, values a, b and c with b
            // tapped give false, true, false. A null list submits null and empties the nested
            // list.
            holder.storeItemOptionValueAdapter.submitList(option.values?.map { value -> value.copy(selected = value.optionValueId == selectedValue.optionValueId) })
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CatalogueItemOption>() {
            override fun areItemsTheSame(
                oldItem: CatalogueItemOption, newItem: CatalogueItemOption
            ) = oldItem.optionId == newItem.optionId

            override fun areContentsTheSame(
                oldItem: CatalogueItemOption, newItem: CatalogueItemOption
            ) = oldItem == newItem
        }
    }
}
