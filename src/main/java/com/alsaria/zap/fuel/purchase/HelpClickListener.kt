/*
 * On a debounced click, records the help CTA in the fragment's view model, then opens the help
 * center.
 */
package com.alsaria.zap.fuel.purchase

import android.view.View
import app.ui.DebouncedClickListener

class HelpClickListener(
    debounce: Long,
    private val fragment: FuelPurchaseFragment,
) : DebouncedClickListener(debounce) {

    override fun onDebouncedClick(v: View) {
        fragment.viewModel.trackErrorCtaClicked("help")
        fragment.openHelpCenter()
    }
}
