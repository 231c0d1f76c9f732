/*
 * Renders each item modifier as a row with its name, a rule line saying how many values must or
 * may be chosen, and a nested list of the modifier's values. Binding builds a fresh
 * StoreItemModifierValueAdapter for the nested list from the modifier's condition and quantity
 * rule. It also wraps the selection callback so each chosen value is reported together with its
 * modifier. A modifier without a quantity rule falls back to a rule built from 0 and 1, and one
 * without a condition is treated as optional, both for the label and for the value list.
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
import my.setel.client.model.stores.CatalogueItemModifier
import my.setel.client.model.stores.CatalogueItemModifierValue
import my.setel.client.model.stores.ItemQuantityRule
import my.setel.client.model.stores.StoreItemOptionConditionEnum

class StoreItemModifierAdapter(
    private val onModifierSelected: (CatalogueItemModifier, CatalogueItemModifierValue) -> Unit
) : ListAdapter<CatalogueItemModifier, StoreItemModifierAdapter.ModifierViewHolder>(
    DIFF_CALLBACK
) {

    override fun onBindViewHolder(holder: ModifierViewHolder, position: Int) {
        holder.bind(getItem(position), onModifierSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModifierViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ModifierViewHolder(RecyclerListBinding.inflate(inflater, parent, false))
    }

    class ModifierViewHolder(
        private val binding: RecyclerListBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private lateinit var valueAdapter: StoreItemModifierValueAdapter

        /**
         * Created once per holder and attached to the nested list on every bind, so the nested
         * list keeps the same pool across rebinds of this holder.
         */
        private val recycledViewPool = RecyclerView.RecycledViewPool()

        private val defaultQuantity = ItemQuantityRule(0, 1)

        fun bind(
            itemModifier: CatalogueItemModifier,
            onModifierSelected: (CatalogueItemModifier, CatalogueItemModifierValue) -> Unit
        ) {
            val quantity = itemModifier.quantity ?: defaultQuantity
            binding.subtitleText.text = itemModifier.name

            with(binding.titleText) {
                val conditionText =
                    resources.getString(
                        (itemModifier.condition
                            ?: StoreItemOptionConditionEnum.OPTIONAL).conditionLabelRes()
                    )

                // When both bounds are set (for example max 3 and min 1), the min-max text is
                // used, with max passed before min. Otherwise a min above 1 (for example min 2)
                // uses the min-only text. Anything else (for example max 1 and min 0) picks the
                // plural form by max.
                text = if (quantity.max > 1 && quantity.min > 0) {
                    resources.getString(
                        R.string.label_modifier_choice_min_max,
                        quantity.max,
                        quantity.min,
                        conditionText
                    )
                } else if (quantity.min > 1) {
                    resources.getString(
                        R.string.label_modifier_choice_min,
                        quantity.min,
                        conditionText
                    )
                } else {
                    resources.getQuantityString(
                        R.plurals.label_modifier_max,
                        quantity.max,
                        quantity.max,
                        conditionText
                    )
                }
            }

            // A new value adapter is made on every bind because its condition and quantity rule
            // are fixed when it is constructed; assigning it to the nested list below replaces the
            // one left from the holder's previous modifier.
            valueAdapter = StoreItemModifierValueAdapter(
                itemModifier.condition ?: StoreItemOptionConditionEnum.OPTIONAL,
                quantity
            ) { onModifierSelected(itemModifier, it) }
            valueAdapter.submitList(itemModifier.values)

            with(binding.recyclerView) {
                layoutManager = LinearLayoutManager(context)
                setRecycledViewPool(recycledViewPool)
                adapter = valueAdapter
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CatalogueItemModifier>() {
            override fun areItemsTheSame(
                oldItem: CatalogueItemModifier,
                newItem: CatalogueItemModifier
            ): Boolean {
                return oldItem.modifierId == newItem.modifierId
            }

            override fun areContentsTheSame(
                oldItem: CatalogueItemModifier,
                newItem: CatalogueItemModifier
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
