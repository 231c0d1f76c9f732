package my.setel.client.model.blacklist

import u5.c_2

/**
 * Same three limit fields as the request, with no defaults.
 */
data class DefaultCustomerLimitationsResponse(
    @c_2("chargeCount") val chargeCount: Int,
    @c_2("charge") val charge: Int,
    @c_2("transactionCharge") val transactionCharge: Int
)
