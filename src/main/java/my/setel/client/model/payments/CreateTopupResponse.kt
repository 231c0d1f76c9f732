package my.setel.client.model.payments

import u5.c_2

/**
 * The transaction is non-nullable and meta may be null, so responses without meta still map.
 */
data class CreateTopupResponse(
    @c_2("transaction") val transaction: TopupTransaction,
    @c_2("meta") val meta: Meta?
)
