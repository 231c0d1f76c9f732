package com.alsaria.zap.ewallet

import android.view.View
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.ui.listener.navigation.BaseNavigationListener
import app.ui.DebouncedClickListener

/**
 * Opens live chat with the default tag. The host activity must implement BaseNavigationListener or
 * the cast throws.
 */
class ContactSupportClickListener(
    interval: Long,
    private val fragment: PaymentProcessingDialogFragment,
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        (fragment.requireActivity() as BaseNavigationListener).startLiveChat(ZendeskChatTag.DEFAULT.tag)
    }
}
