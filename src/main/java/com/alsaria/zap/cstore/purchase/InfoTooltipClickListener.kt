/*
 * Shows an info tooltip above the card's info icon on click, with clicks handled through
 * DebouncedClickListener using the given timeout. The tooltip is created with the fragment's view
 * lifecycle owner and the fuel post-payment prompt text.
 */
package com.alsaria.zap.cstore.purchase

import android.view.View
import com.alsaria.zap.R
import com.alsaria.zap.databinding.ComposeOldCardBinding
import com.alsaria.zap.utils.dpToPx
import my.setel.tooltip.Tooltip
import tooltip.HorizontalAlignment
import tooltip.TooltipSide
import app.ui.DebouncedClickListener

class InfoTooltipClickListener(
    timeout: Long,
    private val fragment: StorePurchaseSuccessFragment,
    private val binding: ComposeOldCardBinding,
) : DebouncedClickListener(timeout) {

    override fun onDebouncedClick(view: View) {
        val tooltip = Tooltip.createTooltip(
            fragment.requireContext(),
            fragment.getString(R.string.zap_fuel_post_payment_prompt_info),
            HorizontalAlignment.END,
            TooltipSide.TOP,
            false,
            fragment.viewLifecycleOwner,
            255,
        )
        // The horizontal and vertical offsets are given in dp and converted to pixels, so the
        // tooltip's placement relative to the icon stays the same across screen densities.
        tooltip.show(
            binding.imageInfo,
            -105.dpToPx,
            4.dpToPx,
        )
    }
}
