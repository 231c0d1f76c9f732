/*
 * Serves the bank list for BankApi by delegating to a BankDataSource inside a coroutine context
 * taken from the injected DispatcherProvider.
 */
package com.alsaria.zap.data.repo

import app.dispatch.DispatcherProvider
import app.remote.api.BankApi
import com.alsaria.zap.data.datasource.BankDataSource
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext
import my.setel.client.model.ipay88.BankDto

@Singleton
internal class BanksRepositoryImpl @Inject constructor(
    private val iPay88Service: BankDataSource,
    private val dispatchersProvider: DispatcherProvider,
) : BankApi {

    override suspend fun getBanks(): Either<DomainError, List<BankDto>> =
        withContext(dispatchersProvider.mainDispatcher) {
            iPay88Service.getBanks()
        }
}
