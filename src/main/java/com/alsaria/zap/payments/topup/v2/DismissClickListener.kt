/*
 * Debounced click handler that asks the home navigation listener to show store card payments,
 * passing false to that call.
 */
package com.alsaria.zap.payments.topup.v2

import android.view.View
import app.ui.DebouncedClickListener

class DismissClickListener(
    delay: Long,
    private val fragment: TopupV2Fragment,
) : DebouncedClickListener(delay) {
    public override fun onDebouncedClick(view: View) {
        TopupV2Fragment.getNavigationHelper(fragment)
            .homeNavigationListener
            .showStoreCardPayments(false)
    }
}
