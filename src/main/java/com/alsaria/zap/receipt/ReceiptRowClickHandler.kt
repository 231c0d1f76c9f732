/*
 * Callback that forwards the given ReceiptState to onEvent as
 * ReceiptEvent.NotificationBannerClick, with no filtering or other work.
 */
package com.alsaria.zap.receipt

internal class ReceiptRowClickHandler(
    private val onEvent: (ReceiptEvent) -> Unit,
) : Function1<ReceiptState, Unit> {
    override fun invoke(p1: ReceiptState) {
        onRowClick(p1)
    }

    private fun onRowClick(it: ReceiptState) {
        onEvent(ReceiptEvent.NotificationBannerClick(it))
    }
}
