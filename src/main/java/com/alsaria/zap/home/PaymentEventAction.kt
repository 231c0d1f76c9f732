/*
 * Forwards a success event's amount, wallet, error metadata and status to the activity's success
 * handler; any other event subtype fails the cast.
 */
package com.alsaria.zap.home

internal class PaymentEventAction(
    private val activity: HomeActivity,
    private val event: PaymentEvent
) : suspend () -> Unit {

    override suspend fun invoke() {
        val ev = event as PaymentEvent.Success
        HomeActivity.handlePaymentSuccess(activity, ev.amount, ev.wallet, ev.errorMeta, ev.status)
    }
}
