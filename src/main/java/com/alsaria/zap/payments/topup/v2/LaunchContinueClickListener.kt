/*
 * Debounced click handler that runs ContinueTopupLambda through launchWhenResumed, because that
 * step suspends on the eligibility check.
 */
package com.alsaria.zap.payments.topup.v2

import android.view.View
import app.ui.DebouncedClickListener
import extensions.launchWhenResumed

class LaunchContinueClickListener(
    delay: Long,
    private val fragment: TopupV2Fragment,
) : DebouncedClickListener(delay) {
    public override fun onDebouncedClick(view: View) {
        fragment.launchWhenResumed { ContinueTopupLambda(fragment)() }
    }
}
