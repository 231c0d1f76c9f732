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
    repository.lastUsedDao.findByWalletId(walletId)
        .map { it.copy(paymentMethodId = newPaymentMethodId, isShared = false) }
        .run { repository.lastUsedDao.upsertAll(this) }
}
