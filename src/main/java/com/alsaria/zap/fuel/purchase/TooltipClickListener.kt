/*
 * On a debounced click, builds a tooltip holding the help text, aligned to the end and shown on
 * the top side, and anchors it to the binding's info image.
 */
package com.alsaria.zap.fuel.purchase

import android.view.View
import app.ui.DebouncedClickListener
import app.ui.binding.FragmentFuelPurchaseBinding
import com.alsaria.zap.R
import com.alsaria.zap.utils.dpToPx
import my.setel.tooltip.Tooltip
import tooltip.HorizontalAlignment
import tooltip.TooltipSide

class TooltipClickListener(
    debounce: Long,
    private val fragment: FuelPurchaseFragment,
    private val binding: FragmentFuelPurchaseBinding)
    : DebouncedClickListener(debounce) {

    override fun onDebouncedClick(v: View) {
        // Each click creates a new tooltip; requireContext throws IllegalStateException if the
        // fragment is no longer attached when the click arrives.
        Tooltip.createTooltip(
            fragment.requireContext(),
            fragment.getString(R.string.fuel_get_helps_tooltip_text),
            HorizontalAlignment.END,
            TooltipSide.TOP,
            false,
            fragment.viewLifecycleOwner,
            255,
        ).apply {
            // The offsets, -105 dp horizontally and 4 dp vertically, go through dpToPx before the
            // tooltip is placed against imageInfo.
            show(binding.imageInfo, -dpToPx(105), dpToPx(4))
        }
    }
}
