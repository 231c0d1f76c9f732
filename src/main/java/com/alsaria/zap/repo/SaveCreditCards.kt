/*
 * Clears the stored payment methods, converts each card to a payment method, saves them, and then
 * hands the same list to the repository's wallet save.
 */
package com.alsaria.zap.repo

import com.alsaria.zap.model.toPaymentMethod
import com.alsaria.zap.utils.toArrayList
import my.setel.client.model.payments.CreditCardSuccessDto

/**
 * Replaces the stored payment methods with [creditCards].
 */
internal suspend fun saveCreditCards(
    repository: WalletRepositoryImpl,
    creditCards: List<CreditCardSuccessDto>
) {
    // Runs before the save, so cards missing from creditCards are not kept.
    repository.paymentMethodDao.deleteAll()
    val paymentMethods = creditCards.map { it.toPaymentMethod() }
    repository.paymentMethodDao.saveAll(paymentMethods)
    repository.saveWallets(paymentMethods.toArrayList())
}
