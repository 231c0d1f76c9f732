/*
 * Fetches the withdrawable balance and, on success, stores it in the view model's future balance
 * flow before returning the result.
 */
package com.alsaria.zap.payments.paymentmethods

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import java.math.BigDecimal

internal suspend fun loadIncomingBalance(viewModel: PaymentMethodsViewModel): Either<DomainError, BigDecimal> {
    return viewModel.walletRepo.fetchWithdrawableBalance().onValue { balance ->
        viewModel._balanceFutureFlow.value = balance
    }
}
