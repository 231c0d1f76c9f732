/*
 * Loads the expiry wallet and, on success, copies only its expiryBalance into the view model's
 * amount state, while still returning the full wallet result.
 */
package com.alsaria.zap.payments.paymentmethods

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.payments.ExpiryWalletDto

internal class LoadExpiryBalance(private val model: PaymentMethodViewModel) {
    suspend operator fun invoke(): Either<DomainError, ExpiryWalletDto> {
        val result = model.accountRepository.loadExpiryBalance()
        if (result is Either.Value) {
            model.amountState.value = result.value.expiryBalance
        }
        return result
    }
}
