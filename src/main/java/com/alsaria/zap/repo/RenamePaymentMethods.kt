package com.alsaria.zap.repo

/**
 * Points the last used payment methods of [walletId] to [newPaymentMethodId].
 */
internal suspend fun renamePaymentMethods(
    repository: WalletRepositoryImpl,
    walletId: String,
    newPaymentMethodId: String
) {
    // Copies are upserted, and each copy is also marked as not shared.
    repository.lastUsedPaymentMethodDao.getByPaymentMethodId(walletId)
        .map { it.copy(paymentMethodId = newPaymentMethodId, isSetelShare = false) }
        .run { repository.lastUsedPaymentMethodDao.upsertAll(this) }
}
