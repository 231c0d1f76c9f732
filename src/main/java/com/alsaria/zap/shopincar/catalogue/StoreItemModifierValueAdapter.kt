/*
 * Lists the values of one modifier as rows with either a check box or a radio button, chosen once
 * for the whole list from the condition and quantity rule. The number of values already selected
 * decides, through canSelectMore, whether each row is enabled and whether its click is passed on.
 * The adapter never changes a value's selected flag itself: a click only calls the callback, so
 * new state shows up only when a fresh list is submitted.
 */
package com.alsaria.zap.shopincar.catalogue

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.utils.PrefixFormat
import app.ui.binding.CheckableRowBinding
import my.setel.client.model.stores.CatalogueItemModifierValue
import my.setel.client.model.stores.ItemQuantityRule
import my.setel.client.model.stores.StoreItemOptionConditionEnum
import app.ui.DebouncedClickListener

class StoreItemModifierValueAdapter(
    private val condition: StoreItemOptionConditionEnum,
    private val quantityRule: ItemQuantityRule,
    private val onModifierValueSelected: (CatalogueItemModifierValue) -> Unit
) : ListAdapter<CatalogueItemModifierValue, StoreItemModifierValueAdapter.ValueViewHolder>(
    DIFF_CALLBACK
) {

    // Check boxes for multi-choice or optional modifiers, radio buttons otherwise
    private val isCheckBoxMode
        get() = quantityRule.max > 1 || condition == StoreItemOptionConditionEnum.OPTIONAL

    /**
     * True in radio mode whatever the count. In check box mode it is true only while fewer than
     * max values are selected; for example, max 2 with 2 selected gives false.
     */
    private val canSelectMore: Boolean
        get() = currentList.count { it.selected } < quantityRule.max || !isCheckBoxMode

    override fun onBindViewHolder(holder: ValueViewHolder, position: Int) {
        holder.bind(getItem(position), isCheckBoxMode, canSelectMore, onModifierValueSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValueViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ValueViewHolder(CheckableRowBinding.inflate(inflater, parent, false))
    }

    class ValueViewHolder(
        private val binding: CheckableRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            modifierValue: CatalogueItemModifierValue,
            isCheckBox: Boolean,
            isSelectable: Boolean,
            onModifierValueSelected: (CatalogueItemModifierValue) -> Unit
        ) {
            with(binding) {
                titleText.text = modifierValue.optionName

                checkBox.visibility = if (isCheckBox) View.VISIBLE else View.GONE
                checkBox.isChecked = modifierValue.selected
                // At the limit, an unselected box is disabled but a selected one stays enabled so
                // it can be cleared. Radio rows are always enabled, because canSelectMore is true
                // in radio mode.
                checkBox.isEnabled = isSelectable || modifierValue.selected

                radioButton.visibility = if (isCheckBox) View.GONE else View.VISIBLE
                radioButton.isChecked = modifierValue.selected
                radioButton.isEnabled = isSelectable || !modifierValue.selected

                // The price text is cleared when there is no price, so a recycled row does not
                // show a previous value's price.
                subtitleText.text = modifierValue.optionPrice?.run {
                            subtitleText.resources.getString(
                                R.string.content_option_price,
                                this.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
                            )
                }

                root.setOnClickListener(object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        // Mirrors the enabled state: an unselected row at the limit ignores the
                        // tap, while a selected row still reports it.
                        if (!isSelectable && !modifierValue.selected) return
                        onModifierValueSelected(modifierValue)
                    }
                })
            }
        }
    }

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CatalogueItemModifierValue>() {
            override fun areItemsTheSame(
                oldItem: CatalogueItemModifierValue,
                newItem: CatalogueItemModifierValue
            ): Boolean {
                return oldItem.optionId == newItem.optionId
            }

            // Only the selected flag counts as a content change, so a value whose name or price
            // changes under the same optionId is not rebound.
            override fun areContentsTheSame(
                oldItem: CatalogueItemModifierValue,
                newItem: CatalogueItemModifierValue
            ): Boolean {
                return oldItem.selected == newItem.selected
            }
        }
    }
}
