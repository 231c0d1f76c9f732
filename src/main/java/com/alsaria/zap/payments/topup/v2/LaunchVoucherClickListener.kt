/*
 * Debounced click handler that runs NavigateToVoucherLambda through launchWhenResumed, because the
 * voucher navigation suspends on an eligibility check.
 */
package com.alsaria.zap.payments.topup.v2

import android.view.View
import app.ui.DebouncedClickListener
import extensions.launchWhenResumed

class LaunchVoucherClickListener(
    delay: Long,
    private val fragment: TopupV2Fragment,
) : DebouncedClickListener(delay) {
    public override fun onDebouncedClick(view: View) {
        fragment.launchWhenResumed { NavigateToVoucherLambda(fragment)() }
    }
}
