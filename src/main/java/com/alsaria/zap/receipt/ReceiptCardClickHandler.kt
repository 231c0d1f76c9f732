/*
 * Click callback that wraps the given ReceiptState in ReceiptEvent.NotificationBannerClick and
 * sends it to onEvent.
 */
package com.alsaria.zap.receipt

internal class ReceiptCardClickHandler(
    private val onEvent: (ReceiptEvent) -> Unit,
) : Function1<ReceiptState, Unit> {
    override fun invoke(p1: ReceiptState) {
        onCardClick(p1)
    }

    private fun onCardClick(it: ReceiptState) {
        onEvent(ReceiptEvent.NotificationBannerClick(it))
    }
}
