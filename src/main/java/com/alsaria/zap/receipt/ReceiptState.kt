/*
 * Defines a closed set of receipt states, each with a fixed private priority: VerifyEmail has 0,
 * while PendingPayment and PendingTopUp share 1.
 */
package com.alsaria.zap.receipt

sealed class ReceiptState(
    private val priority: Int,
) {
    /**
     * content may be null, and both flags default to false.
     */
    data class VerifyEmail(
        val content: String?,
        val isEmailVerified: Boolean = false,
        val hasSeenVerifyEmailInitially: Boolean = false,
    ) : ReceiptState(
        priority = 0,
    )

    data object PendingPayment : ReceiptState(
        priority = 1,
    )

    data class PendingTopUp(
        val time: Int,
    ) : ReceiptState(
        priority = 1,
    )
}
