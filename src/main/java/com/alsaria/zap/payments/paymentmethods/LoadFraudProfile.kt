/*
 * Loads the fraud profile, stores a success in the view model's fraud profile state, and passes a
 * failure to the view model's error handler.
 */
package com.alsaria.zap.payments.paymentmethods

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.blacklist.FraudProfileDto

internal class LoadFraudProfile(private val model: PaymentMethodViewModel) {
    suspend operator fun invoke(): Either<DomainError, FraudProfileDto> {
        val result = model.accountRepository.loadFraudProfile()
        if (result is Either.Value) {
            model.fraudProfileState.value = result.value
        }
        if (result is Either.Failure) {
            model.handleError(result.error)
        }
        // The result is returned in both cases, after the state update or error handling above.
        return result
    }
}
