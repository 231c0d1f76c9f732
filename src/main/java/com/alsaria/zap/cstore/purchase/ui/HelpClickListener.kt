/*
 * Debounced help handler that opens live chat through the failure fragment's navigator, tagging
 * the chat with the store purchase failure tag.
 */
package com.alsaria.zap.cstore.purchase.ui

import android.view.View
import com.alsaria.zap.analytics.ZendeskChatTag
import app.ui.DebouncedClickListener

class HelpClickListener(
    intervalMillis: Long,
    private val fragment: StorePurchaseFailFragment,
) : DebouncedClickListener(intervalMillis) {

    override fun onDebouncedClick(view: View) {
        fragment.navigator.startLiveChat(ZendeskChatTag.STORE_PURCHASE_FAIL)
    }
}
