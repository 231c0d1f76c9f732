package com.alsaria.zap.repo

import app.model.LastUsedPaymentMethod

/**
 * Stores [lastUsedPaymentMethod].
 */
internal suspend fun insertPaymentMethod(
    repository: WalletRepositoryImpl,
    lastUsedPaymentMethod: LastUsedPaymentMethod
) {
    // Inserts the row, or updates the one that the screen already has.
    repository.lastUsedPaymentMethodDao.upsert(lastUsedPaymentMethod)
}
