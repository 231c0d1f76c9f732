package my.setel.client.model.blacklist

import java.math.BigDecimal

import my.setel.client.model.payments.IndexTransactionsDto

import u5.c_2

/**
 * Only amount and paymentMethod are required; referenceType and circleId default to null.
 */
data class CheckCustomerLimitationRequest(
    @c_2("amount")
    val amount: BigDecimal,
    @c_2("referenceType")
    val referenceType: IndexTransactionsDto.ReferenceType? = null,
    @c_2("paymentMethod")
    val paymentMethod: String,
    @c_2("circleId")
    val circleId: String? = null
)
