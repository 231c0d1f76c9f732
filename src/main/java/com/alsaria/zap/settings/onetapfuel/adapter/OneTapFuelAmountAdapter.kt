/*
 * Shows one-tap fuel amount choices as checkable rows in a RecyclerView. Submitted lists are
 * diffed with COMPARATOR, and onBindViewHolder hands each item and the click handler to the view
 * holder, which fills the row according to whether the item is a preset or a custom entry.
 */
package com.alsaria.zap.settings.onetapfuel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.CheckableItemBinding
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.settings.onetapfuel.model.OneTapFuelItem

class OneTapFuelAmountAdapter protected constructor() :
    ListAdapter<OneTapFuelItem, OneTapFuelAmountAdapter.OneTapFuelAmountViewHolder>(
        COMPARATOR,
    ) {

    /**
     * Defaults to a no-op, so binding works before any handler is assigned.
     */
    private var onItemClick: (OneTapFuelItem) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OneTapFuelAmountViewHolder {
        val binding = CheckableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OneTapFuelAmountViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OneTapFuelAmountViewHolder, position: Int) {
        // The handler is passed at bind time, so each row's click listener keeps whatever
        // onItemClick held when that row was last bound.
        holder.bind(getItem(position), onItemClick)
    }

    class OneTapFuelAmountViewHolder(private val binding: CheckableItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: OneTapFuelItem, onItemClick: (OneTapFuelItem) -> Unit) {
            when (item) {
                is OneTapFuelItem.Preset -> {
                    binding.textOther.isVisible = false
                    // A preset shows the currency label only for RINGGIT and the litres label only
                    // for LITRES; any other type shows neither.
                    binding.labelCurrency.isVisible = item.type == FuelAmountType.RINGGIT
                    binding.labelLitres.isVisible = item.type == FuelAmountType.LITRES
                    binding.textAmount.text = item.amount.toString()
                }
                is OneTapFuelItem.Custom -> {
                    binding.textOther.isVisible = true
                    binding.labelCurrency.isVisible = false
                    binding.labelLitres.isVisible = false
                    // Clearing the amount stops a recycled row from still showing a previous
                    // preset's number.
                    binding.textAmount.text = null
                }
                else -> Unit
            }
            // This runs for every item kind, so the checked state always follows isSelected.
            binding.root.isChecked = item.isSelected
            binding.root.setOnClickListener { onItemClick(item) }
        }
    }

    companion object {
        val COMPARATOR = object : DiffUtil.ItemCallback<OneTapFuelItem>() {
            override fun areItemsTheSame(oldItem: OneTapFuelItem, newItem: OneTapFuelItem): Boolean {
                // && binds tighter than ||, so presets match on type plus amount, customs on type
                // alone, and a preset never matches a custom; for example, two LITRES presets of
                // 20 are the same item even if only one is selected.
                return (oldItem is OneTapFuelItem.Preset && newItem is OneTapFuelItem.Preset)
                    && oldItem.type == newItem.type && oldItem.amount == newItem.amount ||
                    oldItem is OneTapFuelItem.Custom && newItem is OneTapFuelItem.Custom &&
                    oldItem.type == newItem.type
            }

            override fun areContentsTheSame(oldItem: OneTapFuelItem, newItem: OneTapFuelItem): Boolean {
                // Uses equals, so any field it compares, such as selection, makes DiffUtil rebind
                // that row rather than replace it.
                return oldItem == newItem
            }
        }
    }
}
