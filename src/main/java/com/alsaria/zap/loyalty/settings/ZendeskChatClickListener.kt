/*
 * A debounced click starts a live chat tagged ZendeskChatTag.LOYALTY_NO_CARD_ADDED through the
 * fragment's navigation host.
 */
package com.alsaria.zap.loyalty.settings

import android.view.View
import com.alsaria.zap.analytics.ZendeskChatTag
import app.ui.DebouncedClickListener

class ZendeskChatClickListener(
    interval: Long,
    private val fragment: MesraSettingsFragment
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(v: View) {
        fragment.navigationHost.startLiveChat(ZendeskChatTag.LOYALTY_NO_CARD_ADDED)
    }
}
