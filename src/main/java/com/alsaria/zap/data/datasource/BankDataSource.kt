/*
 * Declares a suspending fetch of banks, returning either a DomainError or BankDto list.
 */
package com.alsaria.zap.data.datasource

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.ipay88.BankDto

interface BankDataSource {
    suspend fun getBanks(): Either<DomainError, List<BankDto>>
}
