package com.alsaria.zap.repo

import app.model.LastUsedPaymentMethod

/**
 * Stores [lastUsedPaymentMethod].
 */
internal suspend fun insertPaymentMethod(
    repository: WalletRepositoryImpl,
    lastUsedPaymentMethod: LastUsedPaymentMethod
) {
    // Performs an update rather than an insert, despite the function's name.
    repository.lastUsedPaymentMethodDao.update(lastUsedPaymentMethod)
}
