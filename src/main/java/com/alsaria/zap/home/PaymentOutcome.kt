package com.alsaria.zap.home

/**
 * How a payment the dashboard started ended: succeeded, failed, or still pending.
 */
sealed class PaymentOutcome {
    data object PaymentOutcomeSuccess : PaymentOutcome()

    data object PaymentError : PaymentOutcome()

    data object PaymentPending : PaymentOutcome()
}
