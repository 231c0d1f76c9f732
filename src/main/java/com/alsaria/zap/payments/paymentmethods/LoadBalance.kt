/*
 * Fetches the balance from the repository and, on success, stores it in the view model's fee state
 * before returning the result unchanged.
 */
package com.alsaria.zap.payments.paymentmethods

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import java.math.BigDecimal

internal class LoadBalance(private val model: PaymentMethodViewModel) {
    suspend operator fun invoke(): Either<DomainError, BigDecimal> {
        val result = model.accountRepository.loadBalance()
        if (result is Either.Value) {
            model.feeState.value = result.value
        }
        return result
    }
}
