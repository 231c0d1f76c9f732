/*
 * Debounced close handler: each onDebouncedClick calls the fragment's goBack, which pops the
 * activity's whole fragment back stack.
 */
package com.alsaria.zap.cstore.purchase.ui

import android.view.View
import app.ui.DebouncedClickListener

class CloseClickListener(
    intervalMillis: Long,
    private val fragment: StorePurchaseFailFragment,
) : DebouncedClickListener(intervalMillis) {

    override fun onDebouncedClick(view: View) {
        fragment.goBack()
    }
}
