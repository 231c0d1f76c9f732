/*
 * Click callback that wraps the received ReceiptState in ReceiptEvent.NotificationBannerClick and
 * passes it to onEvent, doing nothing else.
 */
package com.alsaria.zap.receipt

internal class ReceiptFooterClickHandler(
    private val onEvent: (ReceiptEvent) -> Unit,
) : Function1<ReceiptState, Unit> {
    override fun invoke(p1: ReceiptState) {
        onFooterClick(p1)
    }

    private fun onFooterClick(it: ReceiptState) {
        onEvent(ReceiptEvent.NotificationBannerClick(it))
    }
}
