package my.setel.client.model.payments

import u5.c_2

/**
 * Only type and email are required; the date range, reference type and circle flag are omitted
 * when null.
 */
data class EmailStatementDto(

    @c_2("type") val type: String,

    @c_2("startDate") val startDate: String? = null,

    @c_2("endDate") val endDate: String? = null,

    @c_2("referenceType") val referenceType: String? = null,

    @c_2("isCircleTransaction") val isCircleTransaction: Boolean? = null,

    @c_2("email") val email: String

)
