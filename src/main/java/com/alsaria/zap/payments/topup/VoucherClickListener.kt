/*
 * Debounced click handler that passes a new VoucherNavigationCoroutine for the fragment to
 * launchWhenResumed and runs it there.
 */
package com.alsaria.zap.payments.topup

import android.view.View
import app.ui.DebouncedClickListener
import extensions.launchWhenResumed

class VoucherClickListener(
    interval: Long,
    private val fragment: TopupSelectAmountFragment,
) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(view: View) {
        fragment.launchWhenResumed { VoucherNavigationCoroutine(fragment)() }
    }
}
