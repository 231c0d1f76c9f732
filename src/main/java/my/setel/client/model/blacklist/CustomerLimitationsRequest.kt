package my.setel.client.model.blacklist

import u5.c_2

/**
 * All four limits are required; there are no defaults to fall back on.
 */
data class CustomerLimitationsRequest(
    @c_2("type") val type: String,
    @c_2("charge") val charge: Int,
    @c_2("transactionCharge") val transactionCharge: Int,
    @c_2("chargeCount") val chargeCount: Int
)
