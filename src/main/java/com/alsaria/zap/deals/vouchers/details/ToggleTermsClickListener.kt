/*
 * On a click accepted by DebouncedClickListener, calls navigateToVoucher(true) on the owning
 * VoucherDetailsFragment.
 */
package com.alsaria.zap.deals.vouchers.details

import android.view.View
import app.ui.DebouncedClickListener

class ToggleTermsClickListener(interval: Long, private val fragment: VoucherDetailsFragment) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        fragment.navigateToVoucher(true)
    }
}
