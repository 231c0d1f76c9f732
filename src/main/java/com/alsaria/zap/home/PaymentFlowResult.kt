/*
 * Sealed result of a payment flow: success, a request to show the payment-method dialog, or
 * failure. Subclasses override the base's open properties, and only Fail supplies a domainError.
 */
package com.alsaria.zap.home

import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.passthrough.PassThroughSource

sealed class PaymentFlowResult(
    open val domainError: DomainError? = null,
    open val source: PassThroughSource? = null
) {
    data class Success(override val source: PassThroughSource? = null) : PaymentFlowResult()
    data class ShowPaymentMethodDialog(override val source: PassThroughSource? = null) : PaymentFlowResult()
    data class Fail(
        override val domainError: DomainError? = null,
        override val source: PassThroughSource? = null
    ) : PaymentFlowResult()
}
