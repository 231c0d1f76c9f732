package my.setel.client.model.payments

import u5.c_2

/**
 * All flags are nullable and default to null, so an absent flag stays distinct from an explicit
 * false.
 */
data class Flags(
    @c_2("isExecutedBackground") val isExecutedBackground: Boolean? = null,
    @c_2("isUsedForCardTerus2") val isUsedForCardTerus2: Boolean? = null,
    @c_2("isExternalIntegratorPayment") val isExternalIntegratorPayment: Boolean? = null
)
