/*
 * Supplies pending cashback transactions for the PendingCashbackApi interface by calling the
 * rewards transactions API through eitherNetwork, so callers get either a DomainError or the list
 * of RewardsTransactionsDto.
 */
package com.alsaria.zap.network.services

import com.alsaria.zap.model.eitherNetwork
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.SetelStandardError
import javax.inject.Inject
import app.network.providers.PendingCashbackApi
import my.setel.client.api.rewards.RewardsTransactionsApi
import my.setel.client.model.rewards.RewardsTransactionsDto

class RewardsTransactionsService @Inject constructor(
    private val rewardsTransactionsApi: RewardsTransactionsApi,
) : BaseNetworkService(), PendingCashbackApi {

    /**
     * Both date bounds are nullable and forwarded unchanged; this method neither parses nor
     * validates them.
     */
    override suspend fun getPendingCashbackTransactions(
        fromDate: String?,
        toDate: String?,
    ): Either<DomainError, List<RewardsTransactionsDto>> {
        return eitherNetwork(application, jsonConverter) {
            rewardsTransactionsApi.indexPendingCashbackTransactions(
                fromDate,
                toDate
            )
        }
    }

}
