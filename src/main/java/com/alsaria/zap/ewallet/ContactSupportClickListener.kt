package com.alsaria.zap.ewallet

import android.view.View
import com.alsaria.zap.analytics.ZendeskChatTag
import app.navigation.NavigationListener
import app.ui.DebouncedClickListener

/**
 * Opens live chat with the default tag. The host activity must implement NavigationListener or
 * the cast throws.
 */
class ContactSupportClickListener(
    interval: Long,
    private val fragment: PaymentProcessingDialogFragment,
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        (fragment.requireActivity() as NavigationListener).startLiveChat(ZendeskChatTag.DEFAULT)
    }
}
