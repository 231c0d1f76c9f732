/*
 * No-argument callback that sends ReceiptEvent.ActionButtonClick carrying the captured action to
 * onEvent each time it is invoked.
 */
package com.alsaria.zap.receipt

internal class ReceiptRetryAction(
    private val onEvent: (ReceiptEvent) -> Unit,
    private val action: ReceiptAction,
) : Function0<Unit> {
    override fun invoke() {
        invokeRetry(onEvent, action)
    }

    private fun invokeRetry(onEvent: (ReceiptEvent) -> Unit, action: ReceiptAction) {
        onEvent(ReceiptEvent.ActionButtonClick(action))
    }
}
