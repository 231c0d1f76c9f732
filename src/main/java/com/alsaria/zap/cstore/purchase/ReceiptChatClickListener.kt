/*
 * Starts live chat tagged with the store receipt success source on a debounced click.
 */
package com.alsaria.zap.cstore.purchase

import android.view.View
import com.alsaria.zap.analytics.ZendeskChatTag
import app.ui.DebouncedClickListener

class ReceiptChatClickListener(
    timeout: Long,
    private val fragment: StorePurchaseSuccessFragment,
) : DebouncedClickListener(timeout) {
    override fun onDebouncedClick(view: View) {
        fragment.navigator.startLiveChat(ZendeskChatTag.STORE_RECEIPT_SUCCESS)
    }
}
