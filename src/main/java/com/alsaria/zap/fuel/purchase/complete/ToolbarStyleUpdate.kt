/*
 * Restyles the toolbar for the scrolled state: scroll colours go to the toolbar and help text, and
 * elevation is 4 when scrolled, 0 otherwise.
 */
package com.alsaria.zap.fuel.purchase.complete

import androidx.core.view.ViewCompat
import app.ui.applyScrollColors

internal class ToolbarStyleUpdate(private val fragment: FuelCompleteFragment, private val isScrolled: Boolean) {

    suspend operator fun invoke() {
        fragment.binding.toolbar.applyScrollColors(
            isScrolled,
            fragment.binding.textHelp,
        )

        ViewCompat.setElevation(fragment.binding.toolbar, if (isScrolled) 4f else 0f)
    }
}
