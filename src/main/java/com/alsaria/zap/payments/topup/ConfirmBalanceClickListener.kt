/*
 * Debounced click handler that passes confirmBalanceCoroutine for this fragment to
 * launchWhenResumed instead of running it directly.
 */
package com.alsaria.zap.payments.topup

import android.view.View
import app.ui.DebouncedClickListener
import extensions.launchWhenResumed

class ConfirmBalanceClickListener(
    interval: Long,
    private val fragment: TopupSelectAmountFragment,
) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(view: View) {
        fragment.launchWhenResumed { confirmBalanceCoroutine(fragment) }
    }
}
