/*
 * Shows the fuel types as a list of radio buttons, one per FuelType, each taking its icon, display
 * label and checked state from the item. Clicks go to the caller's callback. The adapter keeps no
 * selection of its own, so the checks change only when a new list with updated selected flags is
 * submitted. The diff callback treats types with the same apiKey as the same row and rebinds a row
 * when the old and new items are not equal.
 */
package com.alsaria.zap.fuel.purchase.select

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.fuel.purchase.getDisplayLabel
import app.ui.binding.RadioOptionBinding

internal class FuelTypeItemAdapter(private val onItemClick: (FuelType) -> Unit) :
    ListAdapter<FuelType, FuelTypeItemAdapter.FuelTypeViewHolder>(diffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): FuelTypeViewHolder {
        return FuelTypeViewHolder(
            RadioOptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }

    override fun onBindViewHolder(
        holder: FuelTypeViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        holder.bind(item, onItemClick)
    }

    class FuelTypeViewHolder(private val binding: RadioOptionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: FuelType,
            onItemClick: (FuelType) -> Unit,
        ) = binding.radioButton.apply {
            // The icon is scaled to the button_icon_size dimension before being set as the start
            // drawable; if getDrawable returns null, this line throws.
            val icon = ContextCompat.getDrawable(context, item.getIconRes())!!
            val iconSize: Int = resources.getDimensionPixelSize(R.dimen.button_icon_size)
            icon.setBounds(0, 0, iconSize, iconSize)
            setCompoundDrawablesRelative(icon, null, null, null)
            text = item.getDisplayLabel()
            // Both selected and checked follow the item so that the button's look and its radio
            // state agree.
            isSelected = item.selected
            isChecked = item.selected
            setOnClickListener {
                onItemClick(item)
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<FuelType>() {
            override fun areItemsTheSame(
                oldItem: FuelType,
                newItem: FuelType,
            ): Boolean = oldItem.apiKey == newItem.apiKey

            override fun areContentsTheSame(
                oldItem: FuelType,
                newItem: FuelType,
            ): Boolean = oldItem == newItem
        }
    }
}
