/*
 * Reads the expiry wallet and, only on success, stores its expiry balance in the view model's
 * balance flow before returning the read result.
 */
package com.alsaria.zap.payments.paymentmethods

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.payments.ExpiryWalletDto

internal suspend fun loadExpiryBalance(viewModel: PaymentMethodsViewModel): Either<DomainError, ExpiryWalletDto> {
    return viewModel.walletRepo.readExpiryWallet().onValue { expiryWallet ->
        viewModel._balanceFlow.value = expiryWallet.expiryBalance
    }
}
