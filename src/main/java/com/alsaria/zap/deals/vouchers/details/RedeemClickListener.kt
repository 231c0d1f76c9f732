/*
 * On a click accepted by DebouncedClickListener, opens live chat through the fragment's
 * baseNavigator.
 */
package com.alsaria.zap.deals.vouchers.details

import android.view.View
import app.navigation.startLiveChat
import app.ui.DebouncedClickListener

class RedeemClickListener(interval: Long, private val fragment: VoucherDetailsFragment) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        fragment.baseNavigator.startLiveChat()
    }
}
