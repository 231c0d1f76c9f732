/*
 * Returns the repository's credit card lookup as is; unlike the other loaders here, it writes no
 * view model state.
 */
package com.alsaria.zap.payments.paymentmethods

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.payments.CreditCardSuccessDto

internal class LoadCreditCards(private val model: PaymentMethodViewModel) {
    suspend operator fun invoke(): Either<DomainError, List<CreditCardSuccessDto>> = model.accountRepository.loadCreditCards()
}
