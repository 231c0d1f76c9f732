/*
 * Binds one VehicleColor into a checkable RecyclerView row and forwards taps to
 * VehicleColorAdapter. Each bind first resets the row's drawables. It then marks the row checked
 * when the colour equals the adapter's selectedColor and tints the leading circle from the
 * colour's hex value, or swaps in a multicolour circle for the "other" option. Clicks pass the
 * colour and its current adapter position to select.
 */
package com.alsaria.zap.shopincar.vehicle

import theme.resolveColor
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckedTextBinding
import com.alsaria.zap.R
import my.setel.client.model.vehicle.VehicleColor
import app.ui.DebouncedClickListener

internal class VehicleColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = CheckedTextBinding.bind(itemView)

    // The layout's own compound drawables, restored on every bind so a recycled row drops the
    // multicolour circle.
    private val defaultDrawables = binding.checkedText.compoundDrawablesRelative

    fun bind(adapter: VehicleColorAdapter, vehicleColor: VehicleColor) {
        itemView.apply {
            with(binding.checkedText) {
                text = vehicleColor.type
                isChecked = vehicleColor == adapter.selectedColor

                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    defaultDrawables[0], defaultDrawables[1], defaultDrawables[2], defaultDrawables[3]
                )
                if (vehicleColor.isOther) {
                    val drawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.bg_circle_colurful
                    )
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        drawable, null, null, null
                    )
                    // The tint is cleared so the multicolour drawable keeps its own colours.
                    compoundDrawablesRelative[0]?.setTintList(null)
                } else if (vehicleColor.isWhite) {
                    // White keeps the layout's untinted circle instead of a hex tint.
                    compoundDrawablesRelative[0]?.setTintList(null)
                } else {
                    // parseColor throws IllegalArgumentException on a hexColor it cannot read,
                    // such as one without a leading '#'. A null leading drawable means nothing is
                    // tinted.
                    compoundDrawablesRelative[0]?.setTint(Color.parseColor(vehicleColor.hexColor))
                }

                // Checked rows use the fixed primary_70 colour, and the others use the theme's
                // colorOnPrimary attribute.
                if (binding.checkedText.isChecked) {
                    setTextColor(ContextCompat.getColor(context, R.color.primary_70))
                } else {
                    setTextColor(this.resolveColor(R.attr.colorOnPrimary))
                }
            }

            // A new listener replaces the previous one on every bind, so the captured vehicleColor
            // always matches what the row now shows.
            itemView.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    // bindingAdapterPosition is read at click time, not bind time, so it follows
                    // later moves. It is NO_POSITION if the row has left the adapter.
                    adapter.select(vehicleColor, bindingAdapterPosition)
                }
            })
        }
    }

    companion object {
        /**
         * The row is inflated without attaching, because RecyclerView adds it to the parent
         * itself.
         */
        fun create(parent: ViewGroup): VehicleColorViewHolder {
            return VehicleColorViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.checked_text, parent, false)
            )
        }
    }
}
