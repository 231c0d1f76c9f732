/*
 * Binds one VehicleType into a checkable row showing its label and icon. The row is checked when
 * the type equals the adapter's selectedType. Checked rows tint both icon and text with
 * primary_70, and unchecked rows show the plain icon with the theme's colorOnPrimary text. Clicks
 * pass the type and its current adapter position to VehicleTypeAdapter.select.
 */
package com.alsaria.zap.shopincar.vehicle

import theme.resolveColor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckedTextItemBinding
import com.alsaria.zap.R
import app.ui.DebouncedClickListener

internal class VehicleTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = CheckedTextItemBinding.bind(itemView)

    fun bind(adapter: VehicleTypeAdapter, vehicleType: VehicleType) {
        itemView.apply {
            // Both colours are resolved up front so the checked and unchecked branches below only
            // pick one.
            val checkedColor = ContextCompat.getColor(context, R.color.primary_70)
            val uncheckColor = this.resolveColor(R.attr.colorOnPrimary)

            with(binding.checkedText) {
                text = context.getString(vehicleType.stringResId)

                isChecked = vehicleType == adapter.selectedType
                val drawable = ContextCompat.getDrawable(context, vehicleType.drawableResId)
                // The icon is fetched again on every bind, so a recycled row never keeps another
                // type's icon.
                setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)

                if (isChecked) {
                    compoundDrawablesRelative[0]?.setTint(checkedColor)
                    setTextColor(checkedColor)
                } else {
                    // Clearing the tint shows the icon in its own resource colours for unselected
                    // types.
                    compoundDrawablesRelative[0]?.setTintList(null)
                    setTextColor(uncheckColor)
                }
            }

            // A new listener replaces the previous one on each bind, so it always captures the
            // bound vehicleType.
            itemView.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    // bindingAdapterPosition is read when the click happens and is NO_POSITION if
                    // the row has left the adapter.
                    adapter.select(vehicleType, bindingAdapterPosition)
                }
            })
        }
    }

    companion object {
        /**
         * The row is inflated detached from parent, because RecyclerView attaches it itself.
         */
        fun create(parent: ViewGroup): VehicleTypeViewHolder {
            return VehicleTypeViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.checked_text_item, parent, false)
            )
        }
    }
}
