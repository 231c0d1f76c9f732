package my.setel.client.model.blacklist

import u5.c_2

/**
 * todayUpdateCount and todayUpdatable stay null when the response omits them.
 */
data class CustomerLimitationsResponse(
    @c_2("charge") val charge: Int,
    @c_2("transactionCharge") val transactionCharge: Int,
    @c_2("chargeCount") val chargeCount: Int,
    @c_2("todayUpdateCount") val todayUpdateCount: Int? = null,
    @c_2("todayUpdatable") val todayUpdatable: Boolean? = null
)
