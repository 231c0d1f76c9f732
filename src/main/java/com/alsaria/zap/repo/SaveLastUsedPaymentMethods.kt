package com.alsaria.zap.repo

import com.alsaria.zap.model.toLastUsedPaymentMethodData
import my.setel.client.model.payments.LastUsedPaymentMethodResponse

/**
 * Replaces the stored last used payment methods with the ones in [response].
 */
internal suspend fun saveLastUsedPaymentMethods(
    repository: WalletRepositoryImpl,
    response: LastUsedPaymentMethodResponse
): List<Long> {
    // Deleting first means rows absent from the response do not linger after the insert.
    repository.lastUsedPaymentMethodDao.deleteAll()
    val list = response.toLastUsedPaymentMethodData()
    // Returns the row ids produced by the insert, one per saved entry.
    return repository.lastUsedPaymentMethodDao.insertAllSuspend(list)
}
