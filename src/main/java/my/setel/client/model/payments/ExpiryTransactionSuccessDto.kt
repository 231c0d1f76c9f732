package my.setel.client.model.payments

import u5.c_2

/**
 * Data transfer object for expiry transaction response
 *
 */
data class ExpiryTransactionSuccessDto (
    @c_2("expiryTransactions")
    val expiryTransactions: List<ExpiryTransactionDto>? = null
)
