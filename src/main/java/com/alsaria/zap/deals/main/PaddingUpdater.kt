/*
 * When run, sets the top and bottom padding of the tier-info layout from the line count of
 * measuredView, keeping its left and right padding unchanged.
 */
package com.alsaria.zap.deals.main

import android.view.View
import android.widget.TextView
import com.dorvobex.mobile.R

class PaddingUpdater(
    private val measuredView: View,
    private val resourceView: TextView,
    private val fragment: MesraDealsFragment,
) : Runnable {
    override fun run() {
        // Text wrapping onto two or more lines gets the taller vertical padding
        val paddingVertical = if ((measuredView as TextView).lineCount < 2) {
            resourceView.resources.getDimension(R.dimen.mesra_card_membership_padding_vertical)
        } else {
            resourceView.resources.getDimension(R.dimen.mesra_card_membership_longer_content_padding_vertical)
        }
        // getDimension returns pixels as a float, and toInt truncates it, so 12.7 becomes 12.
        fragment.binding.layoutTierInfo.setPadding(
            fragment.binding.layoutTierInfo.paddingLeft,
            paddingVertical.toInt(),
            fragment.binding.layoutTierInfo.paddingRight,
            paddingVertical.toInt()
        )
    }
}
