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
    // Full replace: an empty list leaves no stored payment methods.
    repository.walletDao.deleteAll()
    val paymentMethods = creditCards.map { toPaymentMethod(it) }
    repository.walletDao.saveAll(paymentMethods)
    // Passes the same converted list that was just saved.
    repository.updatePaymentMethods(paymentMethods.toArrayList())
}
